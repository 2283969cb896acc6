/*
 * Carries a trade number and writes it first in the form body as out_trade_no, followed by the
 * token and user fields.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks whether a pay order has been paid.
 */
public class CheckPayResultRequest extends BaseInfoRequest {
    @JSONField(name = "out_trade_no")
    private String outTradeNo;

    public CheckPayResultRequest(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    @Override
    public String toString() {
        return "out_trade_no=" + outTradeNo + "&" + super.toString();
    }
}
