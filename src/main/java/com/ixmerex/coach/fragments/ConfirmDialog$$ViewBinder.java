/*
 * Binds a ConfirmDialog to its layout: it stores the title, cancel and OK views on the target and
 * routes debounced clicks on the two buttons to cancel and ok. unbind clears the three fields
 * again.
 */
package com.ixmerex.coach.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class ConfirmDialog$$ViewBinder<T extends ConfirmDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bd_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.bd_title, "field 'mTitle'");
    // The cancel button is both a stored field and a click source, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.bd_cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = finder.castView(view, R.id.bd_cancel, "field 'mCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cancel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bd_ok, "field 'mOK' and method 'ok'");
    target.mOK = finder.castView(view, R.id.bd_ok, "field 'mOK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ok(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mCancel = null;
    target.mOK = null;
  }
}
