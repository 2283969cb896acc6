/*
 * Two-level image cache for Volley's ImageLoader. A lookup tries the in-memory LRU first and falls
 * back to the app-wide ACache. Each put writes to both, and the ACache copy is kept for cacheTime.
 */
package com.ixmerex.coach.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.miteno.framework.data.ACache;
import com.ixmerex.coach.MyApp;

/**
 * lru+acache 图片缓冲
 */
public class BitmapCache extends LruCache<String,Bitmap> implements ImageLoader.ImageCache{
	
	private ACache cache;
	private final int cacheTime;

	public BitmapCache(int maxSize,int cacheTime) {
		super(maxSize);
		cache = MyApp.getInstance().getCache();
		this.cacheTime = cacheTime;
	}

	@Override
	public Bitmap getBitmap(String url) {
		Bitmap bitmap = get(url);
		if(bitmap==null){
			// A hit here is not put back into the LRU, so a later lookup for the same url reads
			// ACache again.
			bitmap = cache.getAsBitmap(url);
		}
		return bitmap;
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
		cache.put(url, bitmap,cacheTime);
	}

}
