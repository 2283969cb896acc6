/*
 * Runs a phone-number-plus-SMS-code login screen. Two text watchers gate the buttons: the code
 * button enables at an 11-character number, and submit enables once the code also reaches 6
 * characters. getVerifyCode and submit validate the number with checkInput, set flag so
 * showLoadingView picks the right progress text, and send a request with this activity as both
 * listener and loading view. onResponse tells the replies apart by type: a LoginResponse with
 * status 1 stores the session and opens MainActivity, while any other BaseResponse marks the code
 * as sent and starts a 60-step countdown on the code button.
 */
package com.ixmerex.coach.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.LoadingView;
import com.miteno.framework.view.MyToast;
import com.miteno.framework.view.ProgressDialog;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.personal.UserProtocolActivity;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.model.LoginResponse;
import com.ixmerex.coach.utils.Counter;
import com.ixmerex.coach.utils.RequestUtil;

public class LoginActivity extends TitleBarActivity implements Response.Listener, LoadingView
{
    /**
     * Values for flag; showLoadingView shows a dialog for LOGIN and VERIFY, and nothing for
     * REGISTER.
     */
    public static final int LOGIN = 837;
    public static final int VERIFY = 838;
    public static final int REGISTER = 839;
    @Bind(R.id.login_et_tel)
    public EditText mEtTel;
    @Bind(R.id.login_et_verify_code)
    public EditText mEtVerifyCode;
    @Bind(R.id.login_btn_verify_code)
    public Button mBtnVerifyCode;
    @Bind(R.id.login_btn_submit)
    public Button mBtnSubmit;
    private ProgressDialog progressDialog;
    /**
     * Set just before each request so the loading view matches the request in flight.
     */
    private int flag;
    /**
     * Holds the number last read by checkInput or by the tel watcher's 11-character branch; submit
     * and the login reply both save it.
     */
    private String account;
    private String verifyCode;
    /**
     * Becomes true only when a code-send reply arrives and is never set back to false in this
     * class, so later submits skip the code-request check.
     */
    private boolean isVerified = false;

    @Override
    public int getLayoutRes()
    {
        return R.layout.activity_login;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState)
    {
        super.afterInject(savedInstanceState);
        setTitle("登录");
        // Prefills the saved number. The watcher only reacts to later edits, so an 11-character
        // prefill has to enable the code button here.
        mEtTel.setText(MyApp.getInstance().getTel());
        if (StringUtil.getInput(mEtTel).length() == 11)
        {
            setBtnVerifyEnable(true);
        }
        mEtTel.addTextChangedListener(new TextWatcher()
        {
            private CharSequence temp;//监听前的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置
            private final int charMaxNum = 11;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                temp = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
            @Override
            public void afterTextChanged(Editable s)
            {
                editStart = mEtTel.getSelectionStart();
                editEnd = mEtTel.getSelectionEnd();
                // Input over 11 characters removes the character just before the cursor, so a 12th
                // typed digit is taken back out.
                if (temp.length() > charMaxNum)
                {
                    s.delete(editStart - 1, editEnd);
                    setBtnVerifyEnable(true);
                    int tempSelection = editStart;
                    mEtTel.setText(s);
                    mEtTel.setSelection(tempSelection);

                }else if (temp.length() == charMaxNum){
                    account = temp.toString();
                    setBtnVerifyEnable(true);
                    if(mEtVerifyCode.getText().toString().trim().length() == 6){
                        setBtnSubmitEnable(true);
                    }
                }else if(temp.length() < charMaxNum){
                    setBtnVerifyEnable(false);
                    setBtnSubmitEnable(false);
                }
            }
        });

        // The same scheme with a limit of 6, but it only controls the submit button.
        mEtVerifyCode.addTextChangedListener(new TextWatcher()
        {
            private CharSequence temp;//监听前的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置
            private final int charMaxNum = 6;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s)
            {
                editStart = mEtVerifyCode.getSelectionStart();
                editEnd = mEtVerifyCode.getSelectionEnd();

                if (temp.length() > charMaxNum) {
                    s.delete(editStart - 1, editEnd);
                    setBtnSubmitEnable(true);
                    int tempSelection = editStart;
                    mEtVerifyCode.setText(s);
                    mEtVerifyCode.setSelection(tempSelection);
                }else if(temp.length() == charMaxNum){
                    setBtnSubmitEnable(true);
                }else if(temp.length() < charMaxNum){
                    setBtnSubmitEnable(false);
                }
            }
        });

    }

    @OnClick(R.id.login_tv_user_protocol)
    public void protocol(View v)
    {
        // Opens the user agreement page with its screen title and page file name.
        UserProtocolActivity.start(this,"用户协议","agreement.htm");
    }

    @OnClick(R.id.login_btn_submit)
    public void submit(View v)
    {
        // Login goes ahead only when the number passes checkInput, StringUtil.isNull does not
        // report the code field as empty, and a code has been sent; otherwise a toast asks the
        // user to get a code first.
        if (checkInput())
        {
            if (!StringUtil.isNull(mEtVerifyCode))
            {
                if (!isVerified)
                {
                    MyToast.showBottom("请获取验证码");
                } else
                {
                    // The number is saved before the request, so it is kept even if the login
                    // later fails.
                    MyApp.getInstance().saveUserTel(account);
                    flag = LOGIN;
                    verifyCode = StringUtil.getInput(mEtVerifyCode);
                    // Long.valueOf cannot fail here because checkInput has just matched exactly 11
                    // digits.
                    RequestUtil.login(Long.valueOf(account), verifyCode, this, this);
                }
            }
        }
    }

    /**
     * Besides returning the result, this refreshes account from the field and shows the
     * invalid-number toast on a mismatch.
     */
    private boolean checkInput()
    {
        boolean valid;
        account = StringUtil.getInput(mEtTel);
        // Accepts 11 digits starting 13x, 18x, or 15x with x any digit but 4; for example
        // 13812345678 passes and 15412345678 fails.
        if(account.matches("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$"))
        {
            valid = true;
        } else
        {
            valid = false;
            MyToast.errorMiddle(getString(R.string.cellphone_invalid));
        }
        return valid;
    }

    @OnClick(R.id.login_btn_verify_code)
    public void getVerifyCode(View v)
    {
        if (checkInput())
        {
            flag = VERIFY;
            // flag is set before sending so showLoadingView shows the get-code text.
            RequestUtil.sendVerifyCode(Long.valueOf(account), RequestUtil.VerifyType.login, this, this);
        }
    }

    @Override
    public void onResponse(Object response)
    {
        if(response != null)
        {
            // The LoginResponse test comes first; the else branch then treats any other
            // BaseResponse as the reply to the code request.
            if(response instanceof LoginResponse)
            {
                LoginResponse loginResponse = (LoginResponse)response;
                // Any status other than 1 leaves the screen unchanged, with no message.
                if(loginResponse.getStatus() == 1)
                {
                    // Cached user info is cleared so data from an earlier account is not shown
                    // with the new login.
                    MyApp.getInstance().setUserInfo(null);
                    MyApp.getInstance().setLoginResponse(loginResponse);
                    MyApp.getInstance().saveUserTel(account);
                    MainActivity.start(this);
                    // Finishing removes the login screen, so back from the main screen does not
                    // return here.
                    finish();
                }
            }else if (response instanceof BaseResponse){
                isVerified = true;
                // Each tick sets the label to 60 minus the count, so at count 15 it reads
                // 重新获取(45), and keeps the button disabled; onCountOver restores the label and
                // enables the button.
                new Counter(0, 60, 1000, new Counter.CountListener()
                {
                    @Override
                    public void onCount(int currentCount)
                    {
                        mBtnVerifyCode.setText("重新获取(" + (60 - currentCount) + ")");
                        setBtnVerifyEnable(false);
                    }

                    @Override
                    public void onCountOver()
                    {
                        mBtnVerifyCode.setText("获取验证码");
                        setBtnVerifyEnable(true);
                    }
                });
            }
        }
    }

    /**
     * Used by the watchers and by the countdown; a disabled button also gets the dimmed text
     * colour.
     */
    public void setBtnVerifyEnable(Boolean enable){
        if(enable){
            mBtnVerifyCode.setTextColor(getResources().getColor(R.color.white));
        }else{
            mBtnVerifyCode.setTextColor(getResources().getColor(R.color.transparent_30));
        }
        mBtnVerifyCode.setEnabled(enable);
    }

    public void setBtnSubmitEnable(Boolean enable){
        if(enable){
            mBtnSubmit.setTextColor(getResources().getColor(R.color.white));
        }else{
            mBtnSubmit.setTextColor(getResources().getColor(R.color.transparent_30));
        }
        mBtnSubmit.setEnabled(enable);
    }

    public static void start(Context context)
    {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Picks the progress text from flag; REGISTER or any other value shows no dialog and leaves
     * progressDialog as it was.
     */
    @Override
    public void showLoadingView()
    {
        switch (flag)
        {
            case LOGIN:
                progressDialog = ProgressDialog.show(this, "正在登陆...", true);
                break;
            case VERIFY:
                progressDialog = ProgressDialog.show(this, "正在获取验证码", true);
                break;
            case REGISTER:
                break;
        }
    }

    @Override
    public void hideLoadingView()
    {
        // No dialog may exist yet, for example when flag was REGISTER, hence the null check.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }
}
