/*
 * Builds list rows from item_gallery, each holding a date label and a NoScrollGridView backed by
 * its own GalleryGridAdapter.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miteno.framework.view.NoScrollGridView;
import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;

import java.util.HashMap;

public class GalleryListAdapter extends SimpleAdapter<HashMap<String, Object>> {
    
    public GalleryListAdapter(Context context) {
        super(context, R.layout.item_gallery);
    }
    
    @Override
    public ViewHolder<HashMap<String, Object>> getViewHolder() {
        return new Holder();
    }
    
    class Holder extends ViewHolder<HashMap<String, Object>> {
        
        private NoScrollGridView mGrid;
        private TextView mDate;
        private GalleryGridAdapter adapter;
        
        
        @Override
        public void onFindView(View root) {
            mGrid = (NoScrollGridView) root.findViewById(R.id.ig_grid);
            mDate = (TextView) root.findViewById(R.id.ig_date);
            // The nested adapter is made once per inflated row, using the context inherited from
            // SimpleAdapter, and filled from the app-wide data manager's list. Because this
            // happens when views are found rather than when data is bound, every row's grid gets
            // that same list, and a recycled row keeps it.
            adapter = new GalleryGridAdapter(context);
            mGrid.setAdapter(adapter);
            adapter.setList(MyApp.getDataManager().getDataList());
            
            
        }
        
        @Override
        public void onBindData(HashMap<String, Object> data) {
            
            
            
            
        }
    }
}
