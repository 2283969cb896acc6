/*
 * Lists rows from the item_score_list layout using the framework's SimpleAdapter with a raw
 * element type. Its Holder looks up the title, date, time and score text views. onBindData sets
 * none of them, so rows show only what the layout itself contains.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;

public class ScoreAdapter extends SimpleAdapter {

    public ScoreAdapter(Context context) {
        super(context, R.layout.item_score_list);
    }

    @Override
    public ViewHolder getViewHolder() {
        return new Holder();
    }


    class Holder extends ViewHolder {

        private TextView mTitle, mDate, mTime;
        private TextView mScoreValue;

        @Override
        public void onBindData(Object data) {
        }

        /**
         * Caches the four text views of the row layout.
         */
        @Override
        public void onFindView(View root) {

            mTitle = (TextView) root.findViewById(R.id.isl_title);
            mDate = (TextView) root.findViewById(R.id.isl_date);
            mTime = (TextView) root.findViewById(R.id.isl_time);
            mScoreValue = (TextView) root.findViewById(R.id.isl_score_value);

        }
    }
}
