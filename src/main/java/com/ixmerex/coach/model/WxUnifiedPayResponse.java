/*
 * Holds the pay order the server creates for WeChat Pay, filled by fastjson from the keys named in
 * each annotation. The nonce, prepay id, timestamp and signature are handed on, unchanged, to the
 * WeChat payment request. Because the signature covers those values, changing any of them makes
 * the request fail. outTradeNo is the merchant's own order number.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A WeChat pay order made by the server, with the signed fields the payment request carries.
 */
public class WxUnifiedPayResponse extends BaseResponse {
    @JSONField(name = "noncestr")
    private String noncestr;
    @JSONField(name = "prepayid")
    private String prepayid;
    /**
     * Kept as a string, exactly as the server signed it, so the signed text is passed on without
     * conversion.
     */
    @JSONField(name = "timestamp")
    private String timestamp;
    @JSONField(name = "paySign")
    private String paySign;
    @JSONField(name = "outTradeNo")
    private String outTradeNo;

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
