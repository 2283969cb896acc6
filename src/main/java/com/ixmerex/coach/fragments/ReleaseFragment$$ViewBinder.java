/*
 * Binds ReleaseFragment's four buttons and its operation area to the inflated layout. For each
 * button bind finds the required view, casts it into the field and adds a debouncing click
 * listener that calls the matching fragment method. The operation area is stored as a plain View
 * with no listener. unbind nulls the five fields. Any required view missing from the layout makes
 * bind fail.
 */
package com.ixmerex.coach.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

// Generated code from Butter Knife. Do not modify!
public class ReleaseFragment$$ViewBinder<T extends ReleaseFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // This one view serves as both a field and a click target, so the same lookup feeds the cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.release_btn_manage_address, "field 'mBtnManageAddress' and method 'manageAddress'");
    target.mBtnManageAddress = finder.castView(view, R.id.release_btn_manage_address, "field 'mBtnManageAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.manageAddress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.release_btn_change_address, "field 'mBtnChangeAddress' and method 'changeAddress'");
    target.mBtnChangeAddress = finder.castView(view, R.id.release_btn_change_address, "field 'mBtnChangeAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeAddress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.release_btn_cancel, "field 'mBtnCancel' and method 'cancel'");
    target.mBtnCancel = finder.castView(view, R.id.release_btn_cancel, "field 'mBtnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cancel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.release_btn_release, "field 'mBtnRelease' and method 'onReleaseClick'");
    target.mBtnRelease = finder.castView(view, R.id.release_btn_release, "field 'mBtnRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onReleaseClick(p0);
      }
    });
    // No cast is needed here because the field is declared as View.
    view = finder.findRequiredView(source, R.id.release_operation_area, "field 'mOperationArea'");
    target.mOperationArea = view;
  }

  @Override public void unbind(T target) {
    target.mBtnManageAddress = null;
    target.mBtnChangeAddress = null;
    target.mBtnCancel = null;
    target.mBtnRelease = null;
    target.mOperationArea = null;
  }
}
