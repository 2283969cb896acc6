/*
 * Receives WeChat's payment result intent, hands it to the WeChat API, and turns the reply into an
 * EventBus event for the paying screen. It shows no layout and finishes right after handling the
 * intent.
 */
package com.ixmerex.coach.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ixmerex.coach.event.PayCancelEvent;
import com.ixmerex.coach.event.PaySuccessEvent;
import com.ixmerex.coach.payutil.Constants;

import de.greenrobot.event.EventBus;

/**
 * Where WeChat answers a payment: tells the paying screen through EventBus, paid or not, and
 * closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this activity as the handler, so the parsed reply arrives in onResp.
        WXAPIFactory.createWXAPI(this, Constants.APP_ID).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only error code 0 counts as paid; every other code, failure as well as a cancel, posts
        // PayCancelEvent.
        EventBus.getDefault().post(resp.errCode == 0 ? new PaySuccessEvent() : new PayCancelEvent());
    }
}
