/*
 * Declares a withdrawal screen with one balance text view, six input fields and two buttons.
 * WithDrawActivity$$ViewBinder fills these fields from the layout returned by getLayoutRes and
 * routes the button clicks to getVerify and submit.
 */
package com.ixmerex.coach.activities.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;

/**
 * @功能 提现页面
 */
public class WithDrawActivity extends TitleBarActivity {
    /**
     * The bound fields are public so the binder can assign them directly from outside this class.
     */
    @Bind(R.id.aww_bal_cash)
    public TextView mBalCash;
    @Bind(R.id.aww_cash)
    public EditText mCash;
    @Bind(R.id.aww_bank)
    public EditText mBank;
    @Bind(R.id.aww_open_account_bank)
    public EditText mOpenAccountBank;
    @Bind(R.id.aww_no)
    public EditText mNo;
    @Bind(R.id.aww_tel)
    public EditText mTel;
    @Bind(R.id.aww_verify)
    public EditText mVerify;
    @Bind(R.id.aww_btn_verify)
    public Button mGetVerify;
    @Bind(R.id.aww_submit)
    public Button mSubmit;

    @OnClick(R.id.aww_btn_verify)
    public void getVerify(View v) {

    }

    @OnClick(R.id.aww_submit)
    public void submit(View v) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_wallet_withdraw;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // The base class setup runs first, and then the title bar text is set.
        super.afterInject(savedInstanceState);
        setTitle("钱包");
    }
}
