/*
 * A multi-choice grid of CourseFunction check boxes. One change listener per holder adds its bound
 * item to, or removes it from, the shared checkedItems list and switches the text between white
 * and grey. Binding checks a row when its item is already in checkedItems or in selectedFun, so
 * preset items are added to checkedItems as their rows are bound. With readOnly set, every row is
 * forced checked and disabled.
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
 * Multi-choice grid. checkedItems collects the items currently checked.
 */
public class SubCheckAdapter extends
        SimpleAdapter<CourseFunction> {

    /**
     * Preset items, where null counts as none. setSelectedFun also redraws the grid so these
     * presets show right away.
     */
    public List<CourseFunction> selectedFun;

    /**
     * Unboxed on every bind, so it must be non-null by the time rows are drawn.
     */
    public Boolean readOnly;
    public List<CourseFunction> checkedItems;

    public SubCheckAdapter(Context context, Boolean readOnly) {
        super(context, R.layout.item_check_sub_grid);
        this.readOnly = readOnly;
        this.checkedItems = new ArrayList<CourseFunction>();
    }

    public void setSelectedFun(List<CourseFunction> selectedFun) {
        this.selectedFun = selectedFun;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder<CourseFunction> getViewHolder() {
        return new Holder();
    }

    /**
     * Returns the live list itself, so later taps in the grid also change what the caller holds.
     */
    public List<CourseFunction> getCheckedItems() {
        return checkedItems;
    }

    class Holder extends ViewHolder<CourseFunction> {

        private View mRoot;
        private CheckBox mCheck;
        /**
         * The item last bound to this holder. The listener reads this field, so a toggle acts on
         * whichever item the recycled view shows now.
         */
        private CourseFunction data;

        @Override
        public void onFindView(View root) {
            mRoot = root;
            mCheck = (CheckBox) mRoot.findViewById(R.id.icsg_check);
            // The listener is set once per holder in onFindView, not on every bind. Binding an
            // unchecked state onto a box that was checked fires it with the new item, which only
            // greys the text, since that item is not in the list.
            mCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The contains checks keep checkedItems free of duplicates. They rely on
                        // CourseFunction equality.
                        if (!checkedItems.contains(data))
                            checkedItems.add(data);
                        mCheck.setTextColor(context.getResources()
                                .getColor(R.color.white));
                    } else {
                        if (checkedItems.contains(data))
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
                // A reused view shows this item's own state. Checking here fires the listener
                // and adds the item to checkedItems.
                mCheck.setChecked(checkedItems.contains(data) || selectedFun != null && selectedFun.contains(data));
            }
            // This applies even when data is null. Forcing a box from unchecked to checked fires
            // the listener, which adds the bound item to checkedItems.
            if (readOnly) {
                mCheck.setChecked(true);
                mCheck.setEnabled(false);
            }
        }
    }
}
