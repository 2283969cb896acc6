/*
 * Attaches a LoginActivity's views and click handlers. bind looks up each required view by id
 * through the finder, casts it into the target's matching public field, and gives three views
 * debouncing click listeners that forward to getVerifyCode, submit and protocol. unbind clears the
 * four view fields but leaves the listeners on the views. The fields stay null until bind has run.
 */
package com.ixmerex.coach.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the member in the error ButterKnife raises when the id is missing
    // from the inflated layout.
    view = finder.findRequiredView(source, R.id.login_et_tel, "field 'mEtTel'");
    target.mEtTel = finder.castView(view, R.id.login_et_tel, "field 'mEtTel'");
    view = finder.findRequiredView(source, R.id.login_et_verify_code, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = finder.castView(view, R.id.login_et_verify_code, "field 'mEtVerifyCode'");
    // This one view backs both a field and a click handler, so the same view reference is cast
    // first and then given the listener.
    view = finder.findRequiredView(source, R.id.login_btn_verify_code, "field 'mBtnVerifyCode' and method 'getVerifyCode'");
    target.mBtnVerifyCode = finder.castView(view, R.id.login_btn_verify_code, "field 'mBtnVerifyCode'");
    // The debouncing listener collapses rapid repeated taps into one doClick, so a double tap does
    // not fire two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getVerifyCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn_submit, "field 'mBtnSubmit' and method 'submit'");
    target.mBtnSubmit = finder.castView(view, R.id.login_btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submit(p0);
      }
    });
    // Only a click handler is bound for the protocol text, with no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.login_tv_user_protocol, "method 'protocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.protocol(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtTel = null;
    target.mEtVerifyCode = null;
    target.mBtnVerifyCode = null;
    target.mBtnSubmit = null;
  }
}
