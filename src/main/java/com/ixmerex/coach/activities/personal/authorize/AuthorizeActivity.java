/*
 * Collects a user's real-name verification data, namely name, sex, an 18-character ID number and
 * three photos held in the zhengmian, fanmian and shouchi slots, and sends it to the server. On
 * start it asks the server for any existing verification record, and onResponse either leaves the
 * form editable, fills it read-only (verifyCode 1), or fills it editable after a dialog
 * (verifyCode 2). Each photo goes through select, CameraGalleryActivity, onActivityResult, an
 * upload, and finally an UploadIconResponse that replaces the local path with a server URL; the
 * set* methods redraw a slot from its URL field. Submission requires a valid ID, a name, and all
 * three slots holding URLs containing "http:", and a status-1 reply hides the form and posts
 * AuthorizeInfoChangeEvent.
 */
package com.ixmerex.coach.activities.personal.authorize;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.lidroid.xutils.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.miteno.framework.utils.Snippet;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.CustomDialog;
import com.miteno.framework.view.MyToast;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.activities.personal.CameraGalleryActivity;
import com.ixmerex.coach.event.AuthorizeInfoChangeEvent;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.model.IndividualCenter;
import com.ixmerex.coach.model.UploadIconResponse;
import com.ixmerex.coach.model.UserInfoResponse;
import com.ixmerex.coach.model.VerifyCenter;
import com.ixmerex.coach.model.VerifyShowResponse;
import com.ixmerex.coach.utils.Bimp;
import com.ixmerex.coach.utils.HttpUtil;
import com.ixmerex.coach.utils.RequestUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AuthorizeActivity extends TitleBarActivity implements Response.Listener {

    /**
     * The verifyCode extra is read back in afterInject with a default of 0; only the values 1 and
     * 2 change how an existing verification record is shown.
     */
    public static void start(Context context,int verifyCode) {
        Intent intent = new Intent(context,AuthorizeActivity.class);
        intent.putExtra("verifyCode",verifyCode);
        context.startActivity(intent);
    }


    @Bind(R.id.au_normal_container)
    public LinearLayout mAuNormalContainer;
    @Bind(R.id.au_username)
    public EditText mUserName;
    @Bind(R.id.au_group)
    public RadioGroup mGroup;
    @Bind(R.id.au_radio_male)
    public RadioButton mMaleRadio;
    @Bind(R.id.au_radio_female)
    public RadioButton mFemaleRadio;
    /**
     * Empty until a radio button is checked, and converted by parseSexStr only at submit time.
     */
    private  String sexStr = "";
    @Bind(R.id.au_tel)
    public TextView mTel;
    @Bind(R.id.au_id_no)
    public EditText mIDNo;
    @Bind(R.id.au_btn_zhengmian)
    public Button mBtnZhengmian;
    @Bind(R.id.au_frame_zhengmian)
    public FrameLayout mFrameZhengmian;
    @Bind(R.id.au_zhengmian_icon)
    public RoundedImageView mIconZhengmian;
    @Bind(R.id.au_zhengmian_delete)
    public ImageView mZhengmianDelete;
    @Bind(R.id.au_zhengmian_model)
    public ImageView mZhengmianModel;
    @Bind(R.id.au_btn_famian)
    public Button mBtnFanmian;
    @Bind(R.id.au_frame_fanmian)
    public FrameLayout mFrameFanmian;
    @Bind(R.id.au_fanmian_icon)
    public RoundedImageView mIconFanmian;
    @Bind(R.id.au_fanmian_delete)
    public ImageView mFanmianDelete;
    @Bind(R.id.au_famian_model)
    public ImageView mFanmianModel;
    @Bind(R.id.au_btn_shouchi)
    public Button mBtnShouchi;
    @Bind(R.id.au_frame_shouchi)
    public FrameLayout mFrameShouchi;
    @Bind(R.id.au_shouchi_icon)
    public RoundedImageView mIconShouchi;
    @Bind(R.id.au_shouchi_delete)
    public ImageView mShouchiDelete;
    @Bind(R.id.au_shouchi_model)
    public ImageView mShouchiModel;
    @Bind(R.id.au_btn_submit)
    public Button mBtnSubmit;
    @Bind(R.id.au_status)
    public TextView mStatus;

    /**
     * Request codes tell onActivityResult which photo slot a picker result belongs to; they only
     * need to differ from each other.
     */
    private static final int REQUEST_ZHENGMIAN = 34;
    private static final int REQUEST_FANMIAN = 51;
    private static final int REQUEST_SHOUCHI = 68;
    private CustomDialog.Builder builder;

    /**
     * Each slot is in one of three states: null or empty means no photo, a local path means a
     * picked photo whose upload has not yet returned, and a string containing "http:" means an
     * uploaded or server-stored image. The set* methods and checkInput tell these apart with that
     * substring.
     */
    private String zhengmianImageUrl = null;
    private String fanmianImageUrl = null;
    private String shouchiImageUrl = null;
    private int verifyCode;
    public enum PicPosition {
       zhengmian,fanmian,shouchi
    };

    /**
     * Set just before each upload starts and read when the UploadIconResponse arrives, to decide
     * which slot receives the returned URL.
     */
    private PicPosition tag;

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        // The super call runs first because the code below uses the bound view fields.
        super.afterInject(savedInstanceState);

        setTitle("实名认证");

       verifyCode = getIntent().getIntExtra("verifyCode",0);


        // The status reply comes back to onResponse as a VerifyShowResponse, and that reply
        // decides whether the form stays editable or is locked.
        RequestUtil.authenticationShow(this,null);
        // The cast truncates; for example, if R.dimen.dp resolves to 2.0 px, 7.2 × 2.0 = 14.4
        // gives 14.
        size = (int) (7.2f * getResources().getDimension(R.dimen.dp));
        // user is dereferenced without a check, so stored user info is a precondition; center may
        // be null, in which case the phone field is left as the layout set it.
        user = MyApp.getInstance().getUserInfo();
        center = user.getIndividualCenter();
        if (center != null) {
            mTel.setText(StringUtil.formatTel(center.getTelephone()+""));
        }

        // Deleting only clears the local field and redraws the slot, which shows its pick button
        // again; nothing is sent to the server.
        mZhengmianDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhengmianImageUrl = null;
                setZhengmian();

            }
        });

        mFanmianDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fanmianImageUrl = null;
                setFanmian();
            }
        });

        mShouchiDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouchiImageUrl = null;
                setShouchi();
            }
        });

        // Only the two radio ids set sexStr; any other id, such as -1 from clearCheck, leaves the
        // previous value in place.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.au_radio_male:
                        sexStr = "男"; break;
                    case R.id.au_radio_female:
                        sexStr = "女"; break;
                }

            }
        });
    }

    /**
     * A non-empty URL hides the pick button and shows the image frame. A value containing "http:"
     * is loaded over the network with default_pic as placeholder, and anything else is decoded as
     * a local file through Bimp.getCompressedImage. A null or empty value reverses the visibility.
     * setFanmian and setZhengmian follow the same rules for their slots.
     */
    private void setShouchi() {
        if (checkShouchi()) {
            mBtnShouchi.setVisibility(View.GONE);
            mFrameShouchi.setVisibility(View.VISIBLE);

            if(shouchiImageUrl.contains("http:")){
                HttpUtil.loadImage(shouchiImageUrl,mIconShouchi,R.drawable.default_pic);
            }else{
                mIconShouchi.setImageBitmap(Bimp.getCompressedImage(shouchiImageUrl));
            }
        } else {
            mBtnShouchi.setVisibility(View.VISIBLE);
            mFrameShouchi.setVisibility(View.GONE);
        }
    }

    /**
     * Null and empty string both count as no photo.
     */
    private boolean checkShouchi() {
        return shouchiImageUrl != null && !"".equals(shouchiImageUrl);
    }

    private void setFanmian() {
        if (checkFanmian()) {
            mBtnFanmian.setVisibility(View.GONE);
            mFrameFanmian.setVisibility(View.VISIBLE);
            if(fanmianImageUrl.contains("http:")){
                HttpUtil.loadImage(fanmianImageUrl,mIconFanmian,R.drawable.default_pic);
            }else{
                mIconFanmian.setImageBitmap(Bimp.getCompressedImage(fanmianImageUrl));
            }
        } else {
            mBtnFanmian.setVisibility(View.VISIBLE);
            mFrameFanmian.setVisibility(View.GONE);
        }
    }

    private boolean checkFanmian() {
        return fanmianImageUrl != null && !"".equals(fanmianImageUrl);
    }

    int size;

    /**
     * Called after a pick, after an upload reply, after a delete and while filling from a server
     * record, so it must cope with local paths, remote URLs and null.
     */
    private void setZhengmian() {
        if (checkZhengmian()) {
            mBtnZhengmian.setVisibility(View.GONE);
            mFrameZhengmian.setVisibility(View.VISIBLE);
            if(zhengmianImageUrl.contains("http:")){
                HttpUtil.loadImage(zhengmianImageUrl,mIconZhengmian,R.drawable.default_pic);
            }else{
                mIconZhengmian.setImageBitmap(Bimp.getCompressedImage(zhengmianImageUrl));
            }

        } else {
            mBtnZhengmian.setVisibility(View.VISIBLE);
            mFrameZhengmian.setVisibility(View.GONE);
        }
    }

    private boolean checkZhengmian() {
        return zhengmianImageUrl != null && !"".equals(zhengmianImageUrl);
    }

    private UserInfoResponse.User user;
    private IndividualCenter center;

    /**
     * Images are sent in the fixed order zhengmian, fanmian, shouchi, the same order onResponse
     * reads them back from a record. The reply reaches onResponse as a BaseResponse.
     */
    @OnClick(R.id.au_btn_submit)
    public void submit(View v) {
        if (checkInput()) {
            RequestUtil.authentication(StringUtil.getInput(mUserName), StringUtil.getInput(mIDNo), new String[]{zhengmianImageUrl, fanmianImageUrl, shouchiImageUrl}, MyApp.getInstance().parseSexStr(sexStr), this, null);
        }
    }

    /**
     * Checks run in order: the ID number first, which shows its own toast on failure, then the
     * name, then the photos, so at most one message appears per attempt. A photo still holding a
     * local path because its upload has not returned lacks "http:" and fails the photo check.
     */
    public Boolean checkInput() {
        if (checkIDNo(StringUtil.getInput(mIDNo))) {
            if (StringUtil.isNull(mUserName)) {
                MyToast.showBottom("姓名不能为空");
            } else {
                if(zhengmianImageUrl != null && fanmianImageUrl != null && shouchiImageUrl != null
                        && zhengmianImageUrl.contains("http:") && fanmianImageUrl.contains("http:") && shouchiImageUrl.contains("http:")){
                    return true;
                }else{
                    MyToast.showBottom("身份证图片上传不全");
                }
            }
        }
        return false;
    }

    @OnClick(R.id.au_btn_zhengmian)
    public void selectZhengmian(View v) {
        select(REQUEST_ZHENGMIAN);
    }

    /**
     * The picker is opened for a result, and the request code passed here returns in
     * onActivityResult to select the slot.
     */
    private void select(int request) {
        CameraGalleryActivity.startForResult(this, false, 1, request);
    }

    @OnClick(R.id.au_btn_famian)
    public void selectFanmian(View v) {

        select(REQUEST_FANMIAN);
    }

    @OnClick(R.id.au_btn_shouchi)
    public void selectShouchi(View v) {

        select(REQUEST_SHOUCHI);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves every slot unchanged.
        if(resultCode==Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ZHENGMIAN:
                    // 获取相册图片的路径
                    if (data != null) {
                        LogUtils.d("zhengmianImageUrl is  " + data.getStringExtra("backImageUri"));
                        // The local path is stored at once so the slot can show the picked file
                        // while the upload runs; the upload reply later overwrites it with the
                        // server URL. When data is null, the slot is only redrawn from its
                        // previous value.
                        zhengmianImageUrl = data.getStringExtra("backImageUri");
                        tag = PicPosition.zhengmian;
                        RequestUtil.uploadProfileIcon(zhengmianImageUrl, this, getLoadingView());
                    }
                    setZhengmian();
                    break;

                case REQUEST_FANMIAN:
                    // 获取相册图片的路径
                    if (data != null) {
                        LogUtils.d("fanmian is  " + data.getStringExtra("backImageUri"));
                        fanmianImageUrl = data.getStringExtra("backImageUri");
                        tag = PicPosition.fanmian;
                        RequestUtil.uploadProfileIcon(fanmianImageUrl, this, getLoadingView());
                    }
                    setFanmian();
                    break;

                case REQUEST_SHOUCHI:
                    // 获取相册图片的路径
                    if (data != null) {
                        LogUtils.d("shouchi is  " + data.getStringExtra("backImageUri"));
                        shouchiImageUrl = data.getStringExtra("backImageUri");
                        tag = PicPosition.shouchi;
                        RequestUtil.uploadProfileIcon(shouchiImageUrl, this, getLoadingView());
                    }
                    setShouchi();
                    break;
            }

        }
    }

    /**
     * Returns true only when all checks pass, and otherwise shows one toast naming the first
     * failing check. Only the first 18 characters are examined, so longer input is not rejected
     * for its length. For example, "abc" fails the length test, and an 18-character value starting
     * with '0' fails the second test.
     */
    public boolean checkIDNo(String id18) {
        boolean flag = false;
        char[] chars = id18.toCharArray();
        // Length is tested before chars[0] and chars[17] are read, so empty or short input never
        // indexes past the array.
        if (id18.length() < 18) {
            MyToast.showBottom("身份证长度应为18位");
        } else if (chars[0] == '0') {
            MyToast.showBottom("身份证号码第一位不能为0");
        } else {
            String first17 = id18.substring(0, 17);
            LogUtils.i(first17 + "  cut from id");
            // Text equals both its upper- and lower-case forms only when it has no cased letters.
            // For example, "1101051949123100a" fails because "a" upper-cases to "A", while digits
            // pass.
            if (!first17.equals(first17.toUpperCase())||!first17.equals(first17.toLowerCase())) {
                MyToast.showBottom("身份证前17位不能含有字符,请重新输入");
            } else {
                char checkCode = Snippet.getValidateCode(first17);
                // The comparison is exact char equality, so the case of a trailing letter must
                // match what getValidateCode returns.
                if (checkCode == chars[17]) {
                    flag = true;
                } else {
                    MyToast.showBottom("此身份证号码为非法的身份证号码");
                }
            }
        }
        return flag;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_authorize;
    }

    @Override
    public void onResponse(Object response) {
        if (response != null) {
            if (response instanceof VerifyShowResponse) {
                VerifyShowResponse verifyShowResponse = (VerifyShowResponse) response;
                VerifyCenter verifyCenter = verifyShowResponse.getVerifyCenter();
                // No record on the server leaves the form editable, and each slot is drawn from
                // its current field, which at this point normally shows the pick buttons.
                if (verifyCenter == null) {
                    mBtnSubmit.setText("提交认证");
                    mUserName.setEnabled(true);
                    mGroup.setEnabled(true);
                    mIDNo.setEnabled(true);

                    setZhengmian();
                    setFanmian();
                    setShouchi();
                } else {

                    // verifyCode 1 shows the stored record read-only, disabling every input and
                    // hiding the delete and model overlays. A record with any verifyCode other
                    // than 1 or 2 leaves the form as laid out.
                    if(verifyCode == 1){
                        mBtnSubmit.setText("等待审核");
                        mBtnSubmit.setEnabled(false);
                        mUserName.setEnabled(false);
                        mIDNo.setEnabled(false);
                        mMaleRadio.setEnabled(false);
                        mFemaleRadio.setEnabled(false);
                        mBtnZhengmian.setEnabled(false);
                        mBtnFanmian.setEnabled(false);
                        mBtnShouchi.setEnabled(false);
                        mFanmianDelete.setVisibility(View.GONE);
                        mZhengmianDelete.setVisibility(View.GONE);
                        mShouchiDelete.setVisibility(View.GONE);
                        mZhengmianModel.setVisibility(View.GONE);
                        mFanmianModel.setVisibility(View.GONE);
                        mShouchiModel.setVisibility(View.GONE);


                        mUserName.setText(verifyCenter.getName());

                        // The radio group is hidden and replaced by au_text, which shows "男" for
                        // sex 20, "女" for any other non-zero value, and keeps its layout text for
                        // 0.
                        mGroup.setVisibility(View.GONE);

                        findViewById(R.id.au_text).setVisibility(View.VISIBLE);
                        // sex code 20 is male, 0 is not set
                        if(verifyCenter.getSex() == 20 )
                           ((TextView)findViewById(R.id.au_text)).setText("男");
                        else if(verifyCenter.getSex() != 0)
                           ((TextView)findViewById(R.id.au_text)).setText("女");



                        if (center != null) mTel.setText(""+center.getTelephone());
                        mIDNo.setText(verifyCenter.getIdcardNum());
                        // List index 0, 1 and 2 fill the zhengmian, fanmian and shouchi slots
                        // respectively. Entries beyond the third are ignored, and a shorter list
                        // leaves the remaining slots as they were.
                        final List<String> imageUrl = MyApp.getInstance().parseStrToArray(verifyCenter.getImgUrl());
                        for (int i = 0; i < imageUrl.size(); i++) {
                            switch (i) {
                                case 0:
                                    zhengmianImageUrl = imageUrl.get(0);
                                    setZhengmian();
                                    break;
                                case 1:
                                    fanmianImageUrl = imageUrl.get(1);
                                    setFanmian();
                                    break;
                                case 2:
                                    shouchiImageUrl = imageUrl.get(2);
                                    setShouchi();
                                    break;
                            }
                        }

                    }else if(verifyCode == 2){
                        // verifyCode 2 shows a dialog and then fills an editable form with the
                        // stored data so the user can correct it and submit again.
                        builder = new CustomDialog.Builder(this);
                        builder.setTitle("认证被驳回");
                        builder.setMessage("驳回消息");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        mGroup.setVisibility(View.VISIBLE);
                        findViewById(R.id.au_text).setVisibility(View.GONE);
                        builder.create(true).show();
                        mBtnSubmit.setText("提交认证");
                        mUserName.setEnabled(true);
                        mGroup.setEnabled(true);
                        mIDNo.setEnabled(true);

                        mUserName.setText(verifyCenter.getName());

                        // performClick fires the group's checked-change listener, so sexStr is set
                        // from the record and a resubmission carries the sex without the user
                        // touching the radios.
                        if(verifyCenter.getSex() == 20 )
                            mMaleRadio.performClick();
                        else if(verifyCenter.getSex() == 0 )
                            mGroup.clearCheck();
                        else
                            mFemaleRadio.performClick();


                        if (center != null) mTel.setText(""+center.getTelephone());
                        mIDNo.setText(verifyCenter.getIdcardNum());
                        // Stored URLs that contain "http:" pass checkInput's photo test, so slots
                        // the user does not change need no new upload.
                        final List<String> imageUrl = MyApp.getInstance().parseStrToArray(verifyCenter.getImgUrl());
                        for (int i = 0; i < imageUrl.size(); i++) {
                            switch (i) {
                                case 0:
                                    zhengmianImageUrl = imageUrl.get(0);
                                    setZhengmian();
                                    break;
                                case 1:
                                    fanmianImageUrl = imageUrl.get(1);
                                    setFanmian();
                                    break;
                                case 2:
                                    shouchiImageUrl = imageUrl.get(2);
                                    setShouchi();
                                    break;
                            }
                        }
                    }
                }
            } else if (response instanceof UploadIconResponse) {
                // The returned server URL replaces the local path in the slot named by tag, which
                // lets that slot pass checkInput's "http:" test, and the slot is redrawn from the
                // network.
                switch (tag){
                    case zhengmian:
                        zhengmianImageUrl = ((UploadIconResponse) response).getUrl();
                        setZhengmian();
                        break;
                    case fanmian:
                        fanmianImageUrl = ((UploadIconResponse) response).getUrl();
                        setFanmian();
                        break;
                    case shouchi:
                        shouchiImageUrl = ((UploadIconResponse) response).getUrl();
                        setShouchi();
                        break;
                }
            } else if (response instanceof BaseResponse) {
                if (response != null) {
                    BaseResponse baseResponse = (BaseResponse) response;
                    LogUtils.i(baseResponse.toString()+"====");
                    // Only status 1 counts as success: the form is hidden, the status view is
                    // shown, and the event tells other subscribers that the verification info
                    // changed. Any other status leaves the form as it is, without a message.
                    if(baseResponse.getStatus() == 1){
                        findViewById(R.id.au_normal_container).setVisibility(View.GONE);
                        findViewById(R.id.au_status).setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new AuthorizeInfoChangeEvent());
                    }
                }
            }
        }
    }
}
