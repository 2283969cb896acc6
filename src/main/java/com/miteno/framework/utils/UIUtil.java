/*
 * Collects stand-alone screen helpers: a launcher badge broadcast, a simple box blur, hiding the
 * keyboard, and posting work to the main thread. The helpers share no state except the main-thread
 * handler used for posting.
 */
package com.miteno.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen helpers.
 */
public class UIUtil {
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UIUtil() {
    }

    /**
     * Sets the number on the app's launcher icon through the launcher's badge broadcast.
     */
    public static void setBadgeOfSamsung(String launcherClassName, Context context, int count) {
        // Has an effect only when a launcher listens for this action; otherwise the broadcast is
        // ignored.
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }

    /**
     * A blurred copy of the bitmap: each pixel becomes the mean of the square of the given radius
     * around it.
     */
    public static Bitmap getBlurPic(Context context, Bitmap source, int radius) {
        // Reads every pixel once, then averages the window of each output pixel from the
        // unmodified input, so blurred pixels never feed into later ones.
        int w = source.getWidth(), h = source.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // Clamps the window to the bitmap edges, so n counts only real pixels: with radius
                // 1, a corner pixel averages 4 pixels and an inner one 9.
                for (int dy = Math.max(0, y - radius); dy <= Math.min(h - 1, y + radius); dy++) {
                    for (int dx = Math.max(0, x - radius); dx <= Math.min(w - 1, x + radius); dx++) {
                        int p = in[dy * w + dx];
                        // Shifts alpha without sign extension, so an opaque 0xFF is read as 255
                        // instead of a negative value.
                        a += p >>> 24;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                }
                // Integer division rounds each channel down, and a radius of 0 gives an exact
                // copy.
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Does nothing when no view has focus, because there is then no window token to hide the
        // keyboard from.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void runOnUIThread(Runnable runnable) {
        // Posts even when called on the main thread, so the runnable runs later, never inside the
        // current call.
        mainHandler.post(runnable);
    }
}
