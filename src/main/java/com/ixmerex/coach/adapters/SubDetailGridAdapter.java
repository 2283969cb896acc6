/*
 * A second multi-choice CourseFunction grid, using the item_sub_detail_grid layout. Binding marks
 * a box checked when its item is in checkedItems or selectedFun, and the check listener keeps
 * checkedItems in step with the boxes. Unlike SubCheckAdapter, setSelectedFun does not redraw the
 * grid. readOnly is applied only to rows bound with a non-null item.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;
import com.ixmerex.coach.model.CourseFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice grid like SubCheckAdapter. checkedItems collects the checked items.
 */
public class SubDetailGridAdapter extends
        SimpleAdapter<CourseFunction> {

    /**
     * Preset items, where null counts as none. setSelectedFun only stores them, so rows already on
     * screen keep their state until they are bound again.
     */
    public List<CourseFunction> selectedFun;

    /**
     * Unboxed only when a non-null item is bound.
     */
    public Boolean readOnly;
    public List<CourseFunction> checkedItems;

    public SubDetailGridAdapter(Context context, Boolean readOnly) {
        super(context, R.layout.item_sub_detail_grid);
        this.readOnly = readOnly;
        this.checkedItems = new ArrayList<CourseFunction>();
    }

    public void setSelectedFun(List<CourseFunction> selectedFun) {
        this.selectedFun = selectedFun;
    }

    @Override
    public ViewHolder<CourseFunction> getViewHolder() {
        return new Holder();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<CourseFunction> getCheckedItems() {
        return checkedItems;
    }

    class Holder extends ViewHolder<CourseFunction> {

        private View mRoot;
        private CheckBox mCheck;
        /**
         * The item last bound to this holder, which the listener below reads when the box is
         * toggled.
         */
        private CourseFunction data;

        @Override
        public void onFindView(View root) {
            mRoot = root;
            mCheck = (CheckBox) mRoot.findViewById(R.id.icsg_check);

            // The listener is installed once per holder, so it always acts on the current value of
            // data.
            mCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The contains check keeps checkedItems free of duplicates. Each change to
                        // unchecked removes one matching entry.
                        if (!checkedItems.contains(data))
                            checkedItems.add(data);
                        mCheck.setTextColor(context.getResources()
                                .getColor(R.color.white));
                    } else {
                        checkedItems.remove(data);
                        mCheck.setTextColor(context.getResources()
                                .getColor(R.color.grey_21));
                    }
                }
            });
        }

        @Override
        public void onBindData(CourseFunction data) {
            this.data = data;
            if (data != null) {
                mCheck.setText(data.getName());
                // A reused view shows this item's own state. Checking during bind fires the
                // listener, which adds the item to checkedItems.
                mCheck.setChecked(checkedItems.contains(data) || selectedFun != null && selectedFun.contains(data));
                // Forcing a box from unchecked to checked fires the listener, which adds the item
                // to checkedItems. The box is then disabled so the user cannot uncheck it.
                if (readOnly) {
                    mCheck.setChecked(true);
                    mCheck.setEnabled(false);
                }
            }
        }
    }

}
