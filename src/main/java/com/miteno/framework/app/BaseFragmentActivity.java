/*
 * Registers the screen with ActivityManager before its layout is set, and removes it on destroy,
 * so ActivityManager's finish calls can reach it while it lives. Subclasses give the layout
 * through getLayoutRes and do their setup in afterInject, which runs after the ButterKnife
 * binding. Each screen also lazily builds one loading dialog that its fragments reach through
 * BaseFragmentV4.getLoadingView.
 */
package com.miteno.framework.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.miteno.framework.view.LoadingView;
import com.miteno.framework.view.ProgressDialog;

/**
 * Base of the screens: sets the layout from getLayoutRes(), binds it with ButterKnife, then calls
 * afterInject. Registered with ActivityManager while alive.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    private LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.add(this);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        // Called last, so subclasses find the layout set and every bound view filled in.
        afterInject(savedInstanceState);
    }

    public abstract int getLayoutRes();

    protected void afterInject(Bundle savedInstanceState) {
    }

    /**
     * A loading dialog over this screen, shown while a request runs.
     */
    public LoadingView getLoadingView() {
        // Built once per screen on first use, so every caller on this screen shares the same
        // dialog.
        if (loadingView == null) {
            loadingView = new LoadingView() {
                private ProgressDialog dialog;

                @Override
                public void showLoadingView() {
                    // Shows nothing on a closing screen, and never stacks a second dialog over one
                    // that is already showing.
                    if (!isFinishing() && (dialog == null || !dialog.isShowing())) {
                        dialog = ProgressDialog.show(BaseFragmentActivity.this, "加载中...", true);
                    }
                }

                @Override
                public void hideLoadingView() {
                    // Safe to call when nothing was shown; only a showing dialog is dismissed.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            };
        }
        return loadingView;
    }

    @Override
    protected void onDestroy() {
        // Removes the screen before the framework tears it down, so finishAll never reaches a
        // destroyed activity.
        ActivityManager.remove(this);
        super.onDestroy();
    }
}
