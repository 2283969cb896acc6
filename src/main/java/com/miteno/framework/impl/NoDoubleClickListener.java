/*
 * Passes a click to noDoubleClick only if more than 1000 ms have passed since the last accepted
 * click. Clicks at t, t+600 and t+1200 run, skip, run, because a rejected click does not reset the
 * timer.
 */
package com.miteno.framework.impl;

import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClick = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClick > MIN_CLICK_DELAY_TIME) {
            lastClick = currentTime;
            noDoubleClick(v);
        }
    }

    protected abstract void noDoubleClick(View v);
}
