/*
 * Auto-load here calls the pull-up listener once a scroll comes to rest on the last row, and
 * pullUp is dropped after onAllDataLoaded until the next pull-down; the library's list does
 * neither by itself and only offers a listener for the last item becoming visible.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for the library's pull-to-refresh list. Besides the pulls, with auto-load on it calls
 * the pull-up listener when a scroll comes to rest on the last row, until onAllDataLoaded; a
 * pull-down refresh starts loading again.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {
    private boolean autoLoadOnBottom;
    private boolean allDataLoaded;
    private boolean lastItemVisible;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView.setOnScrollListener(this);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        return list;
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setAutoLoadOnBottom(boolean autoLoad) {
        autoLoadOnBottom = autoLoad;
    }

    public void onAllDataLoaded() {
        allDataLoaded = true;
    }

    @Override
    protected void pullDown() {
        allDataLoaded = false;
        super.pullDown();
    }

    @Override
    protected void pullUp() {
        if (!allDataLoaded) {
            super.pullUp();
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        View first = refreshableView.getChildAt(0);
        return first == null || (refreshableView.getFirstVisiblePosition() == 0 && first.getTop() >= refreshableView.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
        return last == null || (refreshableView.getLastVisiblePosition() == refreshableView.getCount() - 1
                && last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && autoLoadOnBottom && !refreshing) {
            pullUp();
        }
    }
}
