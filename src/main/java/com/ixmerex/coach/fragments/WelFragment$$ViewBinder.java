/*
 * Binds WelFragment's skip button, enter button and image view to the inflated layout. The two
 * buttons get debouncing listeners that call skip and enter on the fragment, and the image view is
 * stored in mBack. unbind clears all three fields. Any missing required view makes bind fail.
 */
package com.ixmerex.coach.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

// Generated code from Butter Knife. Do not modify!
public class WelFragment$$ViewBinder<T extends WelFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wel_skip, "field 'mSkip' and method 'skip'");
    target.mSkip = finder.castView(view, R.id.wel_skip, "field 'mSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.skip(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wel_enter, "field 'mEnter' and method 'enter'");
    target.mEnter = finder.castView(view, R.id.wel_enter, "field 'mEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.enter(p0);
      }
    });
    // The image is stored but gets no click listener.
    view = finder.findRequiredView(source, R.id.wel_img, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.wel_img, "field 'mBack'");
  }

  @Override public void unbind(T target) {
    target.mSkip = null;
    target.mEnter = null;
    target.mBack = null;
  }
}
