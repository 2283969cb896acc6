/*
 * Binds the add-honour form: two text fields for the reward date and name, the picture button and
 * the submit button, each found by id and cast to its field type. Only the submit button gets a
 * click listener, which goes through a debouncing wrapper to target.submit. unbind clears all four
 * fields.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class HonourAddActivity$$ViewBinder<T extends HonourAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aah_reward_date, "field 'mRewardDate'");
    target.mRewardDate = finder.castView(view, R.id.aah_reward_date, "field 'mRewardDate'");
    view = finder.findRequiredView(source, R.id.aah_reward_name, "field 'mRewardName'");
    target.mRewardName = finder.castView(view, R.id.aah_reward_name, "field 'mRewardName'");
    view = finder.findRequiredView(source, R.id.aah_add_pic, "field 'mUploadPic'");
    target.mUploadPic = finder.castView(view, R.id.aah_add_pic, "field 'mUploadPic'");
    // The message names both the field and the method, because this one view serves both.
    view = finder.findRequiredView(source, R.id.aah_submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = finder.castView(view, R.id.aah_submit, "field 'mSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRewardDate = null;
    target.mRewardName = null;
    target.mUploadPic = null;
    target.mSubmit = null;
  }
}
