/*
 * Form body that names one order by orderId, followed by BaseInfoRequest's token and user fields.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Names one order to show or delete.
 */
public class OrderOtherOpRequest extends BaseInfoRequest {
    @JSONField(name = "orderId")
    private int orderId;

    public OrderOtherOpRequest(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "orderId=" + orderId + "&" + super.toString();
    }
}
