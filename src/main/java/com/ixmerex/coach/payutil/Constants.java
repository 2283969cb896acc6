/*
 * Holds the WeChat app and merchant identifiers and the package value that PayUtils copies into
 * each payment request, plus retry and socket timeout settings.
 */
package com.ixmerex.coach.payutil;

public class Constants {
	// APP_ID 替换为你的应用从官方网站申请到的合法appID
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String MCH_ID = "YOUR_WECHAT_MCH_ID";
	public static final String APP_SIGN = "Sign=WXPay";
	
	
	
	public static final int MAX_RETRIES = 0;
	public static final int CUD_SOCKET_TIMEOUT = 10000;
	public static final int R_SOCKET_TIMEOUT = 5000;
}
