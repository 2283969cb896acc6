/*
 * Shows one adapter view at a time, built fresh by setSelection, which clamps the position and
 * updates the indicator. Flings and the auto-flow runnable both move through setSelection. The
 * runnable reposts itself after each step; startAutoFlowTimer clears pending posts first so only
 * one chain runs, and detaching from the window removes it.
 */
package com.miteno.framework.view.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows one view of its adapter at a time; a fling moves to the next or previous one, and the
 * auto-flow timer moves on every time span. The indicator shows the position among sideBuffer
 * pictures.
 */
public class ViewFlow extends FrameLayout {
    private Adapter adapter;
    private CircleFlowIndicator indicator;
    private int position;
    /**
     * The number of dots the indicator shows; positions map to dots modulo this value, and it is
     * kept at 1 or more so the modulo never divides by zero.
     */
    private int sideBuffer = 1;
    private long timeSpan = 3000;
    private final GestureDetector detector;
    private final Runnable autoFlow = new Runnable() {
        @Override
        public void run() {
            // setSelection clamps the position, so at the last view this step shows the last view
            // again.
            setSelection(position + 1);
            postDelayed(this, timeSpan);
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector receive the rest of the gesture, which
                // it needs to report a fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A negative x velocity is a leftward fling and moves to the next view; any fling
                // to the right moves back one.
                setSelection(velocityX < 0 ? position + 1 : position - 1);
                return true;
            }
        });
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void setSideBuffer(int sideBuffer) {
        this.sideBuffer = Math.max(1, sideBuffer);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        setSelection(0);
    }

    public void setSelection(int position) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // With 5 views, 7 becomes 4 and -1 becomes 0.
        this.position = Math.max(0, Math.min(position, adapter.getCount() - 1));
        removeAllViews();
        // Views are never reused: the adapter gets a null convertView on every switch.
        addView(adapter.getView(this.position, null, this));
        if (indicator != null) {
            // With a sideBuffer of 3, position 4 highlights dot 1.
            indicator.onSwitched(this.position % sideBuffer, sideBuffer);
        }
    }

    public void startAutoFlowTimer() {
        removeCallbacks(autoFlow);
        postDelayed(autoFlow, timeSpan);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoFlow);
        super.onDetachedFromWindow();
    }
}
