/*
 * Shows the coach's personal center, which holds the name, avatar, rating percentages, average
 * scores, student count, income and order count, and sends button taps to other activities.
 * afterInject first draws any user already cached in MyApp and then asks RequestUtil for fresh
 * info. onResponse stores results in MyApp, and onEvent redraws or refetches when user-info,
 * authorize or recharge events arrive. The fragment is on EventBus only between onCreate and
 * onDetach. setUserInfo always reads MyApp's current user, so it needs one to be stored.
 */
package com.ixmerex.coach.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.lidroid.xutils.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.miteno.framework.app.BaseFragmentV4;
import com.miteno.framework.utils.MyLogUtils;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.utils.UIUtil;
import com.miteno.framework.view.MyToast;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.personal.AddressActivity;
import com.ixmerex.coach.activities.personal.DiscountActivity;
import com.ixmerex.coach.activities.personal.GalleryActivity;
import com.ixmerex.coach.activities.personal.HonourActivity;
import com.ixmerex.coach.activities.personal.InfoActivity;
import com.ixmerex.coach.activities.personal.MoreActivity;
import com.ixmerex.coach.activities.personal.SubActivity;
import com.ixmerex.coach.activities.personal.authorize.AuthorizeActivity;
import com.ixmerex.coach.activities.personal.authorize.AuthorizeResultActivity;
import com.ixmerex.coach.event.AuthorizeInfoChangeEvent;
import com.ixmerex.coach.event.RechargeSuccessEvent;
import com.ixmerex.coach.event.UserInfoChangedEvent;
import com.ixmerex.coach.model.IndividualCenter;
import com.ixmerex.coach.model.UserInfoResponse;
import com.ixmerex.coach.model.VerifyShowResponse;
import com.ixmerex.coach.utils.HttpUtil;
import com.ixmerex.coach.utils.RequestUtil;

import de.greenrobot.event.EventBus;

/**
 * The fragment is the click listener for the buttons wired in afterInject, and it is the
 * Response.Listener whose onResponse receives parsed request results.
 */
public class FragmentPersonal extends BaseFragmentV4 implements View.OnClickListener, Response.Listener {
    /**
     * Request code passed to InfoActivity.startForResult; onActivityResult matches it to redraw
     * after a successful edit.
     */
    public static final int REQUEST_INFO = 0x333;
    @Bind(R.id.fp_user_icon)
    public RoundedImageView mUserIcon;
    @Bind(R.id.fp_user_name)
    public TextView mUserName;
    @Bind(R.id.fp_skillful)
    public TextView mSkillful;
    @Bind(R.id.fp_on_time)
    public TextView mOntime;
    @Bind(R.id.fp_service)
    public TextView mService;
    @Bind(R.id.fp_eva_good)
    public TextView mEvaGood;
    @Bind(R.id.fp_eva_med)
    public TextView mEvaMed;
    @Bind(R.id.fp_eva_neg)
    public TextView mEvaNeg;
    @Bind(R.id.fp_student_nums)
    public TextView mStuNums;
    @Bind(R.id.fp_incomes)
    public TextView mIncomes;
    @Bind(R.id.fp_bargin)
    public TextView mBargain;
    @Bind(R.id.fp_wallet)
    public Button mBtnWallet;
    @Bind(R.id.fp_sub)
    public Button mBtnSub;
    @Bind(R.id.fp_gallery)
    public Button mBtnGallery;
    @Bind(R.id.fp_address)
    public Button mBtnAddress;
    @Bind(R.id.fp_discount)
    public Button mBtnDiscount;
    @Bind(R.id.fp_horner)
    public Button mBtnHorner;
    @Bind(R.id.fp_authorize)
    public Button mBtnAuthorize;
    @Bind(R.id.fp_more)
    public Button mBtnMore;
    @Bind(R.id.fp_linear)
    public LinearLayout mLinear;
    @Bind(R.id.rl_back)
    public ImageView mBack;
    /**
     * mod and neg hold the moderate and negative percentages from the last setUserInfo call.
     */
    private int mod;
    private int neg;
    /**
     * Holds the comment count read in setUserInfo, not an order count.
     */
    private int orderTotal;
    /**
     * Assigned only from MyApp's cache in afterInject. The other methods read MyApp directly, and
     * authorize declares a local of the same name that hides this field.
     */
    private UserInfoResponse.User user;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EventBus calls the public onEvent method for posted events, so registering here makes
        // onEvent live until the matching unregister in onDetach.
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //取消注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_personal;
    }

    /**
     * Triggered through the binder's debounced listener on the avatar; the edit result comes back
     * in onActivityResult under REQUEST_INFO.
     */
    @OnClick(R.id.fp_user_icon)
    public void userInfo(View v) {
        //修改基本信息
        InfoActivity.startForResult(this, REQUEST_INFO);
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // The buttons are already bound here. mUserIcon is not included because the binder already
        // gives it a click that calls userInfo.
        super.afterInject(savedInstanceState);
        mBtnWallet.setOnClickListener(this);
        mBtnSub.setOnClickListener(this);
        mBtnGallery.setOnClickListener(this);
        mBtnAddress.setOnClickListener(this);
        mBtnDiscount.setOnClickListener(this);
        mBtnHorner.setOnClickListener(this);
        mBtnAuthorize.setOnClickListener(this);
        mBtnMore.setOnClickListener(this);
        mLinear.setOnClickListener(this);
        // If cached data exists it is drawn at once, then fresh info is requested. onResponse
        // stores the result in MyApp, whose UserInfoChangedEvent makes onEvent redraw.
        if((user = MyApp.getInstance().getUserInfo()) != null)
            setUserInfo();
        RequestUtil.userInfo(this, null);

        Bitmap back = BitmapFactory.decodeResource(getResources(), R.drawable.icon_back);
        UIUtil.getBlurPic(getActivity(), back, 5);
    }

    /**
     * Because the parameter is Object, every posted event type reaches this method; the instanceof
     * chain acts on three types and ignores the rest.
     */
    public void onEvent(Object event) {
        if(event instanceof UserInfoChangedEvent) {
            // setUserInfo dereferences the stored user without a check, so this guard keeps an
            // event posted with no user from throwing.
            if (MyApp.getInstance().getUserInfo() != null)
                setUserInfo();
        }
        else if(event instanceof AuthorizeInfoChangeEvent) {
            // A changed authorization only refetches; the redraw follows once onResponse stores
            // the new user.
            RequestUtil.userInfo(this, null);
        }
        else if(event instanceof RechargeSuccessEvent) {
            // Same refetch as above, but getLoadingView() is passed where the authorize branch
            // passes null.
            RequestUtil.userInfo(this, getLoadingView());
        }
    }

    /**
     * Throws NullPointerException if MyApp holds no user; onEvent guards against that, but
     * onActivityResult calls this with no check.
     */
    private void setUserInfo() {
        IndividualCenter center = MyApp.getInstance().getUserInfo().getIndividualCenter();

        mUserName.setText(center.getNickname());
        orderTotal = center.getCommentCount();
        // A zero count shows 0% for all three and avoids dividing by zero.
        if(orderTotal == 0){
            mEvaGood.setText("0%");
            mEvaMed.setText("0%");
            mEvaNeg.setText("0%");
        }
        else {
            // Casting the count to float forces floating-point division. For example, 7 comments
            // with 1 moderate and 2 negative give mod = round(14.29) = 14 and neg = round(28.57) =
            // 29.
            mod = Math.round(center.getModerateCount() / (float) orderTotal * 100);
            neg = Math.round(center.getNegativeCount() / (float) orderTotal * 100);
            // Good is the remainder, so the three always sum to 100; with 7 comments, 1 moderate
            // and 2 negative, it shows 100 - 14 - 29 = 57%.
            mEvaGood.setText(100 - mod - neg + "%");
            mEvaMed.setText(mod + "%");
            mEvaNeg.setText(neg + "%");
        }

        // An empty URL leaves the icon as it is; otherwise HttpUtil loads the image, with
        // icon_default passed as the fallback drawable.
        if(!"".equals(center.getHead_img()))
            HttpUtil.loadImage(center.getHead_img(), mUserIcon, R.drawable.icon_default);
        if(center.getCommentCount() != 0) {
            // Each score is the average per comment divided by 0.28. For example, a specialty
            // total of 140 over 100 comments gives 1.4 / 0.28 = 5.0, which is shown with one
            // decimal and no unit.
            setText(mSkillful, center.getSpecialtyTotal() / (float) center.getCommentCount() / 0.28f, "");
            setText(mOntime, center.getPunctualTotal() / (float) center.getCommentCount() / 0.28f, "");
            setText(mService, center.getCommunicateTotal() / (float) center.getCommentCount() / 0.28f, "");
        }else {
            // With no comments, each score shows as 0 rather than dividing by zero.
            setText(mSkillful,0, "");
            setText(mOntime, 0, "");
            setText(mService, 0, "");
        }
        // Counts are concatenated as integers, while income goes through setText and is rounded to
        // one decimal place.
        mStuNums.setText(center.getStudentCount() + "人");
        setText(mIncomes, center.getIncome(), "元");
        mBargain.setText(center.getOrderCount() + "单");
    }

    /**
     * Rounds value to one decimal with StringUtil.round and appends unit, which may be empty.
     */
    public void setText(TextView tv, float value, String unit) {
        tv.setText(StringUtil.round(value, 1) + unit);
    }

    @Override
    public void onClick(View v) {
        // Receives taps from the views wired in afterInject; fp_linear only logs, and any id
        // without a case is ignored.
        switch (v.getId()) {
            case R.id.fp_linear:
                MyLogUtils.i("linear");
                break;
            case R.id.fp_sub:
                SubActivity.start(getActivity());
                break;
            case R.id.fp_gallery:
                GalleryActivity.start(getActivity());
                break;
            case R.id.fp_address:
                AddressActivity.start(getActivity(), AddressActivity.TYPE_SHOW);
                break;
            case R.id.fp_discount:
                DiscountActivity.start(getActivity());
                break;
            case R.id.fp_authorize:
                authorize();
                break;
            case R.id.fp_more:
                MoreActivity.start(getActivity());
                break;
            case R.id.fp_horner:
                HonourActivity.start(getActivity());
                break;
        }
    }

    /**
     * Chooses a screen from the stored user's verify status. Status 0 and 1 both open
     * AuthorizeActivity with 1, and status 2 opens it with 2. Status 4, 5, 6 and 8 open
     * AuthorizeResultActivity with the same number, and any other status does nothing.
     */
    private void authorize() {
        UserInfoResponse.User user =MyApp.getInstance().getUserInfo();
        if(user!=null) {
            int status = user.getVerifyStatus();
            switch (status) {
                case 0:
                    AuthorizeActivity.start(getActivity(), 1);
                    break;
                case 1:
                    AuthorizeActivity.start(getActivity(), 1);
                    break;
                case 2:
                    AuthorizeActivity.start(getActivity(), 2);
                    break;
                case 4:
                    AuthorizeResultActivity.start(getActivity(), 4);
                    break;
                case 5:
                    LogUtils.i("培训中  5");
                    AuthorizeResultActivity.start(getActivity(), 5);
                    break;
                case 6:
                    AuthorizeResultActivity.start(getActivity(), 6);
                    break;
                case 8:
                    AuthorizeResultActivity.start(getActivity(), 8);
                    break;

            }
        }else{
            // Shown when MyApp has no user yet, for example before the first userInfo response has
            // been stored.
            MyToast.showBottom("获取用户信息失败");
        }

    }

    @Override
    public void onResponse(Object response) {
        // Results are stored in MyApp rather than drawn here. Any other response type is ignored.
        if(response != null && response instanceof UserInfoResponse) {
            UserInfoResponse userInfo = (UserInfoResponse) response;
            MyApp.getInstance().setUserInfo(userInfo.getUser());
        }
        // Stores the verify data with setCenter; nothing in this class redraws from it.
        if(response != null && response instanceof VerifyShowResponse) {
            VerifyShowResponse verifyShowResponse = (VerifyShowResponse) response;
            MyApp.getInstance().setCenter(verifyShowResponse.getVerifyCenter());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_INFO with RESULT_OK redraws, using whatever user MyApp holds at that
        // moment; other codes and results do nothing beyond the super call.
        switch (requestCode) {
            case REQUEST_INFO:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        //修改信息成功
                        setUserInfo();
                        break;
                }
        }
    }
}
