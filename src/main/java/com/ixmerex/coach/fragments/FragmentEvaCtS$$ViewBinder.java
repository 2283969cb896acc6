/*
 * Binds a FragmentEvaCtS to its layout: it stores the grade and message text views on the target
 * after a required lookup and cast. unbind clears both fields.
 */
package com.ixmerex.coach.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

public class FragmentEvaCtS$$ViewBinder<T extends FragmentEvaCtS> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fec_eva, "field 'mGrade'");
    target.mGrade = finder.castView(view, R.id.fec_eva, "field 'mGrade'");
    view = finder.findRequiredView(source, R.id.fec_eva_detail, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.fec_eva_detail, "field 'mMessage'");
  }

  /**
   * Dropping these references after the view is destroyed leaves the fragment holding no stale
   * views.
   */
  @Override public void unbind(T target) {
    target.mGrade = null;
    target.mMessage = null;
  }
}
