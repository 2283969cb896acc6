/*
 * Runs a two-step phone registration: send a verification code to the typed number, then submit
 * that code together with an invite code. Text watchers on the phone and code inputs enable or
 * disable the two buttons by input length, and the phone watcher keeps `account` current.
 * getVerifyCode and submit both check `account` against a mobile-number pattern, then set `flag`
 * so that showLoadingView can pick its dialog text before the request goes out, with this activity
 * as listener and loading view. onResponse tells a registration result (store the session, open
 * the main screen) apart from any other response (mark the code as sent and run a countdown).
 * submit only sends once a verify-code response has set `isVerified`.
 */
package com.ixmerex.coach.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.lidroid.xutils.util.LogUtils;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.LoadingView;
import com.miteno.framework.view.MyToast;
import com.miteno.framework.view.ProgressDialog;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.personal.UserProtocolActivity;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.model.LoginResponse;
import com.ixmerex.coach.model.RegisterResponse;
import com.ixmerex.coach.utils.Counter;
import com.ixmerex.coach.utils.RequestUtil;

public class RegisterActivity extends TitleBarActivity
        implements Response.Listener<BaseResponse>, LoadingView {

    /**
     * Holds the phone number only while the phone field has exactly 11 characters; otherwise it is
     * null, and checkInput then rejects it.
     */
    private String account;
    private String verifyCode;
    private String inviteCode;
    /**
     * Starts at -1, which matches neither case in showLoadingView; it is set to VERIFY or REGISTER
     * just before the matching request.
     */
    private int flag = -1;
    /**
     * Set only in onResponse when a response that is not a RegisterResponse arrives, that is after
     * a code was sent; it is never reset.
     */
    private boolean isVerified = false;

    private ProgressDialog progressDialog;

    @Bind(R.id.register_et_tel)
    EditText mEtTel;
    @Bind(R.id.register_et_invite_code)
    EditText mEtInviteCode;
    @Bind(R.id.register_et_verify_code)
    EditText mEtVerifyCode;
    @Bind(R.id.register_btn_verify_code)
    Button mBtnVerifyCode;
    @Bind(R.id.register_btn_submit)
    Button mBtnSubmit;

    /**
     * Opens the protocol page, passing a screen title and the name of the page file to load.
     */
    @OnClick(R.id.register_tv_user_protocol)
    public void userProtocol(View view) {
        UserProtocolActivity.start(this, "用户协议", "agreement.htm");
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("注册");
        // Caps the phone input at 11 characters and enables the verify-code button only at that
        // length.
        mEtTel.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private final int charMaxNum = 11;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the CharSequence passed in before the edit; afterTextChanged reads its
                // length to choose a branch.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = mEtTel.getSelectionStart();
                editEnd = mEtTel.getSelectionEnd();
                // Too long: the character just before the cursor is deleted and the cursor is put
                // back at the saved start. setText runs the watchers again on the trimmed text.
                if (temp.length() > charMaxNum) {
                    s.delete(editStart - 1, editEnd);
                    mBtnVerifyCode.setEnabled(true);
                    mBtnVerifyCode.setTextColor(getResources().getColor(R.color.white));
                    int tempSelection = editStart;
                    mEtTel.setText(s);
                    mEtTel.setSelection(tempSelection);
                } else if (temp.length() == charMaxNum) {
                    // `account` is written only when the length is exactly 11. Shortening the
                    // number disables the button and forgets it.
                    account = temp.toString();
                    mBtnVerifyCode.setEnabled(true);
                    mBtnVerifyCode.setTextColor(getResources().getColor(R.color.white));
                } else if (temp.length() < charMaxNum) {
                    account = null;
                    mBtnVerifyCode.setEnabled(false);
                    mBtnVerifyCode.setTextColor(getResources().getColor(R.color.transparent_30));
                }
            }
        });
        // Same pattern as the phone watcher with a cap of 6, but it gates the submit button
        // instead. It stores nothing, because submit reads the code straight from the field.
        mEtVerifyCode.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private final int charMaxNum = 6;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = mEtVerifyCode.getSelectionStart();
                editEnd = mEtVerifyCode.getSelectionEnd();
                if (temp.length() > charMaxNum) {
                    s.delete(editStart - 1, editEnd);
                    mBtnSubmit.setEnabled(true);
                    mBtnSubmit.setTextColor(getResources().getColor(R.color.white));
                    int tempSelection = editStart;
                    mEtVerifyCode.setText(s);
                    mEtVerifyCode.setSelection(tempSelection);
                } else if (temp.length() == charMaxNum) {
                    mBtnSubmit.setEnabled(true);
                    mBtnSubmit.setTextColor(getResources().getColor(R.color.white));
                } else if (temp.length() < charMaxNum) {
                    mBtnSubmit.setEnabled(false);
                    mBtnSubmit.setTextColor(getResources().getColor(R.color.transparent_30));
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_register;
    }

    @OnClick(R.id.register_btn_submit)
    public void submit(View view) {
        // checkInput fails when `account` is null, so the phone number must first have reached 11
        // characters.
        if (checkInput()) {
            // Set before the branch, so REGISTER is chosen for the loading dialog even when one of
            // the toasts below ends the attempt.
            flag = LoginActivity.REGISTER;
            verifyCode = StringUtil.getInput(mEtVerifyCode);
            inviteCode = StringUtil.getInput(mEtInviteCode);
            if (!isVerified) {
                MyToast.showBottom("请获取验证码");
            } else if (StringUtil.isNull(verifyCode) || StringUtil.isNull(inviteCode)) {
                MyToast.showBottom("邀请码或者验证码不能为空");
            } else {
                // `account` has passed the pattern in checkInput, so it is 11 digits and
                // Long.valueOf can parse it.
                RequestUtil.register(Long.valueOf(account), verifyCode, inviteCode, this, this);
            }
        }
    }

    /**
     * The pattern needs 1, then 3 with any digit, 5 with a digit other than 4, or 8 with any
     * digit, then eight more digits, which makes 11 in all. For example "13812345678" passes,
     * while "15412345678" fails on the 4.
     */
    private boolean checkInput() {
        boolean valid = true;
        if (account == null || !account.matches("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$")) {
            valid = false;
            MyToast.errorBottom(getString(R.string.cellphone_invalid));
        }
        return valid;
    }


    @OnClick(R.id.register_btn_verify_code)
    public void getVerifyCode(View view) {
        if (checkInput()) {
            flag = LoginActivity.VERIFY;
            // The verification-code request is sent with the register type. Its success reaches
            // onResponse as a plain BaseResponse.
            RequestUtil.sendVerifyCode(Long.valueOf(account), RequestUtil.VerifyType.register, this, this);
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            // The RegisterResponse test must come first, because the second test catches every
            // other non-null response.
            if (response instanceof RegisterResponse) {
                MyApp.getInstance().setUserInfo(null);
                RegisterResponse registerResponse = (RegisterResponse) response;
                // Builds a login session from the registration token and user id, so the user is
                // signed in without a separate login call.
                LoginResponse loginResponse = new LoginResponse(registerResponse.getToken(), registerResponse.getUserId());
                if (MyApp.getInstance().getLoginResponse() != null) {
                    LogUtils.d("before" + MyApp.getInstance().getLoginResponse().toString());
                }
                MyApp.getInstance().setLoginResponse(loginResponse);
                LogUtils.d("after" + loginResponse);
                // Stores the phone number that registered; `account` still holds it, because the
                // field could not change while the request ran.
                MyApp.getInstance().saveUserTel(account);
                MyApp.getInstance().setUserInfo(null);
                MainActivity.start(this);
                finish();
            } else if (response instanceof BaseResponse) {
                isVerified = true;
                mBtnVerifyCode.setEnabled(false);
                // The button stays disabled until onCountOver enables it again. onCount shows 60
                // minus the current count, so a count of 1 displays "(59)".
                new Counter(1, 60, 1000, new Counter.CountListener() {
                    @Override
                    public void onCount(int currentCount) {
                        mBtnVerifyCode.setText("重新获取" + '(' + (60 - currentCount) + ')');
                        mBtnVerifyCode.setTextColor(getResources().getColor(R.color.transparent_30));
                    }

                    @Override
                    public void onCountOver() {
                        mBtnVerifyCode.setText("获取验证码");
                        mBtnVerifyCode.setTextColor(getResources().getColor(R.color.white));
                        mBtnVerifyCode.setEnabled(true);

                    }
                });
            }
        }
    }

    @Override
    public void showLoadingView() {
        // VERIFY and REGISTER each get their own text and a different boolean for
        // ProgressDialog.show; any other flag value creates no dialog.
        switch (flag) {
            case LoginActivity.VERIFY:
                progressDialog = ProgressDialog.show(this, "正在获取验证码", true);
                break;
            case LoginActivity.REGISTER:
                progressDialog = ProgressDialog.show(this, "正在提交注册信息...", false);
                break;
        }
    }


    @Override
    public void hideLoadingView() {
        // Dismisses the dialog that the last showLoadingView created, so it must run after a show
        // that matched a flag case.
        progressDialog.dismiss();
    }

}
