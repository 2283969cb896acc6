/*
 * Shows a paged coupon list with pull-down refresh and automatic loading at the bottom.
 * afterInject sets up the adapter and the list, then requests page 1. Pull-down clears the
 * collected coupons and starts again at page 1, while pull-up requests the next page. Each
 * response appends to the shared coupons list, removes coupons whose state is 1, passes the result
 * to the adapter and stops the refresh indicator. When the server reports no next page, the list
 * is told that all data is loaded.
 */
package com.ixmerex.coach.activities.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.adapters.DiscountAdapter;
import com.ixmerex.coach.model.CouponListResponse;
import com.ixmerex.coach.utils.RequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class DiscountActivity extends TitleBarActivity implements Response.Listener<CouponListResponse>, PullToRefreshBase.OnRefreshListener2<ListView> {
    @Bind(R.id.atl_list)
    public PullToRefreshListView mList;

    private DiscountAdapter adapter;
    /**
     * Last page requested: pull-up increments it before each request, and pull-down resets it to
     * 1.
     */
    private int currentPage;
    /**
     * Collects coupons across pages; after filtering, this same list is handed to the adapter.
     */
    private List<CouponListResponse.Coupon> coupons;

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("优惠券");

        coupons = new ArrayList<CouponListResponse.Coupon>();
        adapter = new DiscountAdapter(this);
        adapter.setNoDataView(View.inflate(this, R.layout.no_data_view, null));

        mList.setAutoLoadOnBottom(true);
        mList.setPullToRefreshOverScrollEnabled(false);
        mList.setOnRefreshListener(this);
        mList.setAdapter(adapter);

        currentPage = 1;
        loadPage(currentPage);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_discount;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DiscountActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResponse(CouponListResponse response) {
        if (response != null) {
            if (response.getList() != null && response.getList().size() > 0) {
                coupons.addAll(response.getList());
            }
            if (!response.isNextPage()) {
                mList.onAllDataLoaded();
            }
            adapter.setList(filterCouponList(coupons));
        }
        // Runs even for a null response, so the pull indicator stops either way.
        mList.onRefreshComplete();
    }

    /**
     * Removes entries in place, walking backwards so a removal never shifts an index not yet
     * visited. For states [1,0,1], index 2 is removed, then index 0, leaving [0]. Returns the list
     * that was passed in.
     */
    public List<CouponListResponse.Coupon> filterCouponList(List<CouponListResponse.Coupon> coupons) {
        for (int i = coupons.size() - 1; i >= 0; i--)
            if (coupons.get(i).getState() == 1)
                coupons.remove(i);
        return coupons;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clears first so page 1 is not appended after stale pages.
        coupons.clear();
        currentPage = 1;
        loadPage(currentPage);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadPage(++currentPage);
    }

    private void loadPage(int page) {
        RequestUtil.couponList(page, this, getLoadingView());
    }

}
