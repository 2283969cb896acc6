/*
 * Lets a coach pay the verification deposit through WeChat Pay or Alipay, then confirms the
 * payment with the server. afterInject shows the deposit from the passed VerifyCenter, registers
 * with EventBus and the WeChat API, and preselects WeChat. submit requests an order; onResponse
 * records tradeNo and hands the order to the WeChat SDK or payWithAlipay. The outcome returns
 * through onEvent or mHandler, and a success starts checkPayResult polling in onResponse until
 * status 2 opens RechargeDepositResultActivity. tradeNo, dialog and lastRequest carry state across
 * these callbacks.
 */
package com.ixmerex.coach.activities.personal.authorize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.lidroid.xutils.util.LogUtils;
import com.miteno.framework.view.CustomDialog;
import com.miteno.framework.view.MyToast;
import com.miteno.framework.view.ProgressDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.activities.personal.UserProtocolActivity;
import com.ixmerex.coach.event.PayCancelEvent;
import com.ixmerex.coach.event.PaySuccessEvent;
import com.ixmerex.coach.model.AlipayResponse;
import com.ixmerex.coach.model.CheckPayResultResponse;
import com.ixmerex.coach.model.VerifyCenter;
import com.ixmerex.coach.model.WxUnifiedPayResponse;
import com.ixmerex.coach.payutil.Constants;
import com.ixmerex.coach.payutil.PayResult;
import com.ixmerex.coach.payutil.PayUtils;
import com.ixmerex.coach.utils.Counter;
import com.ixmerex.coach.utils.RequestUtil;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

/**
 * 微信支付   支付宝
 */
public class RechargeCashDepositActivity extends TitleBarActivity implements Response.Listener {

    /**
     * platform, tradeType and eventType are passed unchanged in both the WeChat and the Alipay
     * order requests.
     */
    public static final int platform = 2;
    public static final RequestUtil.EventType eventType = RequestUtil.EventType.payDeposit;
    public static final RequestUtil.TradeType tradeType = RequestUtil.TradeType.payWithApp;

    @Bind(R.id.arcd_value)
    public TextView mRechargeValue;

    @Bind(R.id.arcd_submit)
    public Button mSubmit;

    @Bind(R.id.arcd_container)
    public LinearLayout mContainer;

    @Bind(R.id.recharge_group)
    public RadioGroup mPayGroup;
    @Bind(R.id.recharge_with_weixin)
    public RadioButton mPayWithWechat;
    @Bind(R.id.recharge_with_zhifubao)
    public RadioButton mPayWithAlipay;
    private CustomDialog.Builder builder;
    private VerifyCenter center;
    /**
     * This is the deposit as shown with the 元 unit. submit multiplies it by 100 before sending;
     * for example, 500 is sent as 50000.
     */
    private int cash;
    /**
     * Set by the radio listener. afterInject also assigns weiChat directly after performClick, so
     * a method is chosen before the first submit.
     */
    private PayUtils.PayStyle payStyle;

    private PayReq req;
    /**
     * Created as a field with this activity as context, and registered with Constants.APP_ID in
     * afterInject before any order can reach payWithWeChat.
     */
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("实名认证");

        // This registration is paired with unregister in onDestroy. onEvent receives every posted
        // object and filters it by type.
        EventBus.getDefault().register(this);

        center = (VerifyCenter) getIntent().getSerializableExtra("center");
        // center must be present in the intent; start puts it under the key center.
        cash = center.getDepositSum();
        mRechargeValue.setText(cash + "元");
        ((TextView) findViewById(R.id.recharge_cash_indic)).setText("为保证给学员提供更好更健康的魅力生活，在平台注册的老师需交人民币"+ cash + "元保证金......");

        req = new PayReq();
        msgApi.registerApp(Constants.APP_ID);

        mPayGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.recharge_with_zhifubao:
                        payStyle = PayUtils.PayStyle.alipay;
                        break;
                    case R.id.recharge_with_weixin:
                        payStyle = PayUtils.PayStyle.weiChat;
                        break;
                }
            }
        });
        // Clicking the WeChat button checks it and fires the listener above. The listener is
        // installed first so it sees this click.
        mPayWithWechat.performClick();
        payStyle = PayUtils.PayStyle.weiChat;
    }

    @OnClick(R.id.recharge_protocol)
    public void userProtocol(View v) {
        UserProtocolActivity.start(this, "支付协议", "payment.htm");
    }

    @OnClick(R.id.arcd_submit)
    public void submit(View v) {

        // The order reply arrives in onResponse as a WxUnifiedPayResponse or an AlipayResponse,
        // depending on the method chosen.
        switch (payStyle) {
            case alipay:
                RequestUtil.aliUnifiedPay(platform, tradeType, cash * 100, "交纳保证金", eventType, this, getLoadingView());
                break;
            case weiChat:
                RequestUtil.wxUnifiedPay(platform, tradeType, cash * 100, "交纳保证金", eventType, this, getLoadingView());
                break;
            default:
                MyToast.showBottom("请选择支付方式");
                break;
        }
        // The button is disabled once the tap is handled. The shown code re-enables it only on a
        // cancel event, a failed payment status, or an Alipay result other than 9000 or 8000.
        mSubmit.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * A success event triggers the first status check with the loading view. The polling that
     * follows in onResponse passes null instead.
     */
    public void onEvent(Object event) {
        if (event instanceof PaySuccessEvent) {
            RequestUtil.checkPayResult(tradeNo, this, getLoadingView());
            LogUtils.d("微信支付成功回调");

        } else if (event instanceof PayCancelEvent) {
            MyToast.showBottom("支付取消");
            mSubmit.setEnabled(true);
        }
    }

    /**
     * 启动
     *
     * @param context
     * @param center
     */
    public static void start(Context context, VerifyCenter center) {
        Intent intent = new Intent(context, RechargeCashDepositActivity.class);
        intent.putExtra("center", center);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_recharge_cash_deposit;
    }

    private ProgressDialog dialog;
    private long lastRequest;
    /**
     * Set from the order reply before the payment SDK starts, and read by every checkPayResult
     * call.
     */
    private String tradeNo;

    @Override
    public void onResponse(Object response) {
        if (response != null) {
            if (response instanceof WxUnifiedPayResponse) { //微信统一下单
                WxUnifiedPayResponse wxUnifiedPayResponse = (WxUnifiedPayResponse) response;
                tradeNo = wxUnifiedPayResponse.getOutTradeNo();
                PayUtils.payWithWeChat(req, wxUnifiedPayResponse, msgApi);

            } else if (response instanceof CheckPayResultResponse) {//检查支付结果
                CheckPayResultResponse checkPayResultResponse = (CheckPayResultResponse) response;
                LogUtils.d(checkPayResultResponse.toString());
                // Status 1 starts polling. The first status-1 reply shows the dialog and records
                // the time. A reply within one second of that time waits one second through
                // Counter before checking again, and a later reply checks at once.
                if (checkPayResultResponse.getPaystatus() == 1) {
                    if (dialog == null) {
                        // A single dialog is reused across polls. It is dismissed on status
                        // 2 or a failure.
                        dialog = ProgressDialog.show(this, "验证中...", false);
                    }

                    if (lastRequest == 0) {
                        lastRequest = new Date().getTime();
                    }
                    if ((new Date().getTime() - lastRequest) <= 1000) {
                        new Counter(0, 1, 1000, new Counter.CountListener() {
                            @Override
                            public void onCount(int currentCount) {
                            }

                            @Override
                            public void onCountOver() {
                                RequestUtil.checkPayResult(tradeNo, RechargeCashDepositActivity.this, null);
                            }
                        });
                    } else {
                        RequestUtil.checkPayResult(tradeNo, this, null);
                    }
                } else if (checkPayResultResponse.getPaystatus() == 2) {//支付成功
                    // Status 2 ends the polling: the dialog closes, and this screen finishes
                    // behind the result screen.
                    if (dialog != null) dialog.dismiss();
                    RechargeDepositResultActivity.start(this);
                    finish();
                } else {
                    // A failure closes the dialog and lets the coach pay again.
                    if (dialog != null) dialog.dismiss();
                    // Clearing dialog and lastRequest lets a later payment start polling with a
                    // fresh dialog and a fresh one-second delay.
                    dialog = null;
                    lastRequest = 0;
                    mSubmit.setEnabled(true);
                    MyToast.showBottom("支付失败");
                }

            }else  if ((response instanceof AlipayResponse) ) { //支付宝
                AlipayResponse alipayResponse = (AlipayResponse) response;
                tradeNo = alipayResponse.getTradeNo();
                payWithAlipay(alipayResponse);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void payWithAlipay(AlipayResponse response) {
        try {

            // Builds the order string from the signed content, then the URL-encoded signature in
            // double quotes, then the sign type. For example, content a=1 with signature x+y gives
            // a=1&sign="x%2By"&sign_type="RSA".
            String payInfo = response.getSignContent() + "&sign=" + "\"" + URLEncoder.encode(response.getSign(), "utf-8") + "\"" + "&" + getSignType();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(RechargeCashDepositActivity.this);
                    String result = alipay.pay(payInfo);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // PayTask.pay runs on a new thread. Its result string comes back as message 1 to
            // mHandler, which was created with this activity on the main thread.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (UnsupportedEncodingException e) {
        }
    }

    /**
     * Appended last to payInfo, with the type fixed to RSA.
     */
    public static String getSignType() {
        return "sign_type=" + "\"RSA\"";
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Both 9000 and 8000 lead to a server check of tradeNo, so the server's status
                    // decides whether the payment succeeded. Any other code is shown as a cancel
                    // and lets the coach try again.
                    if (TextUtils.equals(resultStatus, "9000")) {   //支付成功
                        RequestUtil.checkPayResult(tradeNo, RechargeCashDepositActivity.this, getLoadingView());
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        RequestUtil.checkPayResult(tradeNo, RechargeCashDepositActivity.this, getLoadingView());
                    } else {
                        Toast.makeText(RechargeCashDepositActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                        mSubmit.setEnabled(true);
                    }
                    break;
                }
            }
        }
    };
}
