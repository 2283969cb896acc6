/*
 * Title bar fragment with a back button, a title and a background that can be made transparent. A
 * back click goes to an OnBackClickListener when one is set; otherwise it hides the soft keyboard
 * and finishes the host activity. The listener is taken from the host in onAttach, can be replaced
 * with setListener and is cleared in onDetach.
 */
package com.ixmerex.coach.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.miteno.framework.app.BaseFragmentV4;
import com.miteno.framework.utils.UIUtil;
import com.ixmerex.coach.R;

public class TitleBar extends BaseFragmentV4 {

    @Bind(R.id.title_bar_root)
    public View root;
    @Bind(R.id.title_bar_back)
    public ImageButton mBack;
    @Bind(R.id.title_bar_title)
    public TextView mTitle;

    public TitleBar() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_title_bar;
    }

    @OnClick(R.id.title_bar_back)
    public void onBackPress(View v) {
        // With no listener, the keyboard is hidden before the activity is finished.
        if (listener != null) {
            listener.onBackClick();
        } else {
            UIUtil.hideSoftKeyboard(getActivity());
            getActivity().finish();
        }
    }

    public void setImageResource(int resId) {
        mBack.setImageResource(resId);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setBackgroundTransparent() {
        root.setBackgroundResource(R.color.transparent);
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    protected OnBackClickListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement OnBackClickListener throws ClassCastException here, which
        // is caught, leaving the listener unchanged. A host that does implement it replaces any
        // listener set before attach, so setListener must be called after onAttach to take effect.
        try {
            listener = (OnBackClickListener) getActivity();
        } catch (Exception e) {
        }
    }

    public void setListener(OnBackClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so a listener set with setListener must be set again after the
        // fragment is attached again.
        listener = null;
    }
}
