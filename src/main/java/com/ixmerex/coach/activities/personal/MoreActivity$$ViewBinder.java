/*
 * Connects MoreActivity's five bound fields to the views with matching ids in the source. Clicks
 * on four of those views go through debounced listeners to the activity's handler methods. bind
 * finds each id as a required view, casts it into the target field, and attaches a listener where
 * the activity declares a handler. unbind clears the same five fields so the activity no longer
 * holds the views.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at bind time with this description in its message when the layout
    // has no such id.
    view = finder.findRequiredView(source, R.id.am_hotline, "field 'mHotline' and method 'hotline'");
    target.mHotline = finder.castView(view, R.id.am_hotline, "field 'mHotline'");
    // The debouncing listener lets only the first of several rapid taps through, so a double tap
    // runs hotline once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hotline(p0);
      }
    });
    // The check box has no click handler, so it only gets a field and no listener.
    view = finder.findRequiredView(source, R.id.am_check, "field 'mCheck'");
    target.mCheck = finder.castView(view, R.id.am_check, "field 'mCheck'");
    view = finder.findRequiredView(source, R.id.am_tel, "field 'mTel' and method 'call'");
    target.mTel = finder.castView(view, R.id.am_tel, "field 'mTel'");
    // Tapping the call button goes to MoreActivity.call, which opens the confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.call(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.am_about_us, "field 'mAboutUs' and method 'aboutUs'");
    target.mAboutUs = finder.castView(view, R.id.am_about_us, "field 'mAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.aboutUs(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.am_exit, "field 'mExitApp' and method 'exitApp'");
    target.mExitApp = finder.castView(view, R.id.am_exit, "field 'mExitApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exitApp(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mHotline = null;
    target.mCheck = null;
    target.mTel = null;
    target.mAboutUs = null;
    target.mExitApp = null;
  }
}
