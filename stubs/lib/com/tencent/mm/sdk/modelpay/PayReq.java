package com.tencent.mm.sdk.modelpay;

/**
 * Stand-in for WeChat's payment request: the fields of the server's signed pay order.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
