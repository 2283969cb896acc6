/*
 * Unlike the pull-to-refresh library, this stub draws no header and has no Mode: a drag past the
 * touch slop that is released while the view sits at its start or end fires the listener, so
 * pull-up works by default, whereas the library starts with pull-down only and needs the pull to
 * pass the header's height.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Stand-in for the pull-to-refresh library (the version the app calls can't be had here): a
 * container around a scrolling view that calls the pull-down listener when the view, at its top,
 * is dragged down, and the pull-up one when it is dragged up at its bottom.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    protected final T refreshableView;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    protected boolean refreshing;
    private final int touchSlop;
    private float downY;
    private int pull;

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public void setPullToRefreshOverScrollEnabled(boolean enabled) {
        refreshableView.setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    /**
     * Only the flag is cleared here, while the library also hides its refreshing header.
     */
    public void onRefreshComplete() {
        refreshing = false;
    }

    protected void pullDown() {
        refreshing = true;
        if (onRefreshListener2 != null) {
            onRefreshListener2.onPullDownToRefresh(this);
        } else if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    protected void pullUp() {
        refreshing = true;
        if (onRefreshListener2 != null) {
            onRefreshListener2.onPullUpToRefresh(this);
        } else if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && isReadyForPullStart()) {
                    pull = 1;
                } else if (dy < -touchSlop && isReadyForPullEnd()) {
                    pull = -1;
                }
                return pull != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !refreshing) {
            if (pull > 0) {
                pullDown();
            } else if (pull < 0) {
                pullUp();
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            pull = 0;
        }
        return pull != 0 || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
