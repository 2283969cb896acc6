/*
 * Holds the payment-signing result returned for an Alipay order, on top of the fields of
 * BaseResponse. It carries the signature, a status code, the trade number and the unsigned payload
 * the signature covers. fastjson binds each field to the key named in its annotation, so the key
 * strings must match the server's JSON exactly.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

public class AlipayResponse extends BaseResponse {

    /**
     * 签名
     */
    @JSONField(name = "sign")
    private String sign;

    /**
     * Bound to the JSON key exactly as spelled here, singStatus; the getter and setter use the
     * same spelling.
     */
    @JSONField(name = "singStatus")
    private int singStatus;
    /**
     * 交易号
     */
    @JSONField(name = "tradeNo")
    private String tradeNo;
    /**
     * 没有签名过的支付宝支付数据
     */
    @JSONField(name = "signContent")
    private String signContent;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getSingStatus() {
        return singStatus;
    }

    public void setSingStatus(int singStatus) {
        this.singStatus = singStatus;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getSignContent() {
        return signContent;
    }

    public void setSignContent(String signContent) {
        this.signContent = signContent;
    }

    @Override
    public String toString() {
        return "AlipayResponse{" +
                "sign='" + sign + '\'' +
                ", singStatus=" + singStatus +
                ", tradeNo='" + tradeNo + '\'' +
                ", signContent='" + signContent + '\'' +
                "} " + super.toString();
    }
}
