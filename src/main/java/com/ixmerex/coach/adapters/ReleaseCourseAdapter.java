/*
 * Shows course arrangements grouped by address. Each row shows one address plus a vertical list of
 * time strings, one per arrangement in its group. setArrangements appends input to the rows. For
 * each row it keeps the Arrangement that opened the group in arrangements, and that group's time
 * strings in arrangementListMap keyed by the same Arrangement. getItem and getView read both
 * structures by row index.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miteno.framework.utils.TimeUtil;
import com.ixmerex.coach.R;
import com.ixmerex.coach.model.Arrangement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseCourseAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<Arrangement> arrangements;
    /**
     * Keyed by each row's first Arrangement, so lookups rely on Arrangement's equals and hashCode.
     * A group's list is stored here once the group ends.
     */
    private Map<Arrangement, List<String>> arrangementListMap;


    public ReleaseCourseAdapter(Context context) {
        this.context = context;
        arrangements = new ArrayList<>();
        arrangementListMap = new HashMap<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Groups only consecutive items with equal addresses. Input A1, A2, B1 becomes row A with two
     * times and row B with one, while A, B, A gives three rows. Existing rows are kept, and the
     * first new item always opens a new row even if its address matches the last existing row. A
     * null list is ignored, and an empty one only triggers a redraw.
     */
    public void setArrangements(List<Arrangement> arrangements) {
        if (arrangements != null) {
            List<String> addressTimeStr = null;
            // j counts rows including this call's additions, so this.arrangements.get(j - 1) is
            // the row being filled.
            int j = this.arrangements.size();
            for (int i = 0; i < arrangements.size(); i++) {
                // The first item opens a row and then compares equal to itself below, so its time
                // goes into that row's list.
                if (i == 0) {
                    this.arrangements.add(arrangements.get(0));
                    addressTimeStr = new ArrayList<>();
                    j++;
                }
                if (this.arrangements.get(j - 1).getAddress().equals(arrangements.get(i).getAddress())) {
                    Arrangement arrangement = arrangements.get(i);
                    addressTimeStr.add(getTimeStr(arrangement.getStartTime(), arrangement.getStopTime()));
                    // The last group has no later address change to store it, so it is stored
                    // here.
                    if (i == arrangements.size() - 1) {
                        arrangementListMap.put(this.arrangements.get(j - 1), addressTimeStr);
                    }
                } else {
                    // An address change stores the previous group's list, then opens a new row
                    // holding the current item's time.
                    arrangementListMap.put(this.arrangements.get(j - 1), addressTimeStr);
                    this.arrangements.add(arrangements.get(i));
                    j++;
                    Arrangement arrangement = arrangements.get(i);
                    addressTimeStr = new ArrayList<>();
                    addressTimeStr.add(getTimeStr(arrangement.getStartTime(), arrangement.getStopTime()));
                    if (i == arrangements.size() - 1) {
                        arrangementListMap.put(this.arrangements.get(j - 1), addressTimeStr);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Joins element 0 of the start array, two spaces, element 1 of the start array, a hyphen, and
     * element 1 of the end array. Element 0 of the end array is not shown.
     */
    public String getTimeStr(long startTime,long endTime){
        String[] startDate = TimeUtil.parseTimeToDateArrayDot(startTime);
        String[] endDate = TimeUtil.parseTimeToDateArrayDot(endTime);
        return startDate[0]+"  "+startDate[1]+"-"+endDate[1];
    }

    @Override
    public int getCount() {
        return arrangements.size();
    }

    /**
     * Returns the row's list of time strings rather than an Arrangement.
     */
    @Override
    public List<String> getItem(int position) {
        return arrangementListMap.get(arrangements.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Time lines are added on every bind, so the container is emptied first. Otherwise a
        // reused row would keep the previous row's lines.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_release_course, parent, false);
            holder.addressView = (TextView) convertView.findViewById(R.id.irc_address);
            holder.container = (LinearLayout) convertView.findViewById(R.id.irc_linear);
            holder.container.removeAllViews();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.container.removeAllViews();
        }

        holder.addressView.setText(arrangements.get(position).getAddress());
        final List<String> timeStr = getItem(position);
        for (int i = 0; i < timeStr.size(); i++) {
            // One item_address_text view is inflated per time string, without a parent.
            View v = LayoutInflater.from(context).inflate(R.layout.item_address_text, null, false);
            TextView tv = (TextView) v.findViewById(R.id.iat);
            tv.setText(timeStr.get(i));
            holder.container.addView(v);
        }
        return convertView;
    }

    class ViewHolder {
        TextView addressView;
        LinearLayout container;
    }
}
