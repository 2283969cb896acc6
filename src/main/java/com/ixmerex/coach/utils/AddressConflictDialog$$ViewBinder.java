/*
 * Binds and unbinds the two address TextViews of AddressConflictDialog. bind looks up each id in
 * the source, which fails if the view is missing, and casts it into tv1 or tv2. unbind clears both
 * fields.
 */
package com.ixmerex.coach.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

public class AddressConflictDialog$$ViewBinder<T extends AddressConflictDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.acd_address_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.acd_address_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.acd_address_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.acd_address_2, "field 'tv2'");
  }

  @Override public void unbind(T target) {
    target.tv1 = null;
    target.tv2 = null;
  }
}
