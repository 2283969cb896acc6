/*
 * Looks up eight views by id in the fragment's inflated layout, assigns each to a field of
 * FragmentEvaStC, and clears those fields again on unbind. bind must run before the fragment
 * touches any of these fields. Every lookup is required, so a layout that lacks one of the ids
 * makes bind fail instead of leaving a field null.
 */
package com.ixmerex.coach.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miteno.framework.view.NoScrollGridView;
import com.ixmerex.coach.R;

public class FragmentEvaStC$$ViewBinder<T extends FragmentEvaStC> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings only name the field in the error raised when a view is missing or has the
   * wrong type. castView converts the found View to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fes_eva, "field 'mEva'");
    target.mEva = finder.castView(view, R.id.fes_eva, "field 'mEva'");
    view = finder.findRequiredView(source, R.id.fes_professional, "field 'mSpecialty'");
    target.mSpecialty = finder.castView(view, R.id.fes_professional, "field 'mSpecialty'");
    view = finder.findRequiredView(source, R.id.fes_on_time, "field 'mOnTime'");
    target.mOnTime = finder.castView(view, R.id.fes_on_time, "field 'mOnTime'");
    view = finder.findRequiredView(source, R.id.fes_service, "field 'mService'");
    target.mService = finder.castView(view, R.id.fes_service, "field 'mService'");
    view = finder.findRequiredView(source, R.id.fes_message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.fes_message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.fes_image_grid, "field 'mGrid'");
    target.mGrid = finder.castView(view, R.id.fes_image_grid, "field 'mGrid'");
    view = finder.findRequiredView(source, R.id.fes_eva_content_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.fes_eva_content_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.fes_no_eva, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.fes_no_eva, "field 'mNoData'");
  }

  @Override public void unbind(T target) {
    target.mEva = null;
    target.mSpecialty = null;
    target.mOnTime = null;
    target.mService = null;
    target.mMessage = null;
    target.mGrid = null;
    target.mContainer = null;
    target.mNoData = null;
  }
}
