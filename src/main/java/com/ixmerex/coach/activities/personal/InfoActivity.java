/*
 * Shows and edits the current user's profile, read from MyApp's cached user info. afterInject
 * registers with EventBus, shows the phone number and fills the fields, and a UserInfoChangedEvent
 * fills them again. Picking an avatar shows it at once and uploads it; the returned URL is kept in
 * newImageUrl and written into the cached user. Save sends the nickname, newImageUrl and sex. Its
 * BaseResponse triggers a user-info reload, and that UserInfoResponse is cached before the screen
 * finishes with RESULT_OK.
 */
package com.ixmerex.coach.activities.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.makeramen.roundedimageview.RoundedImageView;
import com.miteno.framework.data.ResponseListener;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.MyToast;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.event.UserInfoChangedEvent;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.model.IndividualCenter;
import com.ixmerex.coach.model.UploadIconResponse;
import com.ixmerex.coach.model.UserInfoResponse;
import com.ixmerex.coach.utils.Bimp;
import com.ixmerex.coach.utils.HttpUtil;
import com.ixmerex.coach.utils.RequestUtil;

import de.greenrobot.event.EventBus;

/**
 * 个人资料
 */
public class InfoActivity extends TitleBarActivity implements ResponseListener {

    @OnClick(R.id.api_to_introduction)
    public void intro(View v) {
        CoachIntroActivity.startForResult(this, INTRO_REQUEST);
    }

    @OnClick(R.id.api_user_icon)
    public void camera(View v) {
        // Starts the picker tagged MODIFY_ICON_TAG; onActivityResult handles its reply under
        // CAMERA_GALLERY_REQUEST.
        CameraGalleryActivity.startForResult(this, false, 1, CAMERA_GALLERY_REQUEST,
                CameraGalleryActivity.MODIFY_ICON_TAG);
    }

    @Bind(R.id.api_user_icon)
    public RoundedImageView mUserIcon;

    @Bind(R.id.api_user_name)
    public TextView mUserName;

    @Bind(R.id.api_user_tel)
    public TextView mUserTel;

    @Bind(R.id.api_nick_name)
    public EditText mNickName;

    @Bind(R.id.api_real_name)
    public TextView mRealName;

    @Bind(R.id.api_sex)
    public TextView mSex;

    @Bind(R.id.api_invite_code)
    public TextView mInviteCode;

    @Bind(R.id.api_to_introduction)
    public TextView mToIntroduction;

    @OnClick(R.id.api_save_submit)
    public void save(View v) {
        // Does nothing until setUserInfo has loaded center from the cached user info.
        if (center != null) {
            // Counts as no change only when StringUtil.isNull holds for the nickname box, no
            // upload URL has arrived and sex is 0.
            if (StringUtil.isNull(mNickName) && newImageUrl == null && center.getSex() == 0) {
                MyToast.showBottom("您没有修改任何信息");
            } else {
                // Sends an empty string instead of null when no new avatar was uploaded.
                if (newImageUrl == null) {
                    newImageUrl = "";
                }
                if (StringUtil.isNull(mNickName)) {
                    mNickName.setText("");
                }
                // Sends the existing sex value unchanged, because this screen has no control that
                // edits it. The reply reaches onResponse as a BaseResponse.
                RequestUtil.modifyUserInfo(StringUtil.getInput(mNickName), newImageUrl, center.getSex(), this, null);
            }
        }
    }

    @Bind(R.id.api_save_submit)
    public Button mSaveSubmit;

    public static final int CAMERA_GALLERY_REQUEST = 0x23;

    public static final int INTRO_REQUEST = 0x24;

    private IndividualCenter center;

    private UserInfoResponse.User user;

    private String headImage;

    /**
     * URL of an avatar uploaded on this screen; it stays null until an upload returns a URL, and
     * save turns null into an empty string.
     */
    private String newImageUrl = null;

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("个人资料");

        // 注册EventBus
        EventBus.getDefault().register(this);

        // 填充数据
        mUserTel.setText(StringUtil.formatTel(MyApp.getInstance().getTel()));
        setUserInfo();
    }

    private void setUserInfo() {
        // Reads the cached user; if that is null, center stays null and save does nothing.
        user = MyApp.getInstance().getUserInfo();
        if (user != null) {
            center = user.getIndividualCenter();
            headImage = center.getHead_img();
            setHeadImage(headImage);
            mUserName.setText(center.getNickname());
            mNickName.setText(center.getNickname());
            mRealName.setText(user.getRealName());
            mSex.setText(MyApp.getInstance().parseSexInt(center.getSex()));
            mInviteCode.setText(center.getInvitationCode());
        }
    }

    private void setHeadImage(String replaceImage) {
        if (replaceImage != null && !"".equals(replaceImage)) {
            // A value containing http is treated as a remote URL and loaded over the network, with
            // the default icon as placeholder. Any other value is a local path decoded to a
            // compressed bitmap, such as the picker's backImageUri.
            if (replaceImage.contains("http")) {
                HttpUtil.loadImage(replaceImage, mUserIcon, R.drawable.icon_default);
            } else {
                mUserIcon.setImageBitmap(Bimp.getCompressedImage(replaceImage));
            }
        } else {
            mUserIcon.setImageResource(R.drawable.icon_default);
        }
    }

    public static void startForResult(Fragment fragment, int request) {
        Intent intent = new Intent(fragment.getActivity(), InfoActivity.class);
        fragment.startActivityForResult(intent, request);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA_GALLERY_REQUEST:
                // The chosen image is shown from its local path first and then uploaded; the
                // server URL replaces it in onResponse.
                if (resultCode == RESULT_OK && data != null) {
                    headImage = data.getStringExtra("backImageUri");
                    setHeadImage(headImage);
                    RequestUtil.uploadProfileIcon(headImage, this, getLoadingView());
                }
                break;
        }
    }

    public void onEvent(Object event) {
        if (event instanceof UserInfoChangedEvent) { // 用户信息修改事件
            setUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in afterInject, so events stop reaching this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(Object response) {
        // Every request passes this activity as its listener, so responses are told apart by type.
        // The order of checks matters if these types share BaseResponse as a parent, since the
        // last branch would otherwise catch them.
        if (response instanceof UserInfoResponse) { // 用户信息
            if (response != null) {
                MyApp.getInstance().setUserInfo(((UserInfoResponse) response).getUser());
                setResult(RESULT_OK);
                finish();
            }
        } else if (response instanceof UploadIconResponse) { // 上传头像
            if (((UploadIconResponse) response).getUrl() != null && !"".equals(((UploadIconResponse) response).getUrl())) {
                newImageUrl = ((UploadIconResponse) response).getUrl();
                setHeadImage(newImageUrl);
                // On success the new URL is copied into the cached user, so the cache holds it
                // before save is pressed.
                if (user != null) {
                    center.setHead_img(newImageUrl);
                    user.setIndividualCenter(center);
                    MyApp.getInstance().setUserInfo(user);
                    MyToast.showBottom("上传头像成功");
                } else {
                    MyToast.showBottom("上传头像失败");
                }
            }
        } else if (response instanceof BaseResponse) { // 修改用户信息
            // After a successful modify, reloads the user so the cache holds the server's copy;
            // the resulting UserInfoResponse then closes the screen.
            RequestUtil.userInfo(this, null);
        }
    }

}
