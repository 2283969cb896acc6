/*
 * An about screen with three actions. The hotline row shows or hides a call button, which opens a
 * confirm dialog that dials a fixed number. The about-us entry opens an HTML page, and the exit
 * entry shows a logout popup. The popup's two buttons report to this activity's onClick.
 * Confirming there closes MainActivity, logs out, clears the user info, opens CoverActivity and
 * finishes this screen.
 */
package com.ixmerex.coach.activities.personal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.miteno.framework.app.ActivityManager;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.CustomDialog;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.CoverActivity;
import com.ixmerex.coach.activities.MainActivity;
import com.ixmerex.coach.activities.TitleBarActivity;

public class MoreActivity extends TitleBarActivity implements View.OnClickListener{
	
	@Bind(R.id.am_hotline)
	public LinearLayout mHotline;
	@Bind(R.id.am_check)
	public CheckBox mCheck;
	@Bind(R.id.am_tel)
	public Button mTel;
	@Bind(R.id.am_about_us)
	public TextView mAboutUs;
	@Bind(R.id.am_exit)
	public TextView mExitApp;
	
	private PopupWindow exitWindow;
	private TextView mExitLogin;
	private TextView mCancel;

	@Override
	protected void afterInject(Bundle savedInstanceState) {
		super.afterInject(savedInstanceState);
		setTitle("关于");
		// exitApp uses exitWindow directly, so the popup has to be built here, before any click
		// can reach exitApp.
		initPop();
	}
	
	@OnClick(R.id.am_hotline)
	public void hotline(View v) {
		// The check box state tracks whether mTel is shown. Example: unchecked on the first tap,
		// so the button becomes visible and the box becomes checked; a second tap hides it and
		// unchecks the box.
		if (!mCheck.isChecked()) {
			mTel.setVisibility(View.VISIBLE);
			mCheck.setChecked(true);
		} else {
			mTel.setVisibility(View.GONE);
			mCheck.setChecked(false);
		}
	}
	
	/**
	 * Built once at startup. Both popup buttons are handled in this activity's onClick. The popup
	 * covers the screen.
	 */
	private void initPop(){
		View root = LayoutInflater.from(this).inflate(R.layout.pop_exit_app, null, false);
		mExitLogin = (TextView)root.findViewById(R.id.pea_exit);
		mExitLogin.setOnClickListener(this);
		mCancel = (TextView)root.findViewById(R.id.pea_cancel);
		mCancel.setOnClickListener(this);
		// The last argument makes the popup non-focusable, so it does not take focus from the
		// activity window.
		exitWindow = new PopupWindow(root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
	}
	
	@OnClick(R.id.am_about_us)
	public void aboutUs(View v) {
		UserProtocolActivity.start(this, "关于我们", "about_us.html");
	}
	
	@OnClick(R.id.am_exit)
	public void exitApp(View v) {
		// am_root only anchors the popup to this window; with zero offsets and match-parent size
		// it fills it from the bottom.
		exitWindow.showAtLocation((View) findViewById(R.id.am_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	@OnClick(R.id.am_tel)
	public void call(View v) {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		// The number is formatted only for display; the call intent below uses the plain digits.
		builder.setMessage(StringUtil.formatTel("13800001234"));
		builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// ACTION_CALL starts the call directly instead of opening the dialer, which
				// Android permits only with the CALL_PHONE permission.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:13800001234"));
				startActivity(intent);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create(false).show();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_more;
	}

	@Override
	public void onClick(View v) {
		MyApp app = MyApp.getInstance();
		switch (v.getId()) {
			case R.id.pea_exit:
				// The popup is dismissed before the activity finishes so it does not outlive its
				// window.
				exitWindow.dismiss();
				ActivityManager.finish(MainActivity.class);
				app.logout();
				// The user info is cleared after logout so nothing from the old session remains in
				// MyApp.
				app.setUserInfo(null);
				CoverActivity.start(this);
				finish();
				break;
			case R.id.pea_cancel:
				// Cancel only hides the popup; it can be shown again because it is kept in
				// exitWindow.
				exitWindow.dismiss();
				break;
		}
	}
	
	/**
	 * 跳转本页
	 * @param context
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, MoreActivity.class);
		context.startActivity(intent);
	}
}
