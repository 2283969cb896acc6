package com.ixmerex.coach.model;

/**
 * A picture on the device.
 */
public class ImageItem {
    public String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
