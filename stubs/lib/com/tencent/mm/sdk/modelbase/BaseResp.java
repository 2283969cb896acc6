package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for WeChat's answer to a request: errCode 0 is done, -2 cancelled by the user.
 */
public class BaseResp {
    public int errCode;
}
