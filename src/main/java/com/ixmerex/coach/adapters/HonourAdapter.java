/*
 * Maps a list of string-to-object maps to rows inflated from item_honour. Each row has an icon and
 * three text views for contest name, reward name and contest date, which the holder finds once and
 * keeps.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;

import java.util.HashMap;

public class HonourAdapter extends SimpleAdapter<HashMap<String, Object>> {
    
    public HonourAdapter(Context context) {
        super(context, R.layout.item_honour);
    }
    
    @Override
    public ViewHolder<HashMap<String, Object>> getViewHolder() {
        return new Holder();
    }
    
    class Holder extends ViewHolder<HashMap<String, Object>> {
        
        private View root;
        private ImageView mIcon;
        private TextView mContestName;
        private TextView mRewardName;
        private TextView mContestDate;
        
        @Override
        public void onFindView(View root) {
            // The root is kept on the holder and all four child views are looked up from it once
            // per inflated row, so rebinding a recycled row needs no further lookups.
            this.root = root;
            mIcon = (ImageView) this.root.findViewById(R.id.ih_icon);
            mContestName = (TextView) this.root.findViewById(R.id.ih_contest_name);
            mRewardName = (TextView) this.root.findViewById(R.id.ih_reward_name);
            mContestDate = (TextView) this.root.findViewById(R.id.ih_contest_date);
            
            
        }
        
        @Override
        public void onBindData(HashMap<String, Object> data) {
            
            
        }
    }
    
}
