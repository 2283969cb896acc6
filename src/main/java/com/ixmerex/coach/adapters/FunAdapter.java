/*
 * Lists strings as checkboxes in item_check_sub_grid, with every box shown checked.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;

public class FunAdapter extends SimpleAdapter {

    public FunAdapter(Context context) {
        super(context, R.layout.item_check_sub_grid);
    }

    @Override
    public ViewHolder getViewHolder() {
        return new ViewHolder<String>() {
            CheckBox checkBox;

            @Override
            public void onFindView(View root) {
                // The inflated root itself must be the CheckBox; any other root type makes this
                // cast fail.
                checkBox = (CheckBox) root;
            }

            @Override
            public void onBindData(String data) {
                checkBox.setText(data);
                checkBox.setChecked(true);
            }
        };
    }
}
