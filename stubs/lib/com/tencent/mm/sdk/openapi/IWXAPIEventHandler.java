package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for WeChat's callback, implemented by the app's wxapi.WXPayEntryActivity.
 */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
