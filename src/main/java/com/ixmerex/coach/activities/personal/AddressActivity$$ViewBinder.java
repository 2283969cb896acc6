/*
 * Binds AddressActivity's list and empty-state view from the layout, and routes taps on the add
 * button to add through a debouncing listener. Unbind clears only the two view fields, so the
 * click listener stays on its view.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;

import com.ixmerex.coach.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.atl_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.atl_list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.no_data_view, "field 'mNoDataView'");
    target.mNoDataView = view;
    view = finder.findRequiredView(source, R.id.atl_add, "method 'add'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.add(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mList = null;
    target.mNoDataView = null;
  }
}
