package com.miteno.framework.app;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Base of the plain (non-fragment) screens, with the same layout, binding and afterInject steps
 * as BaseFragmentActivity.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.add(this);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        afterInject(savedInstanceState);
    }

    public abstract int getLayoutRes();

    protected void afterInject(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        ActivityManager.remove(this);
        super.onDestroy();
    }
}
