/*
 * Wires HonourActivity's views by id: the add button, the radio group and its two buttons, two
 * indicator views and the pager. Every lookup is required, so bind fails on any missing view.
 * unbind nulls all seven fields.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class HonourActivity$$ViewBinder<T extends HonourActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ah_add, "field 'mAdd' and method 'add'");
    target.mAdd = finder.castView(view, R.id.ah_add, "field 'mAdd'");
    // Clicks on the add button go through a debouncing listener to target.add, so rapid repeat
    // taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ah_group, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.ah_group, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.ah_honour, "field 'mRadioHonour'");
    target.mRadioHonour = finder.castView(view, R.id.ah_honour, "field 'mRadioHonour'");
    view = finder.findRequiredView(source, R.id.ah_authorize, "field 'mRadioAuthorize'");
    target.mRadioAuthorize = finder.castView(view, R.id.ah_authorize, "field 'mRadioAuthorize'");
    view = finder.findRequiredView(source, R.id.ah_honour_indic, "field 'mHonourIndic'");
    // The indicators are stored as plain View, so they need no cast.
    target.mHonourIndic = view;
    view = finder.findRequiredView(source, R.id.ah_authorize_indic, "field 'mAuthorizeIndic'");
    target.mAuthorizeIndic = view;
    view = finder.findRequiredView(source, R.id.ah_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.ah_pager, "field 'pager'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field so the activity no longer holds the old views.
    target.mAdd = null;
    target.mGroup = null;
    target.mRadioHonour = null;
    target.mRadioAuthorize = null;
    target.mHonourIndic = null;
    target.mAuthorizeIndic = null;
    target.pager = null;
  }
}
