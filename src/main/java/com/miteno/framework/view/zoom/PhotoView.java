/*
 * Zooms the image by applying each step of a scale gesture to its image matrix around the fingers'
 * focus point. The total scale is kept between 1 and 4.
 */
package com.miteno.framework.view.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that the user zooms with two fingers, between its laid-out size and four times that.
 */
public class PhotoView extends ImageView {
    private final ScaleGestureDetector detector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                // At scale 3.5 a factor of 1.5 would give 5.25, which is clamped to 4, so the
                // matrix grows by 4 / 3.5; at either bound, further pinches give a ratio of 1.
                float next = Math.max(1f, Math.min(4f, scale * gesture.getScaleFactor()));
                Matrix matrix = new Matrix(getImageMatrix());
                matrix.postScale(next / scale, next / scale, gesture.getFocusX(), gesture.getFocusY());
                scale = next;
                // The MATRIX scale type makes the view draw with the image matrix; the copied
                // matrix already holds the layout fit, so zoom builds on the image as laid out.
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Every event is consumed, so the view keeps receiving the rest of a gesture.
        return true;
    }
}
