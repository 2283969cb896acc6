/*
 * Carries an order id and an isClear flag as a request built on BaseInfoRequest; fastjson uses the
 * two annotated fields, and toString renders them as a query string followed by the inherited
 * part.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderFormClearRequest extends BaseInfoRequest {
    @JSONField(name = "orderId")
    private int orderId;
    @JSONField(name = "isClear")
    private int isClear;

    public OrderFormClearRequest(int orderId, int isClear) {
        this.orderId = orderId;
        this.isClear = isClear;
    }

    public int getIsClear() {
        return isClear;
    }

    public void setIsClear(int isClear) {
        this.isClear = isClear;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // With orderId 12 and isClear 1, this builds orderId=12&isClear=1& and then appends
        // super.toString().
        final StringBuilder sb = new StringBuilder("");
        sb.append("orderId=").append(orderId);
        sb.append("&isClear=").append(isClear);
        sb.append("&").append(super.toString());
        return sb.toString();
    }
}
