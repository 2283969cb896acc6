/*
 * Launch screen that splits on MyApp.isFirstTime. A returning user sees the icon fade out and is
 * sent to MainActivity. A first-time user sees a four-page welcome pager instead. The activity
 * listens on EventBus from onCreate to onDestroy, and an UpdateEvent announcing a new version
 * opens an update dialog, but only in first-time mode. Confirming that dialog downloads an APK to
 * external storage with a horizontal progress bar. The installer is opened only if the file has
 * this app's package name and the same signatures as the installed app; otherwise the user is
 * offered a retry.
 */
package com.ixmerex.coach.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.miteno.framework.app.BaseFragmentActivity;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.CustomDialog;
import com.miteno.framework.view.MyToast;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.fragments.WelFragment;
import com.ixmerex.coach.model.LoginResponse;
import com.ixmerex.coach.model.UpdateEvent;
import com.ixmerex.coach.model.UpdateResponse;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartActivity extends BaseFragmentActivity {
    private List<Fragment> mImgData;

    private LoginResponse response;

    @Bind(R.id.as_icon)
    public ImageView mIcon;

    @Bind(R.id.as_pager)
    ViewPager pager;

    private MyApp app;
    private UpdateResponse updateResponse;
    private boolean isMustUpdate;
    private boolean isNeedUpdate;
    private CustomDialog.Builder builder;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent can receive update events
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        app = MyApp.getInstance();
        response = app.getLoginResponse();
        if (!app.isFirstTime()) {
            pager.setVisibility(View.GONE);
            mIcon.setVisibility(View.VISIBLE);
            // Fades from fully opaque to transparent over 200 ms; fillAfter keeps the icon
            // invisible once the animation ends.
            AlphaAnimation anim = new AlphaAnimation(1f, 0f);
            anim.setDuration(200);
            anim.setFillAfter(true);
            mIcon.startAnimation(anim);
            anim.setAnimationListener(new AlphaAnimation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Both branches open MainActivity and finish. Only the branch with a stored
                    // login and phone number calls updateListener first.
                    if (response != null && app.getTel() != null) {
                        MyApp.getInstance().updateListener();
                        MainActivity.start(StartActivity.this);
                        finish();
                    } else {
                        MainActivity.start(StartActivity.this);
                        finish();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            pager.setVisibility(View.VISIBLE);
            mIcon.setVisibility(View.GONE);
            mImgData = new ArrayList<>();
            // The first page is styled SKIP and the last ENTER; the two middle pages have neither.
            mImgData.add(new WelFragment(R.drawable.wel_1, WelFragment.Style.SKIP));
            mImgData.add(new WelFragment(R.drawable.wel_2, WelFragment.Style.NONE));
            mImgData.add(new WelFragment(R.drawable.wel_3, WelFragment.Style.NONE));
            mImgData.add(new WelFragment(R.drawable.wel_4, WelFragment.Style.ENTER));
            pager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_start;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The parameter type is Object, so every event posted to the bus arrives here; only
     * UpdateEvent is handled.
     */
    public void onEvent(Object obj) {
        if (obj instanceof UpdateEvent) {
            updateResponse = ((UpdateEvent) obj).getResponse();
            app = MyApp.getInstance();
            if (app.isFirstTime()) {
                UpdateResponse.SystemVersion sysVersion = updateResponse.getSysVersion();
                // The new-version and mandatory flags come from getSysVersion, while the text and
                // download URL shown come from getNewestVersion.
                isNeedUpdate = (sysVersion != null && sysVersion.getNewVersion() == 1);
                if (sysVersion != null && sysVersion.getNewVersion() == 1) {
                    // Kept in a field because the cancel handler in showMessageDialog reads the
                    // field rather than the parameter.
                    isMustUpdate = (sysVersion.getMustUpdate() == 1);
                    UpdateResponse.SystemVersion newestVersion = updateResponse.getNewestVersion();
                    showMessageDialog(newestVersion.getVerDesc(), isMustUpdate, newestVersion.getUpdateUrl());
                }
            }
        }
    }

    /**
     * Builds the update or retry dialog. Confirming dismisses it and starts a download when url is
     * non-null. A cancel button is added only when mustUpdate is false, so a mandatory update can
     * only be confirmed.
     */
    private void showMessageDialog(String msg, boolean mustUpdate, final String url) {
        builder = new CustomDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle("喵 提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (url != null) {
                    LogUtils.e("准备下载");
                    downLoadAPK(url);
                }
            }
        });
        if (!mustUpdate) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Retry dialogs always pass false, so they do get a cancel button. If the
                    // first dialog was mandatory, the field is still true and cancelling a retry
                    // exits the process.
                    if (isMustUpdate) {
                        System.exit(0);
                    }
                }
            });
        }
        builder.create(true).show();
    }

    /**
     * 下载并更新APK
     */
    private void downLoadAPK(final String url) {
        // The progress dialog is shown before the storage check, which is why the missing-storage
        // branch has to dismiss it.
        initDialog();
        // 首先判断是否存在SD卡
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            progressDialog.dismiss();
            MyToast.showBottom(StringUtil.getString(R.string.SD_error));
        } else {
            // Files are saved to an "e_yoga" folder under external storage, which is created if
            // absent. The file name is the app_name string plus "_Coach.apk".
            String filePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator + "e_yoga";
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            String savePath = filePath + File.separator + StringUtil.getString(R.string.app_name)
                    + "_Coach.apk";

            HttpUtils httpUtils = new HttpUtils();
            httpUtils.download(url, savePath, new RequestCallBack<File>() {
                @Override
                public void onSuccess(ResponseInfo<File> responseInfo) {
                    progressDialog.dismiss();
                    // A file that is missing or fails isOwnPackageArchive is deleted, and a
                    // non-mandatory retry dialog for the same URL is shown instead of the
                    // installer.
                    if (responseInfo.result == null || !isOwnPackageArchive(responseInfo.result)) {
                        if (responseInfo.result != null) {
                            responseInfo.result.delete();
                        }
                        showMessageDialog(StringUtil.getString(R.string.retry_download), false, url);
                        return;
                    }
                    Intent intent = new Intent();
                    // 执行动作
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // 执行的数据类型
                    intent.setDataAndType(Uri.fromFile(responseInfo.result),
                            "application/vnd.android.package-archive");
                    startActivityForResult(intent, 0);// 如果用户取消安装的话,
                    // 会返回结果,回调方法onActivityResult
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    progressDialog.dismiss();    // 关闭进度条
                    showMessageDialog(StringUtil.getString(R.string.retry_download), false, url);
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    super.onLoading(total, current, isUploading);
                    if (total != 0) {
                        // Converts bytes to a percentage for a bar whose max is 100. For example,
                        // 2,500,000 of 10,000,000 gives 0.25 * 100 = 25. A total of 0 leaves the
                        // bar unchanged.
                        int progress = (int) (((float) current / total) * 100);
                        progressDialog.setProgress(progress);
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    MyToast.showBottom(StringUtil.getString(R.string.downloading));
                }

                @Override
                public void onCancelled() {
                    super.onCancelled();
                }
            });
        }
    }

    /**
     * Returns false when the archive cannot be parsed, when its package name differs from this
     * app's, or when it has no signatures. Otherwise it returns whether its signature array equals
     * the installed app's, element by element and in order. A NameNotFoundException also gives
     * false.
     */
    private boolean isOwnPackageArchive(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A determinate bar from 0 to 100 that the user cannot cancel; the download callbacks update
     * and dismiss it.
     */
    public void initDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载中...");
        progressDialog.setMax(100);        // 设置进度条最大值
        progressDialog.setIndeterminate(false);       //设置为确定进度
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // JPush is resumed and paused together with the activity, in onResume and onPause.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    /**
     * Serves mImgData, which is only built on the first-time path, so the adapter is set only
     * after the list exists.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mImgData.get(position);
        }

        @Override
        public int getCount() {
            return mImgData.size();
        }
    }
}
