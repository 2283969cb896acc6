package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push service, which can't be reached from here: it receives no pushes,
 * but keeps the alias it is given so that it can be read back.
 */
public class JPushInterface {
    private static boolean initialized;
    private static String alias;

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * The callback is not called: there is no server to confirm the alias.
     */
    public static void setAlias(Context context, String alias, Object callback) {
        JPushInterface.alias = alias;
    }

    public static String getAlias() {
        return alias;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
