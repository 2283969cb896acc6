/*
 * Pages through full-screen pictures, reading a list of URLs and a start index from the Intent
 * that start builds. An anonymous PagerAdapter makes one ImageView for each page when the pager
 * asks for it and loads its URL through HttpUtil. It removes the view when the pager drops the
 * page, and a tap on any page finishes the activity.
 */
package com.ixmerex.coach.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miteno.framework.app.BaseFragmentActivity;
import com.ixmerex.coach.R;
import com.ixmerex.coach.utils.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures, swiped through, opened at the given one; a tap closes it.
 */
public class ImageGallery extends BaseFragmentActivity {
    private List<String> urls;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_image_gallery;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        // getCount and instantiateItem read this field, so it is filled before the adapter is set.
        urls = getIntent().getStringArrayListExtra("urls");
        ViewPager pager = (ViewPager) findViewById(R.id.gallery_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImageGallery.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // trim removes spaces around each URL before it is loaded.
                HttpUtil.loadImage(urls.get(position).trim(), image, R.drawable.default_pic);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // its view by identity.
                return view == object;
            }
        });
        // Called after setAdapter because the pager needs the page count before it can move;
        // without the extra it opens at page 0.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    public static void start(Context context, int position, ArrayList<String> urls) {
        Intent intent = new Intent(context, ImageGallery.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("urls", urls);
        context.startActivity(intent);
    }
}
