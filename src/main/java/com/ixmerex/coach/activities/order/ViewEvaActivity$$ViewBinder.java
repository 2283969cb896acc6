/*
 * Connects ViewEvaActivity's radio group, two radio buttons, two indicator bars and pager to the
 * layout. bind finds each required view in source and stores it on the target, and unbind sets all
 * six fields back to null.
 */
package com.ixmerex.coach.activities.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

public class ViewEvaActivity$$ViewBinder<T extends ViewEvaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ve_group, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.ve_group, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.ve_cts, "field 'mRadioCtS'");
    target.mRadioCtS = finder.castView(view, R.id.ve_cts, "field 'mRadioCtS'");
    view = finder.findRequiredView(source, R.id.ve_stc, "field 'mRadioStC'");
    target.mRadioStC = finder.castView(view, R.id.ve_stc, "field 'mRadioStC'");
    view = finder.findRequiredView(source, R.id.ve_indicator_left, "field 'mLeftIndi'");
    // The indicator fields are declared as plain View, so the found view is stored without a cast.
    target.mLeftIndi = view;
    view = finder.findRequiredView(source, R.id.ve_indicator_right, "field 'mRightIndi'");
    target.mRightIndi = view;
    // The pager has to be bound before the activity attaches its page listener in afterInject.
    view = finder.findRequiredView(source, R.id.ve_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.ve_pager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.mGroup = null;
    target.mRadioCtS = null;
    target.mRadioStC = null;
    target.mLeftIndi = null;
    target.mRightIndi = null;
    target.pager = null;
  }
}
