package com.lidroid.xutils.util;

import android.util.Log;

/**
 * Stand-in for xUtils' LogUtils (the library can't be had here): writes to the Android log under
 * the tag "xUtils".
 */
public class LogUtils {
    private static final String TAG = "xUtils";

    public static void d(String content) {
        Log.d(TAG, content);
    }

    public static void i(String content) {
        Log.i(TAG, content);
    }

    public static void w(String content) {
        Log.w(TAG, content);
    }

    public static void e(String content) {
        Log.e(TAG, content);
    }

    public static void v(String content) {
        Log.v(TAG, content);
    }
}
