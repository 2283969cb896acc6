/*
 * Sends an introduction text and a functionclassess value. Both are set in the constructor, and
 * toString URL-encodes them as UTF-8 into a query string ending with the BaseInfoRequest text.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UpdateIntroductionRequest extends BaseInfoRequest {
    /**
     * introduction : string
     * functionclassess : string
     */

    @JSONField(name = "introduction")
    private String introduction;
    @JSONField(name = "functionclassess")
    private String functionclassess;

    public UpdateIntroductionRequest(String introduction, String functionclassess) {
        this.introduction = introduction;
        this.functionclassess = functionclassess;
    }

    @Override
    public String toString() {
        try {
            // URLEncoder turns spaces into + and non-ASCII characters into percent-encoded UTF-8
            // bytes, so 'a b' becomes a+b. A null value throws NullPointerException. An encoding
            // failure prints the trace and returns null.
            return "introduction=" + URLEncoder.encode(introduction, "utf-8") + "&" +
                    "functionclassess=" + URLEncoder.encode(functionclassess, "utf-8") + "&" + super.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
