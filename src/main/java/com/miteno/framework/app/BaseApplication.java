/*
 * Keeps the application instance in a static field for getContext, which returns null until
 * onCreate has run, and initializes MyFramwork there.
 */
package com.miteno.framework.app;

import android.app.Application;
import android.content.Context;

import com.miteno.framework.MyFramwork;

public class BaseApplication extends Application {
    private static Context mContext;
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        MyFramwork.init(getApplicationContext());
    }

    public static Context getContext(){
        return mContext;
    }
}
