/*
 * Shows the wallet transaction history as a paged list. afterInject links the adapter to the
 * shared tradeDetailItems list and requests page 1. Each reply appends its items, may chain a
 * further page and hands the list back to the adapter. A swipe-to-refresh clears the list and
 * restarts at page 1. Reaching the last row during a scroll asks for the next page, and isLoadMore
 * keeps that to one request until a non-empty page arrives.
 */
package com.ixmerex.coach.activities.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.adapters.WalletDetailListAdapter;
import com.ixmerex.coach.model.TradeDetailListResponse;
import com.ixmerex.coach.utils.RequestUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity
        extends TitleBarActivity
        implements Response.Listener<TradeDetailListResponse>,
        PullToRefreshBase.OnRefreshListener2<ListView>, SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener {

    @Bind(R.id.awd_list)
    public ListView mList;

    @Bind(R.id.srl_main)
    public SwipeRefreshLayout swipeRefreshLayout;

    private WalletDetailListAdapter adapter;

    /**
     * Last page requested. Follow-up loads pre-increment it, so each new request asks for the page
     * after it.
     */
    private int currentPage = 1;

    private List<TradeDetailListResponse.TradeDetailItem> tradeDetailItems;

    /**
     * Set when a scroll-triggered load is sent and cleared only by a reply that carries items, so
     * an empty reply leaves scroll loading switched off.
     */
    private boolean isLoadMore;

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("明细");
        swipeRefreshLayout.setColorSchemeResources(R.color.light_purple);
        adapter = new WalletDetailListAdapter(this);
        adapter.setNoDataView(getNoDataView());
        tradeDetailItems = new ArrayList<>();
        mList.setAdapter(adapter);
        mList.setOnScrollListener(this);
        // The adapter is given the same list instance that later replies append to and pass back
        // through setList.
        adapter.setList(tradeDetailItems);
        swipeRefreshLayout.setOnRefreshListener(this);
        load(currentPage);
    }

    private View getNoDataView() {
        View root = View.inflate(this, R.layout.no_data_view, null);
        ImageView icon = (ImageView) root.findViewById(R.id.no_data_icon);
        TextView text = (TextView) root.findViewById(R.id.no_data_indic);
        icon.setImageResource(R.drawable.icon_no_order);
        text.setText("没有数据");
        return root;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    public void onResponse(TradeDetailListResponse response) {
        swipeRefreshLayout.setRefreshing(false);
        if (response != null) {
            if (response.getList() != null && response.getList().size() > 0) {
                isLoadMore = false;
                tradeDetailItems.addAll(response.getList());
            }
            // keep fetching pages until the first screen holds 20 items
            if (response.isNextPage() && tradeDetailItems.size() < 20) {
                // Example: page 1 returns 8 items with a next page, so page 2 is requested.
                // Afterwards the list holds 16, so page 3 follows. The chain stops once the list
                // reaches 20 or no next page exists.
                load(++currentPage);
            }
            // setList runs even while a chained request is still in flight, so rows appear page by
            // page.
            adapter.setList(tradeDetailItems);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resets both the items and the page counter, so the reply to page 1 starts a fresh list
        // instead of appending to old rows.
        tradeDetailItems.clear();
        currentPage = 1;
        load(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        load(++currentPage);
    }

    private void load(int page) {
        // Every page request from this screen goes through here with the fixed second argument 1
        // and reports back to onResponse.
        RequestUtil.tradeDetailList(page, 1, this, null);
    }

    @Override
    public void onRefresh() {
        // Same reset as the pull-down handler. This one is driven by the SwipeRefreshLayout
        // listener set in afterInject, and onResponse stops its spinner.
        tradeDetailItems.clear();
        currentPage = 1;
        load(1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads the next page once, when a scroll ends on the last row.
        if (!isLoadMore && (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_IDLE ||
                scrollState == SCROLL_STATE_TOUCH_SCROLL)
                        && mList.getLastVisiblePosition() == adapter.getCount() - 1) {
            // Example: with 20 rows, last visible position 19 and isLoadMore false, the next page
            // is requested. Further state changes are then ignored until a reply with items clears
            // the flag. The three states tested are all the states AbsListView reports, so the
            // position test alone decides.
            load(++currentPage);
            isLoadMore = true;
        }
    }

    /**
     * Left empty; only scroll-state changes drive loading.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

    }
}
