/*
 * Binds ScoreActivity's score label, its two help containers and its list by id into public
 * fields, and unbind sets all four back to null. No click listeners are attached. Any missing id
 * makes bind fail with the quoted field description.
 */
package com.ixmerex.coach.activities.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

public class ScoreActivity$$ViewBinder<T extends ScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.as_value, "field 'mScoreValue'");
    target.mScoreValue = finder.castView(view, R.id.as_value, "field 'mScoreValue'");
    view = finder.findRequiredView(source, R.id.as_help_how, "field 'mHelpHow'");
    target.mHelpHow = finder.castView(view, R.id.as_help_how, "field 'mHelpHow'");
    view = finder.findRequiredView(source, R.id.as_help_help, "field 'mHelpAdd'");
    target.mHelpAdd = finder.castView(view, R.id.as_help_help, "field 'mHelpAdd'");
    view = finder.findRequiredView(source, R.id.as_list, "field 'mScoreList'");
    target.mScoreList = finder.castView(view, R.id.as_list, "field 'mScoreList'");
  }

  @Override public void unbind(T target) {
    target.mScoreValue = null;
    target.mHelpHow = null;
    target.mHelpAdd = null;
    target.mScoreList = null;
  }
}
