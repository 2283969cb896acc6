/*
 * Simple confirmation dialog with a title and two buttons. Cancel only dismisses. OK calls back
 * the host activity through OnDialogListener, then dismisses. setText relabels the views, so it is
 * usable only after they are bound.
 */
package com.ixmerex.coach.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.miteno.framework.app.BaseDialogFragment;
import com.ixmerex.coach.R;

/**
 * 提示框
 */
public class ConfirmDialog extends BaseDialogFragment {
    private OnDialogListener listener;
    @Bind(R.id.bd_title)
    public TextView mTitle;
    @Bind(R.id.bd_cancel)
    public Button mCancel;
    @Bind(R.id.bd_ok)
    public Button mOK;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement OnDialogListener; any other activity makes this cast
        // throw.
        listener = (OnDialogListener) activity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.base_dialog;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
    }

    @OnClick(R.id.bd_cancel)
    public void cancel(View view) {
        dismiss();
    }

    /**
     * 为上下按钮设置文字<p/>
     * 如果为空则重置为默认按钮<p/>
     */
    public void setText(String title, String ok, String cancel) {
        mTitle.setText(title);
        // Only the empty string restores the default label. A null value fails equals and is
        // passed to setText unchanged.
        if (("").equals(ok)) {
            mOK.setText("确定");
        } else {
            mOK.setText(ok);
        }
        if (("").equals(cancel)) {
            mCancel.setText("取消");
        } else {
            mCancel.setText(cancel);
        }
    }


    @OnClick(R.id.bd_ok)
    public void ok(View view) {
        // The callback runs before dismiss, so the host sees ok while the dialog is still showing.
        if (listener != null) {
            listener.ok();
        }
        dismiss();
    }

    public interface OnDialogListener {
        void ok();
    }
}
