/*
 * Shows two tabs, honours and authorizations, as a radio group kept in step with a two-page
 * ViewPager. Checking a radio button moves the pager and recolors the two indicator strips.
 * Swiping the pager clicks the matching radio button, which in turn fires the checked-change
 * listener. Each side checks the current state first, so the two listeners do not keep calling
 * each other. The add button opens HonourAddActivity.
 */
package com.ixmerex.coach.activities.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.adapters.HonourPagerAdapter;

/**
 * 荣誉
 */
public class HonourActivity extends TitleBarActivity {

    @Bind(R.id.ah_add)
    public ImageButton mAdd;

    @OnClick(R.id.ah_add)
    public void add(View v) {
        // Opens the add screen without asking for a result.
        startActivity(new Intent(this, HonourAddActivity.class));
    }

    @Bind(R.id.ah_group)
    public RadioGroup mGroup;

    @Bind(R.id.ah_honour)
    public RadioButton mRadioHonour;

    @Bind(R.id.ah_authorize)
    public RadioButton mRadioAuthorize;

    @Bind(R.id.ah_honour_indic)
    public View mHonourIndic;

    @Bind(R.id.ah_authorize_indic)
    public View mAuthorizeIndic;

    @Bind(R.id.ah_pager)
    public ViewPager pager;

    private HonourPagerAdapter adapter;

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("荣誉");

        adapter = new HonourPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);

        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ah_honour:
                        // The guard keeps a page change that came from a swipe from scrolling the
                        // pager again.
                        if (pager.getCurrentItem() != 0)
                            pager.setCurrentItem(0, true);
                        // The selected tab's strip gets the click color and the other strip gets
                        // the default color.
                        mHonourIndic.setBackgroundResource(R.color.radio_order_click);
                        mAuthorizeIndic.setBackgroundResource(R.color.radio_order_default);
                        break;
                    case R.id.ah_authorize:
                        if (pager.getCurrentItem() != 1)
                            pager.setCurrentItem(1, true);
                        mAuthorizeIndic.setBackgroundResource(R.color.radio_order_click);
                        mHonourIndic.setBackgroundResource(R.color.radio_order_default);
                        break;
                }
            }
        });

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Uses performClick rather than setChecked so the group's listener also
                        // updates the indicators. The guard skips the click when that tab is
                        // already checked, for example after a tab tap has already moved the
                        // pager.
                        if (mGroup.getCheckedRadioButtonId() != mRadioHonour.getId())
                            mRadioHonour.performClick();
                        break;
                    case 1:
                        if (mGroup.getCheckedRadioButtonId() != mRadioAuthorize.getId())
                            mRadioAuthorize.performClick();
                        break;
                }
            }

            // Scroll progress and scroll state are ignored; only page selection drives the tabs.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Launches this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HonourActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_honour;
    }

}
