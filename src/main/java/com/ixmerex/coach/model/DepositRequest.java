/*
 * Form body for one page of withdrawals: pageNow comes first, then BaseInfoRequest's fields, e.g.
 * "pageNow=1&token=...".
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One page of the coach's withdrawals.
 */
public class DepositRequest extends BaseInfoRequest {
    @JSONField(name = "pageNow")
    private int pageNow;

    public DepositRequest(int pageNow) {
        this.pageNow = pageNow;
    }

    @Override
    public String toString() {
        return "pageNow=" + pageNow + "&" + super.toString();
    }
}
