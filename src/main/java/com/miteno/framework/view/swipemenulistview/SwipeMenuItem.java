/*
 * Holds the look of one swipe menu button: background, width, title text, size and color.
 * createView builds the button's TextView from these values, and the row reads the width
 * separately to size and place the button.
 */
package com.miteno.framework.view.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One button of a row's swipe menu.
 */
public class SwipeMenuItem {
    private final Context context;
    private Drawable background;
    /**
     * Width in pixels, used as the button's exact layout width; if never set it stays 0, so the
     * button takes no space and adds nothing to the menu width.
     */
    private int width;
    private String title;
    private int titleSize;
    private int titleColor;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    TextView createView() {
        TextView view = new TextView(context);
        view.setBackgroundDrawable(background);
        view.setText(title);
        // The title size is read as scaled pixels, so it follows the user's font size setting; if
        // never set it is 0.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        view.setTextColor(titleColor);
        view.setGravity(Gravity.CENTER);
        view.setClickable(true);
        return view;
    }
}
