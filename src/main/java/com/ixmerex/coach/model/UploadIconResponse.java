/*
 * Holds the server's answer to a picture upload, which is the single URL fastjson reads from the
 * "url" key.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Where an uploaded picture is served.
 */
public class UploadIconResponse extends BaseResponse {
    @JSONField(name = "url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
