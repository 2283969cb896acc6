/*
 * Binds WalletActivity's balance, income and withdraw labels by id and routes clicks. The income
 * label calls recharge, the withdraw label calls withdraw, and the title bar's back view calls
 * onBack. unbind clears the three fields only; the listeners stay on their views.
 */
package com.ixmerex.coach.activities.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aw_bal, "field 'mBal'");
    target.mBal = finder.castView(view, R.id.aw_bal, "field 'mBal'");
    view = finder.findRequiredView(source, R.id.aw_total_income, "field 'mIncome' and method 'recharge'");
    target.mIncome = finder.castView(view, R.id.aw_total_income, "field 'mIncome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.recharge(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.aw_withdraw, "field 'mWithdraw' and method 'withdraw'");
    target.mWithdraw = finder.castView(view, R.id.aw_withdraw, "field 'mWithdraw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.withdraw(p0);
        }
      });
    // title_bar_back is looked up only to attach its click listener, yet it must still exist in
    // the layout or bind fails.
    view = finder.findRequiredView(source, R.id.title_bar_back, "method 'onBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mBal = null;
    target.mIncome = null;
    target.mWithdraw = null;
  }
}
