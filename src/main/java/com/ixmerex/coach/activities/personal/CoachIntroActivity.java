/*
 * Edit screen for a coach's introduction text and up to two skilled course types. It fills the
 * form from the cached user info and sends the text with the chosen type ids through RequestUtil,
 * with itself as the response listener. On status 1 it writes the new values into the cached user,
 * sets RESULT_OK and finishes. The selects list holds the chosen buttons, and show repaints every
 * button from it.
 */
package com.ixmerex.coach.activities.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.MyToast;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.model.IndividualCenter;
import com.ixmerex.coach.model.UserInfoResponse;
import com.ixmerex.coach.utils.RequestUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CoachIntroActivity extends TitleBarActivity  implements Response.Listener, View.OnClickListener{


	/**
	 * COURSE_NAMES and COURSE_FUNCTION_IDS are parallel arrays: index i pairs a label, its id and
	 * the i-th radio button.
	 */
	private static final String[] COURSE_NAMES = new String[] { "理疗修复", "体式精进", "辣妈孕产",
			"塑形瘦身", "减压放松" };

	private static final String[] COURSE_FUNCTION_IDS = new String[] { "10","11",
		"12","13","14"};

	@Bind(R.id.aci_et)
	public EditText mEtIntro;
	@Bind(R.id.aci_submit)
	public Button mSubmit;
	@OnClick(R.id.aci_submit)
	public void submit(View v){
		// The request is sent only when StringUtil.isNull reports the field as not empty;
		// otherwise the tap does nothing.
		if(!StringUtil.isNull(mEtIntro)){
		RequestUtil.updateIntroduction(StringUtil.getInput(mEtIntro),getIdsFromType(selects),CoachIntroActivity.this,null);
		}
	}

	private UserInfoResponse.User user;
	private IndividualCenter center;
	@Override
	protected void afterInject(Bundle savedInstanceState) {
		super.afterInject(savedInstanceState);
		// Both lists must exist before the stored types are parsed and before init runs.
		selects = new LinkedList<RadioButton>();
		original = new LinkedList<View>();

		setTitle("个人简介");
		user = MyApp.getInstance().getUserInfo();
		// With no cached user, init is skipped and the buttons get no labels or listeners.
		if(user != null){
			center = user.getIndividualCenter();
			mEtIntro.setText(center.getIntroduction());
			String types = center.getSkilledYogaTypes();
			if(!StringUtil.isNull(types)){
				String [] storedTypes = types.split(",");
				for (int i = 0; i < storedTypes.length; i++) {
					// All non-digit characters are stripped from each token. For example, stored
					// "{10,13}" splits into "{10" and "13}", which give ids 10 and 13, so rb_1 and
					// rb_4 start selected.
					String temp = storedTypes[i].replaceAll("[^0-9]", "");
					for (int j = 0; j <COURSE_FUNCTION_IDS.length;j++){
						if(COURSE_FUNCTION_IDS[j].equals(temp)){
							selects.add(skilledTypes.get(j));
						}
					}

				}
			}
			init();
		}
	}
	private void init() {
		// Labels come from COURSE_NAMES by index, so skilledTypes must not hold more than five
		// buttons.
		for(int i = 0;i < skilledTypes.size(); i++){
			skilledTypes.get(i).setText(COURSE_NAMES[i]);
			skilledTypes.get(i).setOnClickListener(this);
			original.add(skilledTypes.get(i));
		}
		show();
	}

	@Bind({R.id.rb_1, R.id.rb_2,R.id.rb_3,R.id.rb_4,R.id.rb_5})
	List<RadioButton> skilledTypes;
	LinkedList<View> original;
	LinkedList<RadioButton> selects;

	@Override
	public void onClick(View v) {
		processListener(v);
	}

	private void processListener(View v) {
		// This keeps at most two choices: with [A, B] selected, tapping C drops A, the oldest, and
		// then appends C, giving [B, C].
		if(selects.size() >= 2 && !selects.contains(v)){
			selects.removeFirst();
		}

		if(selects.contains(v)){
			selects.remove(v);

		}else{
			// Only the skill radio buttons have this listener, so the cast holds.
			selects.add((RadioButton) v);
		}
		show();
	}

	private void show() {
		for(int i = 0;i < skilledTypes.size(); i++){
			RadioButton temp = skilledTypes.get(i);
			// This overwrites the checked state the click itself left, so a second tap on a
			// checked RadioButton can uncheck it.
			if(selects.contains(temp))
				temp.setChecked(true);
			else temp.setChecked(false);
			temp.setTextColor(temp.isChecked()? Color.parseColor("#ffffff"):Color.parseColor("#4c4c4c"));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// onResponse checks selects for null, since a response may arrive after this runs.
		selects = null;
		original = null;
	}
	@Override
	public int getLayoutRes() {
		return R.layout.activity_coach_intro;
	}
	public static void startForResult(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, CoachIntroActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}
	/**
	 * Maps each button's label back to its id in selection order. For example, [rb_4, rb_1] gives
	 * "{13,10}", and an empty list gives "{}".
	 */
	private String getIdsFromType(List<RadioButton> types) {
		String result = "";
		List<String>ids = new ArrayList<String>();
		for(int i = 0; i < types.size(); i++){
			String temp = types.get(i).getText().toString().trim();
			if(temp.contains(COURSE_NAMES[0])){
				ids.add(COURSE_FUNCTION_IDS[0]);
			}else if(temp.contains(COURSE_NAMES[1])){
				ids.add(COURSE_FUNCTION_IDS[1]);
			}else if(temp.contains(COURSE_NAMES[2])){
				ids.add(COURSE_FUNCTION_IDS[2]);
			}else if(temp.contains(COURSE_NAMES[3])){
				ids.add(COURSE_FUNCTION_IDS[3]);
			}else if(temp.contains(COURSE_NAMES[4])){
				ids.add(COURSE_FUNCTION_IDS[4]);
			}
		}
		for(int i = 0; i<ids.size(); i++){
			if(i == ids.size()-1){
				result+=ids.get(i);					
			}else{
				result+=ids.get(i)+",";
			}
		}
		return "{"+result+"}";
	}
	@Override
	public void onResponse(Object response) {
		if(response instanceof BaseResponse){
			// Any other status leaves the screen open without feedback.
			if(((BaseResponse) response).getStatus() == 1){
				// selects is cleared once the screen is gone.
				if(center != null && selects != null){
				center.setIntroduction(StringUtil.getInput(mEtIntro));
				center.setSkilledYogaTypes(getIdsFromType(selects));
				user.setIndividualCenter(center);
				}
				// Runs even when center is null, storing the user unchanged.
				MyApp.getInstance().setUserInfo(user);
				setResult(RESULT_OK);
				MyToast.showBottom("保存成功！");
				finish();
			}
		}
	}
}
