/*
 * A reply whose orderForm key fastjson parses into an OrderForm; the field is null when the key is
 * absent.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One order in full.
 */
public class OrderShowResponse extends BaseResponse {
    @JSONField(name = "orderForm")
    private OrderForm orderForm;

    public OrderForm getOrderForm() {
        return orderForm;
    }

    public void setOrderForm(OrderForm orderForm) {
        this.orderForm = orderForm;
    }
}
