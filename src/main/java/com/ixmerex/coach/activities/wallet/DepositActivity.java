/*
 * Runs the withdrawal screen. On creation it asks the server for the user's withdrawable income,
 * the withdrawal cap and any pending transfer, then fills the labels from the reply. The button
 * sends a withdrawal request. Both requests report to the same onResponse, which tells them apart
 * by the reply's runtime type. While a withdrawal request is out the button cannot be clicked, and
 * any reply makes it clickable again and closes the loading dialog.
 */
package com.ixmerex.coach.activities.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.miteno.framework.view.CustomDialog;
import com.miteno.framework.view.LoadingView;
import com.miteno.framework.view.ProgressDialog;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.model.DepositResponse;
import com.ixmerex.coach.model.Transfers;
import com.ixmerex.coach.utils.RequestUtil;

public class DepositActivity extends TitleBarActivity implements Response.Listener<BaseResponse>,
        LoadingView {

    @Bind(R.id.tv_usable_money)
    TextView tv_usable_money;

    @Bind(R.id.tv_deposit_time)
    TextView tv_deposit_time;

    @Bind(R.id.tv_deposit_hint)
    TextView tv_deposit_hint;

    @Bind(R.id.tv_limit_money)
    TextView tv_limit_money;

    @Bind(R.id.btn_deposit_getmoney)
    Button btn_deposit_getmoney;

    @Bind(R.id.ll_time_hint)
    LinearLayout ll_time_hint;

    @Bind(R.id.ll_min_money)
    LinearLayout ll_min_money;

    private CustomDialog handlingDialog;

    private CustomDialog successDialog;

    /**
     * Set by showLoadingView and dismissed by both hideLoadingView and onResponse, so it is null
     * until a loading dialog has been shown.
     */
    private ProgressDialog progressDialog;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_deposit;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        setTitle("提现");
        // 请求当前用户提现信息
        RequestUtil.queryMoneyCount(this, this);
    }

    /**
     * A missing transfers record is treated as status 3, which never matches the status-1 test
     * below, so no dialog opens. Example: income 250.0 with maxTransfers "200" shows ll_time_hint
     * and hides ll_min_money. Income 150.0, or exactly 200.0, does the reverse.
     */
    private void checkState(DepositResponse response) {

        Transfers transfers = response.getTransfers();
        double income = response.getIncome();
        String maxTransfers = response.getMaxTransfers();
        int status;
        if (transfers == null) {
            status = 3;
        } else {
            status = transfers.getStatus();
        }
        // Concatenating a double uses Java's default double formatting, so an income of 100 shows
        // as "100.0".
        tv_usable_money.setText(income + "");

        tv_limit_money.setText(maxTransfers + "元");

        // maxTransfers must be a whole-number string. Integer.parseInt throws
        // NumberFormatException for null or for a decimal such as "200.5".
        if (income > Integer.parseInt(maxTransfers)) {
            ll_time_hint.setVisibility(View.VISIBLE);
            ll_min_money.setVisibility(View.GONE);
        } else {
            ll_time_hint.setVisibility(View.GONE);
            ll_min_money.setVisibility(View.VISIBLE);
        }

        // Status 1 opens a dialog that cannot be cancelled. Its only button dismisses it and
        // finishes the activity, so the user leaves the screen instead of submitting another
        // withdrawal.
        if (status == 1) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setMessage("提现处理中...");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            handlingDialog = builder.create(false);
            handlingDialog.setCancelable(false);
            handlingDialog.show();
        }
    }

    @OnClick(R.id.btn_deposit_getmoney)
    public void getMoney(View v) {
        // Only onResponse makes the button clickable again, so it stays blocked until a reply
        // reaches this listener.
        btn_deposit_getmoney.setClickable(false);
        RequestUtil.requestMoney(this, this);
    }

    @Override
    public void onResponse(BaseResponse response) {
        btn_deposit_getmoney.setClickable(true);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (response != null) {
            // Every reply arrives typed as BaseResponse, so the DepositResponse test has to come
            // first. The second branch then takes any other non-null reply as the withdrawal's
            // success.
            if (response instanceof DepositResponse) {
                // 请求当前用户提现信息	返回数据
                checkState((DepositResponse) response);
            } else if (response instanceof BaseResponse) {
                // 请求用户提现	返回数据
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("提现成功，预计1-3个工作日到账!");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                // Like the pending dialog, the success dialog cannot be cancelled, and its button
                // closes the whole screen.
                successDialog = builder.create(false);
                successDialog.setCancelable(false);
                successDialog.show();
            }
        }
    }

    @Override
    public void showLoadingView() {
        // Each call overwrites the reference, so only the most recently shown dialog is dismissed
        // later.
        progressDialog = ProgressDialog.show(this, "验证中...", false);
    }

    @Override
    public void hideLoadingView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A plain Intent with no extras is enough, because the screen fetches its own data in
     * afterInject.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DepositActivity.class);
        context.startActivity(intent);
    }
}
