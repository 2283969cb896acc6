/*
 * Binds AddressAddActivity's address field, submit button, no-result text, suggestion list and
 * clear icon by view id. Taps on the submit button and on the clear icon are routed to submit and
 * delete through debouncing listeners.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;

import com.ixmerex.coach.R;

public class AddressAddActivity$$ViewBinder<T extends AddressAddActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aaa_et_location, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.aaa_et_location, "field 'mEtAddress'");
    // The same view fills the mSubmit field and serves as the click target for submit, so the
    // listener goes on the view that was just cast.
    view = finder.findRequiredView(source, R.id.aaa_submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = finder.castView(view, R.id.aaa_submit, "field 'mSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.submit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pal_no_result, "field 'mNoAddress'");
    target.mNoAddress = finder.castView(view, R.id.pal_no_result, "field 'mNoAddress'");
    view = finder.findRequiredView(source, R.id.pal_list, "field 'mResultList'");
    target.mResultList = finder.castView(view, R.id.pal_list, "field 'mResultList'");
    view = finder.findRequiredView(source, R.id.aaa_et_delete, "field 'mAddressDelete' and method 'delete'");
    target.mAddressDelete = finder.castView(view, R.id.aaa_et_delete, "field 'mAddressDelete'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.delete(p0);
      }
    });
  }

  /**
   * Only the five view fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mEtAddress = null;
    target.mSubmit = null;
    target.mNoAddress = null;
    target.mResultList = null;
    target.mAddressDelete = null;
  }
}
