package com.ixmerex.coach.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts from start up to end, one step per interval on the main thread, as soon as it is made:
 * onCount(start), onCount(start + 1), ... and onCountOver when end is reached.
 */
public class Counter {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int end;
    private final long interval;
    private final CountListener listener;
    private int current;

    public interface CountListener {
        void onCount(int currentCount);

        void onCountOver();
    }

    public Counter(int start, int end, long interval, CountListener listener) {
        this.current = start;
        this.end = end;
        this.interval = interval;
        this.listener = listener;
        step();
    }

    private void step() {
        if (current >= end) {
            listener.onCountOver();
            return;
        }
        listener.onCount(current++);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                step();
            }
        }, interval);
    }
}
