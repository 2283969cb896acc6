/*
 * Finds the splash icon (as_icon) and the welcome pager (as_pager) in a StartActivity layout and
 * stores them in mIcon and pager. unbind sets both fields back to null.
 */
package com.ixmerex.coach.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.as_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.as_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.as_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.as_pager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.mIcon = null;
    target.pager = null;
  }
}
