/*
 * Binds FragmentOrderPage's pull-to-refresh list to the fop_ll view and nulls it on unbind, so the
 * fragment keeps no view reference after teardown.
 */
package com.ixmerex.coach.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

public class FragmentOrderPage$$ViewBinder<T extends FragmentOrderPage>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fop_ll, "field 'mOrderList'");
    target.mOrderList = finder.castView(view, R.id.fop_ll, "field 'mOrderList'");
  }

  @Override public void unbind(T target) {
    target.mOrderList = null;
  }
}
