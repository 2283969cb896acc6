/*
 * Broadcast receiver that, for every broadcast it gets, creates a WeChat API handle on the given
 * context and registers Constants.APP_ID with it.
 */
package com.ixmerex.coach.payutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 将该app注册到微信
 */
public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 将该app注册到微信
		WXAPIFactory.createWXAPI(context, null).registerApp(Constants.APP_ID);
	}
}
