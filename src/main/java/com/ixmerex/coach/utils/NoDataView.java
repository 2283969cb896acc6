/*
 * Builds a placeholder view for empty content by inflating a layout and filling its icon and
 * message from the arguments.
 */
package com.ixmerex.coach.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.coach.R;

public class NoDataView {
    public static View getNoDataView(String dataText, int drawableId, Context context) {
        // With no parent, the root's layout attributes are dropped and the view comes back
        // detached for the caller to add.
        View view = LayoutInflater.from(context).inflate(R.layout.no_data_view, null, false);
        ImageView iconIv = (ImageView) view.findViewById(R.id.no_data_icon);
        TextView indicTv = (TextView) view.findViewById(R.id.no_data_indic);
        iconIv.setImageResource(drawableId);
        indicTv.setText(dataText);
        return view;
    }
}
