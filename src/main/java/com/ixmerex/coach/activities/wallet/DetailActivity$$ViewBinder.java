/*
 * Binds DetailActivity's list and swipe-refresh container by id into its public fields, and unbind
 * sets both back to null. If either id is missing from the layout, bind fails and names the field.
 */
package com.ixmerex.coach.activities.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.awd_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.awd_list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.srl_main, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.srl_main, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mList = null;
    target.swipeRefreshLayout = null;
  }
}
