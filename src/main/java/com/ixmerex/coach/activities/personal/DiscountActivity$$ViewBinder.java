/*
 * Binds the activity's mList field to the required view with id atl_list, and nulls it on unbind
 * so the activity stops referencing that view.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

public class DiscountActivity$$ViewBinder<T extends DiscountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.atl_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.atl_list, "field 'mList'");
  }

  @Override
  public void unbind(T target) {
    target.mList = null;
  }
}
