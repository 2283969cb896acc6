/*
 * A refund request whose toString writes orderId, then the reason title and description
 * URL-encoded in UTF-8, then the token and user fields. Example: the title "a b" is sent as "a+b".
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Asks to refund an order, with the reason's title and description.
 */
public class OrderApplyRevokeRequest extends BaseInfoRequest {
    @JSONField(name = "orderId")
    private int orderId;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "description")
    private String description;

    public OrderApplyRevokeRequest(int orderId, String title, String description) {
        this.orderId = orderId;
        this.title = title;
        this.description = description;
    }

    @Override
    public String toString() {
        try {
            return "orderId=" + orderId + "&title=" + URLEncoder.encode(title, "utf-8")
                    + "&description=" + URLEncoder.encode(description, "utf-8") + "&" + super.toString();
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this null is not reached in practice.
            return null;
        }
    }
}
