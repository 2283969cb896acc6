/*
 * Adapts a list of string-to-object maps to grid cells inflated from item_gallery_grid.
 * GalleryListAdapter creates one of these inside each of its rows.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;

import java.util.HashMap;

public class GalleryGridAdapter extends SimpleAdapter<HashMap<String, Object>> {
    
    
    public GalleryGridAdapter(Context context) {
        super(context, R.layout.item_gallery_grid);
    }
    
    @Override
    public ViewHolder<HashMap<String, Object>> getViewHolder() {
        return new Holder();
    }
    
    class Holder extends ViewHolder<HashMap<String, Object>> {
        
        private ImageView mIv;
        
        @Override
        public void onFindView(View root) {
            // The image view is looked up once per inflated cell and kept on the holder, so a
            // recycled cell needs no new lookup.
            mIv = (ImageView) root.findViewById(R.id.igg_iv);
            
            
        }
        
        @Override
        public void onBindData(HashMap<String, Object> data) {
            
            
        }
    }
}
