/*
 * Binds TitleBar's root, back button and title text to the inflated layout. bind finds each
 * required view and stores it in the fragment, and the back button also gets a debouncing listener
 * that calls onBackPress. unbind clears the three stored fields.
 */
package com.ixmerex.coach.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

// Generated code from Butter Knife. Do not modify!
public class TitleBar$$ViewBinder<T extends TitleBar> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_root, "field 'root'");
    target.root = view;
    // The back button is both stored and wired, so one lookup serves the cast and the click
    // listener.
    view = finder.findRequiredView(source, R.id.title_bar_back, "field 'mBack' and method 'onBackPress'");
    target.mBack = finder.castView(view, R.id.title_bar_back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackPress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_bar_title, "field 'mTitle'");
  }

  /**
   * After this, setTitle, setImageResource and setBackgroundTransparent would use null fields.
   */
  @Override public void unbind(T target) {
    target.root = null;
    target.mBack = null;
    target.mTitle = null;
  }
}
