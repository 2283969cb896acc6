package com.ixmerex.coach.model;

import java.util.List;

/**
 * 封装图片文件夹信息的实体类
 */

public class ImageBucket {
    /**
     * 文件夹内图片个数
     */
    public int count = 0;

    /**
     * 文件夹名称
     */
    public String bucketName;

    /**
     * 文件夹内图片列表
     */
    public List<ImageItem> imageList;
}
