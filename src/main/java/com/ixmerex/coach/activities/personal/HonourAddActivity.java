/*
 * Presents a form for entering an honour: a reward date, a reward name, a picture button and a
 * submit button, all bound by id. afterInject only sets the title, and getLayoutRes supplies the
 * form layout.
 */
package com.ixmerex.coach.activities.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;

/**
 * 添加荣誉
 */
public class HonourAddActivity extends TitleBarActivity {

    @Bind(R.id.aah_reward_date)
    public EditText mRewardDate;

    @Bind(R.id.aah_reward_name)
    public EditText mRewardName;

    @Bind(R.id.aah_add_pic)
    public ImageButton mUploadPic;

    @Bind(R.id.aah_submit)
    public Button mSubmit;

    @OnClick(R.id.aah_submit)
    public void submit(View v) {

    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("荣誉");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_honour;
    }

}
