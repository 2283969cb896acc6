/*
 * Binds FragmentWallet's balance text and two click targets to views in the inflated layout. bind
 * looks up each view with findRequiredView, stores only the balance view in a field, and sends the
 * income and withdraw clicks through debouncing listeners to the fragment's methods. unbind
 * releases the stored field.
 */
package com.ixmerex.coach.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

// Generated code from Butter Knife. Do not modify!
public class FragmentWallet$$ViewBinder<T extends FragmentWallet> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aw_bal, "field 'mBal'");
    target.mBal = finder.castView(view, R.id.aw_bal, "field 'mBal'");
    // The total-income view is not kept in a field; only its click is forwarded, to detail.
    view = finder.findRequiredView(source, R.id.aw_total_income, "method 'detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.detail(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aw_withdraw, "method 'withdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.withdraw(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only mBal is cleared, because it is the only field bind set; the click listeners belong to
    // the views.
    target.mBal = null;
  }
}
