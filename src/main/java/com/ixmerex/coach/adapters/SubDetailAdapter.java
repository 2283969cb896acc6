/*
 * A raw-typed adapter that shows plain string rows in item_sub_detail_grid, using each row's root
 * view, cast to a CheckBox, as the label.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;

public class SubDetailAdapter extends SimpleAdapter {

    public SubDetailAdapter(Context context) {
        super(context, R.layout.item_sub_detail_grid);
    }

    @Override
    public ViewHolder getViewHolder() {
        // Binding sets only the label. The checked state is never touched, and no listener is
        // attached.
        return new ViewHolder<String>() {
            CheckBox mRootView;

            @Override
            public void onFindView(View root) {
                mRootView = (CheckBox) root;
            }

            @Override
            public void onBindData(String data) {
                mRootView.setText(data);
            }
        };
    }
}
