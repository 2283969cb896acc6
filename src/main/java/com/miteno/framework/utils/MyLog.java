package com.miteno.framework.utils;

import android.util.Log;

import com.miteno.framework.MyFramwork;

/**
 * Log lines of the framework, written only in debug mode.
 */
public class MyLog {
    private static final String TAG = "MyLog";

    public static void d(String content) {
        if (MyFramwork.DEBUG) {
            Log.d(TAG, content);
        }
    }

    public static void e(String content) {
        if (MyFramwork.DEBUG) {
            Log.e(TAG, content);
        }
    }
}
