/*
 * Fills a caller-supplied WeChat PayReq from fixed constants and the server's unified-order
 * response. It then registers the app and sends the request through the given IWXAPI.
 */
package com.ixmerex.coach.payutil;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.ixmerex.coach.model.WxUnifiedPayResponse;

public class PayUtils {

	/**
	 * 微信支付
	 */
	public static void payWithWeChat(PayReq req,WxUnifiedPayResponse wxUnifiedPayResponse,IWXAPI msgApi){
		req.appId = Constants.APP_ID;
		req.partnerId = Constants.MCH_ID;
		req.packageValue = Constants.APP_SIGN;
		// Nonce, prepay id, timestamp and signature are copied as received from the server
		// response, not computed here.
		req.nonceStr = wxUnifiedPayResponse.getNoncestr();
		req.prepayId = wxUnifiedPayResponse.getPrepayid();
		req.timeStamp = wxUnifiedPayResponse.getTimestamp();
		req.sign = wxUnifiedPayResponse.getPaySign();
		// 将该app注册到微信
		msgApi.registerApp(Constants.APP_ID);
		// Sending comes after registration because the request goes out through the same msgApi
		// instance.
		msgApi.sendReq(req);
	}
	
	/**
	 * PayType [ weiChat,alipay ]
	 * @remarks 支付类型
	 *
	 */
	public enum PayStyle {
		weiChat,
		alipay
	}
}
