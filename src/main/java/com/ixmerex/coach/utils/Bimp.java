package com.ixmerex.coach.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers for the pictures picked on the device.
 */
public class Bimp {
    private static final int MAX_SIDE = 1024;

    /**
     * The picture at the path, scaled down by powers of two until neither side exceeds 1024
     * pixels; null when it can't be read.
     */
    public static Bitmap getCompressedImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
