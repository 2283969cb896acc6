/*
 * Entry screen with two buttons. afterInject points both at this activity's onClick, which tells
 * them apart by view id and opens the login screen through LoginActivity.start or the registration
 * screen through a plain Intent. start opens this screen from any Context.
 */
package com.ixmerex.coach.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.miteno.framework.app.BaseFragmentActivity;
import com.ixmerex.coach.R;

/**
 * Shown when nobody is logged in: leads to login and to registration. MainActivity closes it once
 * a login succeeds.
 */
public class CoverActivity extends BaseFragmentActivity implements View.OnClickListener {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_cover;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        // Both buttons share one listener, so each new button here also needs its own case in
        // onClick.
        findViewById(R.id.cover_login).setOnClickListener(this);
        findViewById(R.id.cover_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cover_login:
                LoginActivity.start(this);
                break;
            case R.id.cover_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CoverActivity.class);
        context.startActivity(intent);
    }
}
