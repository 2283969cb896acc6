/*
 * Wires EvaActivity's rating form to its layout: bind looks up each required view by id in source,
 * casts it to the field's type and stores it on the target, and unbind clears those same six
 * fields. The submit button also gets a click listener that forwards to target.submit, so submit
 * can only be reached by a click after bind has run.
 */
package com.ixmerex.coach.activities.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class EvaActivity$$ViewBinder<T extends EvaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ae_group, "field 'mEvaGroup'");
    target.mEvaGroup = finder.castView(view, R.id.ae_group, "field 'mEvaGroup'");
    view = finder.findRequiredView(source, R.id.ae_radio_good, "field 'mGood'");
    target.mGood = finder.castView(view, R.id.ae_radio_good, "field 'mGood'");
    view = finder.findRequiredView(source, R.id.ae_radio_middle, "field 'mMiddle'");
    target.mMiddle = finder.castView(view, R.id.ae_radio_middle, "field 'mMiddle'");
    view = finder.findRequiredView(source, R.id.ae_radio_neg, "field 'mNeg'");
    target.mNeg = finder.castView(view, R.id.ae_radio_neg, "field 'mNeg'");
    view = finder.findRequiredView(source, R.id.ae_eva_text, "field 'mEvaText'");
    target.mEvaText = finder.castView(view, R.id.ae_eva_text, "field 'mEvaText'");
    // One lookup serves both the mSubmit field and the click handler, which is why its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.ae_submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = finder.castView(view, R.id.ae_submit, "field 'mSubmit'");
    // Butter Knife's debouncing listener drops a rapid second click, which helps keep a double tap
    // from calling submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.submit(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEvaGroup = null;
    target.mGood = null;
    target.mMiddle = null;
    target.mNeg = null;
    target.mEvaText = null;
    target.mSubmit = null;
  }
}
