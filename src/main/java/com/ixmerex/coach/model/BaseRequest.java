/*
 * Holds the app version and platform tag that subclasses send in their form bodies. toString
 * renders both as URL-encoded parameters, each with a leading ampersand. The version is read from
 * SystemUtil when the object is created, and the platform defaults to T_ANDROID.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.miteno.framework.utils.SystemUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 基本信息实体类
 */
public class BaseRequest {

    /**
     * 版本号
     */
    @JSONField(name = "versionNo")
    private String versionNo = SystemUtil.getVersion();

    /**
     * 平台信息
     */
    @JSONField(name = "platform")
    private String platform = "T_ANDROID";

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Example with version "1.0": "&versionNo=1.0&platform=T_ANDROID". Subclasses append this
     * after their own trailing "&".
     */
    @Override
    public String toString() {
        // Stays null if UTF-8 is unsupported, and toString then returns null. Both fields must be
        // non-null for encode to run.
        String bind = null;
        try {
            bind = "&versionNo=" + URLEncoder.encode(versionNo,"UTF-8") +
                    "&platform=" + URLEncoder.encode(platform,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bind;
    }
}
