package com.miteno.framework;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
import com.miteno.framework.data.RequestManager;
import com.miteno.framework.view.MyToast;

/**
 * 框架入口文件
 * 
 *
 */
public class MyFramwork {
	
	public static boolean DEBUG = true;
	
	private static Context appContext; // application context
	
	private MyFramwork() {
	}

	/**
	 * 框架参数配置
	 * @param context
	 */
	public static void init(Context context) {
		// Hands RequestManager a null image cache.
		init(context, null);
	}

	/**
	 * 框架参数配置
	 * @param context
	 * @param imageCache
	 */
	public static void init(Context context, ImageLoader.ImageCache imageCache) {
		// Stored exactly as given, so pass the application context.
		MyFramwork.appContext = context; // application context
		RequestManager.init(context,imageCache); //数据请求模块
		MyToast.init(context);
	}

	/**
	 * get application context
	 * @return
	 */
	public static Context getAppContext() {
		// Throws until init has run, so callers fail early instead of receiving null.
		if (appContext == null)
			throw new IllegalStateException("MyFramwork not initialized");
		return appContext;
	}
	
}
