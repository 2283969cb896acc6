/*
 * Reads every picture from the external media store in one query, newest first, and builds two
 * views at once: a flat list, and one bucket per folder. init must give the helper a context
 * before either getter first runs, because load queries through it. Both getters share load, so
 * refreshing through one getter also rebuilds the other's list.
 */
package com.ixmerex.coach.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ixmerex.coach.model.ImageBucket;
import com.ixmerex.coach.model.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the pictures on the device from the media store, all together or by folder.
 */
public class AlbumHelper {
    /**
     * A lazily made single instance, so every screen shares the same cached lists.
     */
    private static AlbumHelper instance;
    private Context context;
    private List<ImageItem> images;
    private List<ImageBucket> buckets;

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds both lists from scratch, and adds each picture to both, so a bucket holds the same
     * ImageItem objects as the flat list.
     */
    private void load() {
        images = new ArrayList<>();
        // Insertion order is kept, so folders appear in the order of their newest picture, because
        // the rows arrive sorted by date added, descending.
        Map<String, ImageBucket> byFolder = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor yields two empty lists rather than null, so callers can iterate without a
        // check.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.imagePath = cursor.getString(0);
                images.add(item);
                ImageBucket bucket = byFolder.get(cursor.getString(1));
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = cursor.getString(1);
                    bucket.imageList = new ArrayList<>();
                    byFolder.put(bucket.bucketName, bucket);
                }
                bucket.imageList.add(item);
                // count is kept equal to imageList.size() by increasing both for every row.
                bucket.count++;
            }
            cursor.close();
        }
        buckets = new ArrayList<>(byFolder.values());
    }

    /**
     * Every picture, newest first; refresh reads the media store again.
     */
    public List<ImageItem> getAllImagesBucketList(boolean refresh) {
        if (refresh || images == null) {
            load();
        }
        return images;
    }

    /**
     * Each bucket's pictures are in newest-first order, with the same refresh rule as the flat
     * list.
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        if (refresh || buckets == null) {
            load();
        }
        return buckets;
    }
}
