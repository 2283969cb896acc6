/*
 * Holds one process-wide Volley RequestQueue and an ImageLoader built on it. init must run first:
 * the getters throw IllegalStateException before that, and the add and cancel methods use the
 * queue directly.
 */
package com.miteno.framework.data;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.miteno.framework.utils.SystemUtil;

public class RequestManager {
    private static RequestQueue mRequestQueue;
    private static ImageLoader mImageLoader;
    
    private RequestManager() {
        
    }
    public static void init(Context context, ImageLoader.ImageCache imageCache) {
        mRequestQueue = Volley.newRequestQueue(context);
        
        // Without a supplied cache, a BitmapLruCache is sized at an eighth of what
        // SystemUtil.getMemorySize reports, so a reported 64000000 gives 8000000.
        if (imageCache == null) {
            imageCache = new BitmapLruCache(SystemUtil.getMemorySize(context) / 8);
        }
        mImageLoader = new ImageLoader(mRequestQueue, imageCache);
    }
    
    public static RequestQueue getRequestQueue() {
        if (null != mRequestQueue) {
            return mRequestQueue;
        } else {
            throw new IllegalStateException("RequestQueue not initialized");
        }
    }
    
    public static void addRequest(Request<?> request) {
        mRequestQueue.add(request);
    }

    /**
     * Cancels every queued request that shares this request's tag. A request with no tag cancels
     * nothing, since the null check skips the Volley call.
     */
    public static void cancelAll(Request<?> request) {
        if (request.getTag() != null) {
            mRequestQueue.cancelAll(request.getTag());
        }
    }
    
    public static void cancelAll(Object tag){
		if (tag != null) {
			mRequestQueue.cancelAll(tag);
		}
    }
    
    public static ImageLoader getImageLoader() {
        if (null != mImageLoader) {
            return mImageLoader;
        } else {
            throw new IllegalStateException("ImageLoader not initialized");
        }
    }
}
