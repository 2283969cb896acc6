/*
 * Looks up the views of a RegisterActivity layout and assigns them to its fields, then routes
 * clicks to the activity's handlers. bind stores the phone, invite-code and verify-code inputs and
 * the verify-code and submit buttons, and puts a debounced click listener on three views. unbind
 * clears the five fields again. Each lookup goes through findRequiredView, so a layout that lacks
 * any of these ids stops binding with an error rather than leaving a field null.
 */
package com.ixmerex.coach.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_et_tel, "field 'mEtTel'");
    target.mEtTel = finder.castView(view, R.id.register_et_tel, "field 'mEtTel'");
    view = finder.findRequiredView(source, R.id.register_et_invite_code, "field 'mEtInviteCode'");
    target.mEtInviteCode = finder.castView(view, R.id.register_et_invite_code, "field 'mEtInviteCode'");
    view = finder.findRequiredView(source, R.id.register_et_verify_code, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = finder.castView(view, R.id.register_et_verify_code, "field 'mEtVerifyCode'");
    // One lookup serves both the field and the click listener, which is why the description names
    // the field and the method together.
    view = finder.findRequiredView(source, R.id.register_btn_verify_code, "field 'mBtnVerifyCode' and method 'getVerifyCode'");
    target.mBtnVerifyCode = finder.castView(view, R.id.register_btn_verify_code, "field 'mBtnVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getVerifyCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn_submit, "field 'mBtnSubmit' and method 'submit'");
    target.mBtnSubmit = finder.castView(view, R.id.register_btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The user-protocol text view is never stored in a field; it only gets a listener, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.register_tv_user_protocol, "method 'userProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.userProtocol(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mEtTel = null;
    target.mEtInviteCode = null;
    target.mEtVerifyCode = null;
    target.mBtnVerifyCode = null;
    target.mBtnSubmit = null;
  }
}
