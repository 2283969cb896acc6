/*
 * Binds the profile screen's nine views by id and casts each to its field's type. Three of them
 * also get debounced click handlers: the avatar calls camera, the introduction row calls intro,
 * and the save button calls save. Each handler is attached to the view just stored, so the field
 * and its click target match. unbind nulls all nine fields but leaves the listeners on the views.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class InfoActivity$$ViewBinder<T extends InfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.api_user_icon, "field 'mUserIcon' and method 'camera'");
    target.mUserIcon = finder.castView(view, R.id.api_user_icon, "field 'mUserIcon'");
    // The debouncing wrapper drops rapid repeat taps, so one tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.camera(v);
      }
    });
    // The next six fields are display or edit fields with no click handler.
    view = finder.findRequiredView(source, R.id.api_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.api_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.api_user_tel, "field 'mUserTel'");
    target.mUserTel = finder.castView(view, R.id.api_user_tel, "field 'mUserTel'");
    view = finder.findRequiredView(source, R.id.api_nick_name, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.api_nick_name, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.api_real_name, "field 'mRealName'");
    target.mRealName = finder.castView(view, R.id.api_real_name, "field 'mRealName'");
    view = finder.findRequiredView(source, R.id.api_sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.api_sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.api_invite_code, "field 'mInviteCode'");
    target.mInviteCode = finder.castView(view, R.id.api_invite_code, "field 'mInviteCode'");
    view = finder.findRequiredView(source, R.id.api_to_introduction, "field 'mToIntroduction' and method 'intro'");
    target.mToIntroduction = finder.castView(view, R.id.api_to_introduction, "field 'mToIntroduction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intro(v);
      }
    });
    view = finder.findRequiredView(source, R.id.api_save_submit, "field 'mSaveSubmit' and method 'save'");
    target.mSaveSubmit = finder.castView(view, R.id.api_save_submit, "field 'mSaveSubmit'");
    // Save taps are debounced too, which limits duplicate modify requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mUserIcon = null;
    target.mUserName = null;
    target.mUserTel = null;
    target.mNickName = null;
    target.mRealName = null;
    target.mSex = null;
    target.mInviteCode = null;
    target.mToIntroduction = null;
    target.mSaveSubmit = null;
  }
}
