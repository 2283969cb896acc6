/*
 * Shows short toasts through one helper that picks the position and background. init must be
 * called with a context before any show method, because every toast is built from the stored
 * context.
 */
package com.miteno.framework.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.miteno.framework.R;

/**
 * The app's toasts: plain ones on a dark background, errors on a red one, at the bottom or in the
 * middle of the screen.
 */
public class MyToast {
    private static Context context;

    private MyToast() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    private static void show(String message, int gravity, int background) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Only CENTER moves the toast to the middle; BOTTOM leaves the platform's default
        // position, which is at the bottom.
        if (gravity == Gravity.CENTER) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        View view = toast.getView();
        // getView may return null for plain text toasts, and then the toast shows without the
        // custom background.
        if (view != null) {
            view.setBackgroundResource(background);
        }
        toast.show();
    }

    public static void showBottom(String message) {
        show(message, Gravity.BOTTOM, R.drawable.toast_black_bg);
    }

    public static void showMiddle(String message) {
        show(message, Gravity.CENTER, R.drawable.toast_black_bg);
    }

    public static void errorBottom(String message) {
        show(message, Gravity.BOTTOM, R.drawable.toast_error_bg);
    }

    public static void errorMiddle(String message) {
        show(message, Gravity.CENTER, R.drawable.toast_error_bg);
    }
}
