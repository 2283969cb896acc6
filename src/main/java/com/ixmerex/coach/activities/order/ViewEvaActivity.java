/*
 * Shows the comments on one order on a two-page pager, which the user can switch by swiping or
 * with two radio buttons. afterInject requests the order by the "orderId" extra that start puts
 * in, then links the pager and the radio group in both directions. onResponse builds an
 * EvaPagerAdapter from the reply's order form and shows page 0. Each listener acts only when the
 * other side is out of step, so a change made by one side does not bounce back.
 */
package com.ixmerex.coach.activities.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.android.volley.Response;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.adapters.EvaPagerAdapter;
import com.ixmerex.coach.model.OrderShowResponse;
import com.ixmerex.coach.utils.RequestUtil;

public class ViewEvaActivity extends TitleBarActivity implements Response.Listener<OrderShowResponse> {

    @Bind(R.id.ve_group)
    public RadioGroup mGroup;

    @Bind(R.id.ve_cts)
    public RadioButton mRadioCtS;

    @Bind(R.id.ve_stc)
    public RadioButton mRadioStC;

    @Bind(R.id.ve_indicator_left)
    public View mLeftIndi;

    @Bind(R.id.ve_indicator_right)
    public View mRightIndi;

    @Bind(R.id.ve_pager)
    public ViewPager pager;

    private EvaPagerAdapter evaPagerAdapter;


    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("查看评论");

        // A missing extra sends order id 0.
        RequestUtil.orderShow(getIntent().getIntExtra("orderId", 0), this, null);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 goes with mRadioStC and page 1 with mRadioCtS. The selected page's
                // indicator turns purple and the other indicator gets the divider color.
                switch (position) {
                    case 0:
                        mLeftIndi.setBackgroundResource(R.color.light_purple);
                        mRightIndi.setBackgroundResource(R.color.divider_back);
                        // The click is skipped when the matching button is already checked, as it
                        // is when the page change came from the radio group itself.
                        if (!(mGroup.getCheckedRadioButtonId() == mRadioStC.getId()))
                            mRadioStC.performClick();
                        break;
                    case 1:

                        mLeftIndi.setBackgroundResource(R.color.divider_back);
                        mRightIndi.setBackgroundResource(R.color.light_purple);
                        if (!(mGroup.getCheckedRadioButtonId() == mRadioCtS.getId()))
                            mRadioCtS.performClick();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ve_stc:
                        // Moves the pager with a smooth scroll only when it is not already on the
                        // matching page. Before the adapter arrives the current item is 0, so the
                        // first click below leaves the pager alone.
                        if (!(pager.getCurrentItem() == 0))
                            pager.setCurrentItem(0, true);
                        break;
                    case R.id.ve_cts:
                        if (!(pager.getCurrentItem() == 1))
                            pager.setCurrentItem(1, true);
                        break;
                }
            }
        });

        // Checks mRadioStC at start so the buttons match page 0, which onResponse also selects.
        mRadioStC.performClick();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_view_eva;
    }

    public static void start(Activity activity, int orderId) {
        Intent intent = new Intent(activity, ViewEvaActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    public void onResponse(OrderShowResponse response) {
        // A null reply leaves the pager without an adapter.
        if (response != null) {
            evaPagerAdapter = new EvaPagerAdapter(getSupportFragmentManager(), response.getOrderForm());
            pager.setAdapter(evaPagerAdapter);
            pager.setCurrentItem(0);
        }
    }
}
