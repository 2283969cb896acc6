/*
 * Backs a ViewFlow banner. setImageUrls replaces the list and notifies the flow, and getCount
 * reports Integer.MAX_VALUE once there are two or more URLs so the flow has no end. getItem maps
 * any position back onto the list, and getView reuses or makes a cropped, full-size ImageView and
 * loads that URL into it.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixmerex.coach.R;
import com.ixmerex.coach.utils.HttpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Photos of a ViewFlow. With more than one photo it goes round without end: position n shows photo
 * n modulo the number of photos.
 */
public class ViewFlowAdapter extends BaseAdapter {
    private final Context context;
    private List<String> imageUrls = new ArrayList<>();

    public ViewFlowAdapter(Context context) {
        this.context = context;
    }

    public void setImageUrls(List<String> imageUrls) {
        // The list is kept as given, and the array overload wraps its array through Arrays.asList,
        // which stays backed by that array.
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    public void setImageUrls(String[] imageUrls) {
        setImageUrls(Arrays.asList(imageUrls));
    }

    /**
     * The number of photos.
     */
    public int getDataSize() {
        return imageUrls.size();
    }

    @Override
    public int getCount() {
        // One photo or none gives a count of 1 or 0, so a single photo does not scroll.
        return imageUrls.size() > 1 ? Integer.MAX_VALUE : imageUrls.size();
    }

    @Override
    public String getItem(int position) {
        // Example: with 3 URLs, position 7 gives 7 % 3 = 1, the second photo.
        return imageUrls.get(position % imageUrls.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused only when it is an ImageView.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getItem(position).trim();
        HttpUtil.loadImage(url, view, R.drawable.default_pic);
        return view;
    }
}
