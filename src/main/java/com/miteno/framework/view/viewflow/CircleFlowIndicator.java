/*
 * Draws count circles centred across the view: the circle at current is filled and the rest are
 * outlined, all in white. onSwitched stores both values and redraws.
 */
package com.miteno.framework.view.viewflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewFlow; the dot of the shown picture is filled.
 */
public class CircleFlowIndicator extends View {
    private final Paint active = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactive = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current;
    private int count;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        active.setColor(Color.WHITE);
        inactive.setColor(Color.WHITE);
        inactive.setStyle(Paint.Style.STROKE);
    }

    public void onSwitched(int current, int count) {
        this.current = current;
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a quarter of the height, and centres are three radii apart. In a view 20
        // high and 100 wide with 3 dots, the radius is 5, the step is 15, and the first centre is
        // at (100 - 30) / 2 = 35, giving dots at 35, 50 and 65.
        float radius = getHeight() / 4f;
        float step = radius * 3;
        float start = (getWidth() - step * (count - 1)) / 2f;
        // A count of 0 draws nothing.
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, i == current ? active : inactive);
        }
    }
}
