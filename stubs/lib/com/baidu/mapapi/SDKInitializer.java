package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's entry point; the map service can't be reached from here, so
 * there is nothing to set up.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
