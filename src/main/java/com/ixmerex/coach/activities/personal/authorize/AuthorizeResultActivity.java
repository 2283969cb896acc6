/*
 * Shows a coach's submitted identity verification: name, sex, phone, ID number, an optional
 * deposit row and up to three photos. It then sets the submit button according to the verifyCode
 * passed in the launch intent. afterInject reads verifyCode and requests the data, and onResponse
 * fills the views and stores center and imageUrls, which the photo taps and submit read later. A
 * photo tap opens ImageGallery at index 0, 1 or 2 only once enough URLs are loaded. submit opens
 * RechargeCashDepositActivity with center for codes 4 and 5, and it closes this screen every time.
 */
package com.ixmerex.coach.activities.personal.authorize;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.CustomDialog;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.ImageGallery;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.model.VerifyCenter;
import com.ixmerex.coach.model.VerifyShowResponse;
import com.ixmerex.coach.utils.HttpUtil;
import com.ixmerex.coach.utils.RequestUtil;

import java.util.ArrayList;

public class AuthorizeResultActivity extends TitleBarActivity implements Response.Listener {

    @Bind(R.id.aur_username)
    public TextView mUserName;

    @Bind(R.id.aur_sex)
    public TextView mSex;

    @Bind(R.id.aur_tel)
    public TextView mTel;

    @Bind(R.id.aur_id_no)
    public TextView mIDCard;
    @Bind(R.id.aur_security_value)
    public TextView mSecurityCash;
    @Bind(R.id.aur_zhengmian_icon)
    public RoundedImageView mIdZhengmian;
    @Bind(R.id.aur_fanmian_icon)
    public RoundedImageView mIdFanmian;
    @Bind(R.id.aur_shouchi_icon)
    public RoundedImageView mIdShouchi;
    @Bind(R.id.aur_btn_submit)
    public Button mSubmit;
    private CustomDialog.Builder builder;

    private VerifyCenter center;

    private int verifyCode;

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);

        setTitle("实名认证");
        // This is -1 when the extra is absent; start always puts it. No case of the switch in
        // onResponse matches -1, so the button then keeps its layout state.
        verifyCode = getIntent().getIntExtra("verifyCode",-1);
        // This activity is the listener, so the result arrives in onResponse. Until then center
        // and imageUrls stay null.
        RequestUtil.authenticationShow(this, getLoadingView());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_authorize_result;
    }


    @OnClick(R.id.aur_btn_submit)
    public void submit(View v) {
        // center is whatever onResponse last stored; it is passed on to the deposit screen for
        // these two codes only.
        if(verifyCode==4 ||  verifyCode==5){
            RechargeCashDepositActivity.start(this,center);
        }
        // finish runs for every code, so this screen closes even when no deposit screen was
        // opened.
        finish();
    }

    /**
     * Filled in onResponse from center's image URL string. Index 0 feeds mIdZhengmian, 1 feeds
     * mIdFanmian and 2 feeds mIdShouchi.
     */
    private ArrayList<String> imageUrls;

    @OnClick(R.id.aur_zhengmian_icon)
    public void zhengmian() {
        // Each tap handler requires the size to exceed its index. For example, with two URLs
        // loaded, zhengmian and fanmian open the gallery but shouchi does nothing.
        if (imageUrls != null && imageUrls.size() > 0) {
            ImageGallery.start(this, 0, imageUrls);
        }
    }

    @OnClick(R.id.aur_fanmian_icon)
    public void fanmian(View v) {
        if (imageUrls != null && imageUrls.size() > 1) {
            ImageGallery.start(this, 1, imageUrls);
        }
    }


    @OnClick(R.id.aur_shouchi_icon)
    public void shouchi(View v) {
        if (imageUrls != null && imageUrls.size() > 2) {
            ImageGallery.start(this, 2, imageUrls);
        }
    }

    @Override
    public void onResponse(Object response) {
        // Any other response type has no effect on the screen.
        if (response != null && response instanceof VerifyShowResponse) {
            VerifyShowResponse verifyShowResponse = (VerifyShowResponse) response;
            if (verifyShowResponse != null) {
                // The container is shown as soon as a VerifyShowResponse arrives, even if it
                // carries no VerifyCenter. In that case only the verifyCode switch below runs.
                findViewById(R.id.au_normal_container).setVisibility(View.VISIBLE);
                center = verifyShowResponse.getVerifyCenter();
                if (center != null) {
                    mUserName.setText(center == null ? MyApp.getInstance().getTel() : center.getName());
                    mSex.setText(MyApp.getInstance().parseSexInt(center.getSex()));
                    // The phone number comes from the app's stored number, not from center.
                    mTel.setText(StringUtil.formatTel(MyApp.getInstance().getTel()));
                    mIDCard.setText(center.getIdcardNum());
                    // isPayment 1 shows the row with payNumber. The verifyCode switch below can
                    // then hide this row again or overwrite it with the deposit sum.
                    if (center.getIsPayment() == 1) {
                        findViewById(R.id.aur_security).setVisibility(View.VISIBLE);
                        mSecurityCash.setText(center.getPayNumber());
                    } else {
                        findViewById(R.id.aur_security).setVisibility(View.GONE);
                    }

                    // The loop loads images only for the first three entries; entries past index 2
                    // are ignored. Blank or whitespace-only entries are skipped, so that view
                    // keeps its current image.
                    imageUrls = MyApp.getInstance().parseStrToArray(center.getImgUrl());

                    for (int i = 0; i < imageUrls.size(); i++) {
                        switch (i) {
                            case 0:
                                if (!"".equals(imageUrls.get(0).trim())) {
                                    HttpUtil.loadImage(imageUrls.get(0), mIdZhengmian, R.drawable.default_pic);
                                }
                                break;
                            case 1:
                                if (!"".equals(imageUrls.get(1).trim()))
                                    HttpUtil.loadImage(imageUrls.get(1), mIdFanmian, R.drawable.default_pic);
                                break;
                            case 2:
                                if (!"".equals(imageUrls.get(2).trim()))
                                    HttpUtil.loadImage(imageUrls.get(2), mIdShouchi, R.drawable.default_pic);
                                break;
                        }
                    }
                }


                // This runs after the fields are filled, so its choice of aur_security visibility
                // overrides the isPayment branch above. Codes 4 and 5-without-isPayment-2 enable
                // the button for paying, while 5-with-isPayment-2, 6 and 8 disable it. Any other
                // code leaves the button as it was.
                switch (verifyCode) {
                    case 4:
                        mSubmit.setText("交纳保证金");
                        mSubmit.setEnabled(true);
                        findViewById(R.id.aur_security).setVisibility(View.GONE);
                        break;
                    case 5:
                        // Example: code 5 with isPayment 2 and depositSum 500 shows the deposit
                        // row with 500 inside the label, relabels the button and disables it.
                        if (center != null && center.getIsPayment() == 2) {//已交
                            findViewById(R.id.aur_security).setVisibility(View.VISIBLE);
                            mSecurityCash.setText("已交(" + center.getDepositSum() + ")元");
                            mSubmit.setText("培训中");
                            mSubmit.setEnabled(false);
                        } else {//未交
                            mSubmit.setText("交纳保证金");
                            mSubmit.setEnabled(true);
                            findViewById(R.id.aur_security).setVisibility(View.GONE);
                        }
                        break;
                    case 6:
                        mSubmit.setText("培训中");
                        mSubmit.setEnabled(false);
                        if (center != null && center.getIsPayment() == 2) {//已交
                            mSecurityCash.setText("已交(" + center.getDepositSum() + ")元");
                            findViewById(R.id.aur_security).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.aur_security).setVisibility(View.GONE);
                        }
                        break;
                    case 8:
                        mSubmit.setText("通过认证");
                        mSubmit.setEnabled(false);
                        if (center != null && center.getIsPayment() == 2) {//已交
                            findViewById(R.id.aur_security).setVisibility(View.VISIBLE);
                            mSecurityCash.setText("已交(" + center.getDepositSum() + ")元");

                        } else {
                            findViewById(R.id.aur_security).setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Puts verifyCode as an int extra under the key that afterInject reads back.
     */
    public static void start(Activity activity, int verifyCode) {
        Intent intent = new Intent(activity, AuthorizeResultActivity.class);
        intent.putExtra("verifyCode", verifyCode);
        activity.startActivity(intent);
    }
}
