/*
 * Finds the list view with id arc_list in a ReleaseCourseActivity layout and stores it in
 * mReleaseCourseList; unbind sets the field back to null.
 */
package com.ixmerex.coach.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

public class ReleaseCourseActivity$$ViewBinder<T extends ReleaseCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.arc_list, "field 'mReleaseCourseList'");
    target.mReleaseCourseList = finder.castView(view, R.id.arc_list, "field 'mReleaseCourseList'");
  }

  @Override public void unbind(T target) {
    target.mReleaseCourseList = null;
  }
}
