/*
 * ImageView that, once given a fixed width, resizes itself whenever an image is set so the height
 * keeps the image's aspect ratio. It installs RelativeLayout parameters with center-crop scaling
 * and asks the parent to lay out again. The two *Parent methods bypass this resizing.
 */
package com.miteno.framework.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.util.LogUtils;

public class FunnypicImageView extends ImageView {
	
	/**
	 * Zero turns the resizing off. It applies only to images set after setFixedWidth, because the
	 * size is computed at set time.
	 */
	private int mFixedWidth;
	public FunnypicImageView(Context context) {
		super(context);
	}
	public FunnypicImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// With a null image or an unset (zero) width the image is set as a plain ImageView sets it.
		if(bitmap != null && mFixedWidth != 0){
			try {
				float bw = bitmap.getWidth();
				float bh = bitmap.getHeight();
				// For example, a fixed width of 300 with a 600 by 400 bitmap gives 300 * 400 / 600
				// = 200; the float result is truncated to an int.
				int scaledHeight = (int) (mFixedWidth * bh / bw);
				RelativeLayout.LayoutParams params =  new RelativeLayout.LayoutParams(mFixedWidth, scaledHeight);
				this.setLayoutParams(params);
				this.setScaleType(ScaleType.CENTER_CROP);
				super.setImageBitmap(bitmap);
			} catch (Exception e) {
				LogUtils.e(e.toString());
			}
			// Runs even after a caught exception, so the parent re-lays out with whatever
			// parameters were applied.
			if (getParent()!=null) {
				getParent().requestLayout();
			}
		} else {
			super.setImageBitmap(bitmap);
		}
	}
	
	public void setImageBitmapParent(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
	}
	
	public void setImageDrawableParent(Drawable drawable){
		super.setImageDrawable(drawable);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		if(drawable != null && mFixedWidth != 0){
			try {
				// The intrinsic size replaces the bitmap size here; the height is derived the same
				// way as in setImageBitmap.
				float bw = drawable.getIntrinsicWidth();
				float bh = drawable.getIntrinsicHeight();
				int scaledHeight = (int) (mFixedWidth * bh / bw);
				RelativeLayout.LayoutParams params =  new RelativeLayout.LayoutParams(mFixedWidth, scaledHeight);
				this.setLayoutParams(params);
				this.setScaleType(ScaleType.CENTER_CROP);
				super.setImageDrawable(drawable);
			} catch (Exception e) {
				LogUtils.e(e.toString());
			}
			if (getParent()!=null) {
				getParent().requestLayout();
			}
		} else {
			super.setImageDrawable(drawable);
		}
	}
	
	public int getFixedWidth() {
		return mFixedWidth;
	}
	public void setFixedWidth(int width){
		this.mFixedWidth = width;
	}
}
