/*
 * Displays a titled list filled from the app-wide data manager. afterInject attaches a new
 * GalleryListAdapter to the bound list, then fills it once with getDataList(). Nothing in this
 * class refreshes the list afterwards.
 */
package com.ixmerex.coach.activities.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.adapters.GalleryListAdapter;

/**
 * 相册
 */
public class GalleryActivity extends TitleBarActivity {

    @Bind(R.id.ag_list)
    public ListView mList;

    private GalleryListAdapter adapter;

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("相册");

        adapter = new GalleryListAdapter(this);
        mList.setAdapter(adapter);
        adapter.setList(MyApp.getDataManager().getDataList());
    }

    /**
     * Launches this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GalleryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_gallery;
    }

}
