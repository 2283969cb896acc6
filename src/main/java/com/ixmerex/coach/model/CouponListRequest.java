/*
 * Form body for one coupon page: pageNow comes first, then BaseInfoRequest's fields, e.g.
 * "pageNow=2&token=...".
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One page of the coach's coupons.
 */
public class CouponListRequest extends BaseInfoRequest {
    @JSONField(name = "pageNow")
    private int pageNow;

    public CouponListRequest(int pageNow) {
        this.pageNow = pageNow;
    }

    @Override
    public String toString() {
        return "pageNow=" + pageNow + "&" + super.toString();
    }
}
