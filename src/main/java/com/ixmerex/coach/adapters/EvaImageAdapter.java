/*
 * Shows a list of image address strings as rounded thumbnails and reports taps to an
 * OnViewImageListener by row position. A blank string shows the default picture without loading;
 * any other value goes to HttpUtil.loadImage with the same default.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;
import com.ixmerex.coach.utils.HttpUtil;

public class EvaImageAdapter extends SimpleAdapter<String> {
    
    private OnViewImageListener listener;
    
    public EvaImageAdapter(Context context, OnViewImageListener listener) {
        super(context, R.layout.item_eva_image);
        this.listener = listener;
    }
    
    @Override
    public ViewHolder<String> getViewHolder() {
        return new Holder();
    }
    
    class Holder extends ViewHolder<String> {
        private RoundedImageView mIcon;
        
        @Override
        public void onFindView(View root) {
            mIcon = (RoundedImageView) root.findViewById(R.id.iei_image);
            // Attached once per inflated view; it reads the holder's position at tap time, not
            // when the listener was created.
            mIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.viewImage(position);
                }
            });
        }
        
        @Override
        public void onBindData(String data) {
            // Whitespace-only strings count as blank, because the value is trimmed before the
            // comparison.
            if ("".equals(data.trim())) {
                mIcon.setImageResource(R.drawable.default_pic);
            } else {
                HttpUtil.loadImage(data, mIcon, R.drawable.default_pic);
            }
        }
    }
    
    public interface OnViewImageListener {
        void viewImage(int position);
    }
}
