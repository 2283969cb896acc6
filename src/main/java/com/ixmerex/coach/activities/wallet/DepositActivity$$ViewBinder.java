/*
 * Connects DepositActivity's layout to its fields. bind looks up each view id in the source, casts
 * it into the matching field and routes the withdraw button's clicks to getMoney. unbind sets
 * every field it filled back to null, so the activity no longer holds those views.
 */
package com.ixmerex.coach.activities.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class DepositActivity$$ViewBinder<T extends DepositActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is missing from the
    // bound layout, so all seven ids must be present for bind to finish.
    view = finder.findRequiredView(source, R.id.tv_usable_money, "field 'tv_usable_money'");
    target.tv_usable_money = finder.castView(view, R.id.tv_usable_money, "field 'tv_usable_money'");
    view = finder.findRequiredView(source, R.id.tv_deposit_time, "field 'tv_deposit_time'");
    target.tv_deposit_time = finder.castView(view, R.id.tv_deposit_time, "field 'tv_deposit_time'");
    view = finder.findRequiredView(source, R.id.tv_deposit_hint, "field 'tv_deposit_hint'");
    target.tv_deposit_hint = finder.castView(view, R.id.tv_deposit_hint, "field 'tv_deposit_hint'");
    view = finder.findRequiredView(source, R.id.tv_limit_money, "field 'tv_limit_money'");
    target.tv_limit_money = finder.castView(view, R.id.tv_limit_money, "field 'tv_limit_money'");
    view = finder.findRequiredView(source, R.id.btn_deposit_getmoney, "field 'btn_deposit_getmoney' and method 'getMoney'");
    target.btn_deposit_getmoney = finder.castView(view, R.id.btn_deposit_getmoney, "field 'btn_deposit_getmoney'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
    // finished with the first one, so a quick double tap calls getMoney once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getMoney(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_time_hint, "field 'll_time_hint'");
    target.ll_time_hint = finder.castView(view, R.id.ll_time_hint, "field 'll_time_hint'");
    view = finder.findRequiredView(source, R.id.ll_min_money, "field 'll_min_money'");
    target.ll_min_money = finder.castView(view, R.id.ll_min_money, "field 'll_min_money'");
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays attached to the button
   * view.
   */
  @Override public void unbind(T target) {
    target.tv_usable_money = null;
    target.tv_deposit_time = null;
    target.tv_deposit_hint = null;
    target.tv_limit_money = null;
    target.btn_deposit_getmoney = null;
    target.ll_time_hint = null;
    target.ll_min_money = null;
  }
}
