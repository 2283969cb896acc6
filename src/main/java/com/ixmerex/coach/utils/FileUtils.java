/*
 * Gives paths inside the app's own folder on external storage, and creates folders beneath it when
 * needed.
 */
package com.ixmerex.coach.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * The app's folder on the external storage, where taken and composed pictures are saved.
 */
public class FileUtils {
    /**
     * Ends with a separator, so names are appended directly: "a.jpg" becomes the folder path plus
     * "a.jpg".
     */
    public static final String SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "ixmerex" + File.separator;

    public static boolean isFileExist(String fileName) {
        return new File(SDPATH + fileName).exists();
    }

    public static File createSDDir(String dirName) throws IOException {
        File dir = new File(SDPATH + dirName);
        // An existing folder is returned as it is; an IOException is thrown only when the folder
        // is missing and mkdirs fails.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return dir;
    }
}
