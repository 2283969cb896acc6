/*
 * A single-choice list of level items, where each row is a CheckBox labelled with the item's
 * service name. Rows whose service id is in the id list given to the constructor are disabled.
 * Other rows are clickable and show as checked when their position equals selectPosition. A click
 * stores that position, redraws every row, and then keeps the item at that position for getSelect
 * to return.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.model.SupportServiceResponse;

import java.util.List;

public class SubAddAdapter extends
        SimpleAdapter<SupportServiceResponse.Levels> {
    /**
     * -1 matches no row position, so no row shows as checked before the first click.
     */
    private int selectPosition = -1;
    private SupportServiceResponse.Levels selectSub;
    /**
     * Service ids whose rows are shown disabled; an empty list leaves every row selectable.
     */
    private List<Integer> subs;

    public SubAddAdapter(Context context, List<Integer> serviceIds) {
        super(context, R.layout.item_coach_goodat);
        this.subs = serviceIds;
    }

    @Override
    public ViewHolder<SupportServiceResponse.Levels> getViewHolder() {
        return new SubHolder();
    }

    /**
     * Returns the item picked by the last click, or null if no row has been clicked yet.
     */
    public SupportServiceResponse.Levels getSelect() {
        return this.selectSub;
    }

    class SubHolder extends ViewHolder<SupportServiceResponse.Levels>
            implements View.OnClickListener {

        CheckBox mRoot;

        @Override
        public void onFindView(View root) {
            mRoot = (CheckBox) root;
        }

        @Override
        public void onBindData(SupportServiceResponse.Levels data) {
            // The size of the app-wide levels list only sets how many times the same checks
            // repeat. When that list is empty, the row's check state and click listener are left
            // as they were.
            int size = MyApp.getInstance().getSupportService().getLevels().size();
            // A reused row starts enabled; a blocked id disables it below.
            mRoot.setEnabled(true);
            for (int i = 0; i < size; i++) {
                if (subs.size() > 0) {
                    for (int j = 0; j < subs.size(); j++) {
                        Integer serviceId = subs.get(j);
                        // A match disables the row. The else branch never re-enables it, so a row
                        // that matches any id in the list stays disabled.
                        if (data.getServiceId() == serviceId.intValue()) {
                            mRoot.setOnClickListener(null);
                            mRoot.setEnabled(false);
                        } else {
                            mRoot.setChecked(selectPosition == position);
                            mRoot.setOnClickListener(this);
                        }
                    }
                } else {
                    mRoot.setChecked(selectPosition == position);
                    mRoot.setOnClickListener(this);
                }
            }
            // The text color reads the check state set above: white when checked, dark grey
            // otherwise.
            mRoot.setTextColor(mRoot.isChecked() ? Color
                    .parseColor("#ffffff") : Color.parseColor("#4c4c4c"));
            mRoot.setText(data.getServiceName());
        }

        @Override
        public void onClick(View v) {
            // selectPosition is set before the rebind so that only the clicked row draws as
            // checked. selectSub stays null until the first click.
            selectPosition = position;
            notifyDataSetChanged();
            selectSub = getItem(selectPosition);
        }
    }
}
