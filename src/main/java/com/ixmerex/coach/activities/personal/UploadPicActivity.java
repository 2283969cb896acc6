/*
 * Lets the user build one picture from either a single horizontal image or a left and a right
 * image side by side. It then renders the visible layout to a PNG and returns the file's path.
 * setView records the mode in isHorizontal and shows the matching container. left, right and
 * horizontal open a picker, whose path comes back through onActivityResult into the matching url
 * field, and setLeft, setRight or setHorizontal redraws that slot. confirm checks the urls the
 * current mode needs, then saveImage draws the container to a bitmap, writes it on a worker thread
 * and, on success, finishes through returnData.
 */
package com.ixmerex.coach.activities.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.miteno.framework.view.MyToast;
import com.miteno.framework.view.ProgressDialog;
import com.miteno.framework.view.zoom.PhotoView;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.utils.Bimp;
import com.ixmerex.coach.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UploadPicActivity extends TitleBarActivity {

    @Bind(R.id.aup_ib_left)
    public ImageButton mLeft;
    @Bind(R.id.aup_ib_right)
    public ImageButton mRight;
    @Bind(R.id.aup_pic_horzontal_model)
    public LinearLayout mHorizontalModel;
    @Bind(R.id.aup_pic_horzontal)
    public ImageButton mHorizontalView;
    @Bind(R.id.aup_pic_horzontal_label)
    public TextView mHorizontalLabelView;
    @Bind(R.id.aup_linear_horzontal)
    public LinearLayout mHorizontalLinear;
    @Bind(R.id.aup_ib_horzontal)
    public ImageButton mHorizontalUpIb;
    @Bind(R.id.aup_horzontal_frame)
    public FrameLayout mHorizontalFrame;
    @Bind(R.id.aup_horzontal_zoom)
    public PhotoView mHorizontalPhoto;
    @Bind(R.id.aup_horzontal_delete)
    public ImageView mHorizontalDelete;

    @Bind(R.id.aup_pic_vertical)
    public ImageButton mVerticalView;
    @Bind(R.id.aup_pic_vertical_label)
    public TextView mVerticalLabelView;
    @Bind(R.id.aup_linear_vertical)
    public LinearLayout mVerticalLinear;
    @Bind(R.id.aup_left_frame)
    public FrameLayout mLeftFrame;
    @Bind(R.id.aup_left_zoom)
    public PhotoView mLeftPhoto;
    @Bind(R.id.aup_left_delete)
    public ImageView mLeftDelete;
    @Bind(R.id.aup_right_frame)
    public FrameLayout mRightFrame;
    @Bind(R.id.aup_right_zoom)
    public PhotoView mRightPhoto;
    @Bind(R.id.aup_right_delete)
    public ImageView mRightDelete;
    /**
     * Created by saveImage on the UI thread. Its worker thread dismisses it once the write ends,
     * whether the write succeeded or not.
     */
    private ProgressDialog progressDialog;

    /**
     * Picked image paths, one per slot. Null and empty both mean the slot has no picture, and
     * every check in this class treats them alike.
     */
    private String leftImageUrl = null;
    private String rightImageUrl = null;
    private String horizontalImageUrl = null;
    /**
     * confirm reads this to choose which urls to require, and saveImage reads it to choose which
     * delete icons to hide. afterInject sets it through setView(true).
     */
    private boolean isHorizontal = true;

    /**
     * These are hex literals, so their values are 25, 32 and 33. They only need to differ so that
     * onActivityResult can tell which slot a picker result belongs to.
     */
    public static final int REQUEST_LEFT_CODE = 0x019;
    public static final int REQUEST_RIGHT_CODE = 0x020;
    public static final int REQUEST_HORIZONTAL_CODE = 0x021;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_upload_pic;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);

        // Clicking the mode view runs horizontalMode through its bound listener, so the screen
        // opens in horizontal mode with matching colors and visibility. This needs the views to be
        // bound already.
        mHorizontalModel.performClick();

        // Each delete icon clears its slot's path and redraws the slot. That hides the photo frame
        // and brings back the add button.
        mLeftDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftImageUrl = null;
                setLeft();
            }
        });
        mRightDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightImageUrl = null;
                setRight();
            }
        });
        mHorizontalDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                horizontalImageUrl = null;
                setHorizontal();
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A non-empty path shows the photo frame, holding a center-cropped image decoded through Bimp,
     * and hides the add button. A null or empty path does the reverse. setRight and setHorizontal
     * follow the same pattern for their slots.
     */
    private void setLeft() {
        if (leftImageUrl != null && !"".equals(leftImageUrl)) {
            mLeftFrame.setVisibility(View.VISIBLE);
            mLeft.setVisibility(View.GONE);

            mLeftPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mLeftPhoto.setImageBitmap(Bimp.getCompressedImage(leftImageUrl));
        } else {
            mLeft.setVisibility(View.VISIBLE);
            mLeftFrame.setVisibility(View.GONE);
        }
    }

    private void setRight() {
        if (rightImageUrl != null && !"".equals(rightImageUrl)) {
            mRightFrame.setVisibility(View.VISIBLE);
            mRight.setVisibility(View.GONE);

            mRightPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mRightPhoto.setImageBitmap(Bimp.getCompressedImage(rightImageUrl));
        } else {

            mRight.setVisibility(View.VISIBLE);
            mRightFrame.setVisibility(View.GONE);
        }
    }

    private void setHorizontal() {
        if (horizontalImageUrl != null && !"".equals(horizontalImageUrl)) {
            mHorizontalUpIb.setVisibility(View.GONE);
            mHorizontalFrame.setVisibility(View.VISIBLE);

            mHorizontalPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mHorizontalPhoto.setImageBitmap(Bimp.getCompressedImage(horizontalImageUrl));
        } else {
            mHorizontalFrame.setVisibility(View.GONE);
            mHorizontalUpIb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders view into an ARGB_8888 bitmap sized from its last measure. view must already be laid
     * out with a nonzero width and height, because Bitmap.createBitmap rejects zero.
     */
    private void saveImage(final View view) {
        progressDialog = ProgressDialog.show(this, "正在保存图片...", false);
        // 获得目标Bitmap
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();

        // The delete icons are set to GONE before drawing so the captured image holds only the
        // photos, since a ViewGroup skips children that are not visible when it draws.
        if (isHorizontal) {
            mHorizontalDelete.setVisibility(View.GONE);
        } else {
            mLeftDelete.setVisibility(View.GONE);
            mRightDelete.setVisibility(View.GONE);
        }

        final Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // The drawing happens here on the calling thread; only the file write below moves to the
        // worker thread.
        view.draw(c);

        // The pattern has no separator between day and hour. The file name is the date, then six
        // digits of hour, minute and second, then .png, all appended to FileUtils.SDPATH.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-ddHHmmss");
        String date = sDateFormat.format(new Date());

        File dir = new File(FileUtils.SDPATH);
        // If the directory cannot be created, opening the stream below throws
        // FileNotFoundException. The IOException catch handles it and the save counts as failed.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        final String photoUrl = FileUtils.SDPATH + date + ".png";
        final File photoFile = new File(photoUrl);
        new Thread() {
            public void run() {
                boolean saved = false;
                // try-with-resources closes the stream even when compress throws. PNG is lossless,
                // so the quality argument of 100 has no effect.
                try (FileOutputStream out = new FileOutputStream(photoFile)) {
                    saved = bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // saved is true only when compress reported success. In that case the path goes to
                // returnData, which closes the screen. Otherwise only the dialog closes and the
                // user stays on this screen.
                if (saved) {
                    progressDialog.dismiss();
                    returnData(photoUrl);
                } else {
                    progressDialog.dismiss();
                }
            }
        }.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code routes to one slot. A result that is not RESULT_OK, or that has no
        // data, leaves the slot unchanged. getStringExtra returns null when backImageUri is
        // absent, and the setter shows that as an empty slot.
        switch (requestCode) {
            case REQUEST_LEFT_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    leftImageUrl = data.getStringExtra("backImageUri");
                    LogUtils.d("left back from urls path is " + leftImageUrl);
                    setLeft();
                }
                break;
            case REQUEST_RIGHT_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    rightImageUrl = data.getStringExtra("backImageUri");
                    setRight();
                    LogUtils.d("right back from urls path is " + rightImageUrl);
                }
                break;
            case REQUEST_HORIZONTAL_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    horizontalImageUrl = data.getStringExtra("backImageUri");
                    LogUtils.d("horizontal back from urls path is " + horizontalImageUrl);
                    setHorizontal();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Hands the saved PNG path to the caller under the iconUrl extra with RESULT_OK, then closes
     * the screen.
     */
    public void returnData(String backImageUri) {
        Intent data = new Intent();
        data.putExtra("iconUrl", backImageUri);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.aup_confirm)
    public void confirm(View v) {
        // Horizontal mode needs only its one image, while vertical mode needs both. Vertical
        // checks the left image first, so with both missing the caller sees the left-side message.
        // Nothing is saved when a check fails.
        if (isHorizontal) {
            if (horizontalImageUrl != null && !"".equals(horizontalImageUrl)) {
                saveImage(mHorizontalLinear);
            } else {
                MyToast.showBottom("请上传图片");
            }
        } else {
            if (leftImageUrl != null && !"".equals(leftImageUrl)) {
                if (rightImageUrl != null && !"".equals(rightImageUrl)) {
                    saveImage(mVerticalLinear);
                } else {
                    MyToast.showBottom("请上传右侧图片");
                }
            } else {
                MyToast.showBottom("请上传左侧图片");
            }
        }
    }

    @OnClick(R.id.aup_pic_horzontal_model)
    public void horizontalMode(View v) {
        setView(true);
    }

    @OnClick(R.id.aup_pic_vertical_model)
    public void verticalMode(View v) {
        setView(false);
    }

    @OnClick(R.id.aup_back)
    public void back(View v) {
        // Calls finish without setResult, so the caller gets RESULT_CANCELED and no path.
        finish();
    }

    @OnClick(R.id.aup_ib_right)
    public void right(View v) {
        // Each slot opens the picker with its own request code. The chosen path returns to
        // onActivityResult under the backImageUri extra.
        CameraGalleryActivity.startForResult(this, true, 1, REQUEST_RIGHT_CODE);
    }

    @OnClick(R.id.aup_ib_left)
    public void left(View v) {
        CameraGalleryActivity.startForResult(this, true, 1, REQUEST_LEFT_CODE);
    }

    @OnClick(R.id.aup_ib_horzontal)
    public void horizontal(View v) {
        CameraGalleryActivity.startForResult(this, true, 1, REQUEST_HORIZONTAL_CODE);
    }

    /**
     * Only moves the highlight color between the two mode controls and swaps which container is
     * visible. The urls of the other mode are kept, so switching back shows the earlier picks.
     */
    private void setView(Boolean horizontal) {
        isHorizontal = horizontal;
        if (horizontal) {
            mHorizontalLabelView.setTextColor(Color.parseColor("#ba54a8"));
            mHorizontalView.setBackgroundColor(Color.parseColor("#ba54a8"));

            mVerticalLabelView.setTextColor(Color.parseColor("#adadad"));
            mVerticalView.setBackgroundColor(Color.parseColor("#adadad"));

            mHorizontalLinear.setVisibility(View.VISIBLE);
            mVerticalLinear.setVisibility(View.GONE);
        } else {
            mHorizontalLabelView.setTextColor(Color.parseColor("#adadad"));
            mHorizontalView.setBackgroundColor(Color.parseColor("#adadad"));

            mVerticalLabelView.setTextColor(Color.parseColor("#ba54a8"));
            mVerticalView.setBackgroundColor(Color.parseColor("#ba54a8"));
            mHorizontalLinear.setVisibility(View.GONE);
            mVerticalLinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The caller receives the saved path in its onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, int requestCode) {
        // No extras are sent, so each new instance starts in horizontal mode with all three slots
        // empty.
        Intent intent = new Intent(activity, UploadPicActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

}
