package com.miteno.framework.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.miteno.framework.MyFramwork;

/**
 * Facts about the device and the installed app.
 */
public class SystemUtil {

    private SystemUtil() {
    }

    /**
     * The app's version name, for example "1.0".
     */
    public static String getVersion() {
        Context context = MyFramwork.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The most memory, in bytes, that this process may use.
     */
    public static int getMemorySize(Context context) {
        return (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
    }

    /**
     * True when a network connection is up.
     */
    public static boolean isNetActive() {
        ConnectivityManager manager = (ConnectivityManager) MyFramwork.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
