/*
 * Connects SubActivity's add button, course list, refresh layout and empty-state view to the views
 * with matching ids in the source. A debounced listener on the add button calls add. Each id is
 * looked up as required, so a layout that lacks one fails here. unbind clears the same four
 * fields.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class SubActivity$$ViewBinder<T extends SubActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.atl_add, "field 'mAdd' and method 'add'");
    target.mAdd = finder.castView(view, R.id.atl_add, "field 'mAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add(p0);
      }
    });
    // The list and the refresh layout get no listeners here; SubActivity.initView sets the refresh
    // listener.
    view = finder.findRequiredView(source, R.id.atl_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.atl_list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.srl_subs, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.srl_subs, "field 'mRefreshLayout'");
    // mNoData is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'mNoData'");
    target.mNoData = view;
  }

  /**
   * Clearing the fields means the activity no longer keeps the view tree reachable.
   */
  @Override public void unbind(T target) {
    target.mAdd = null;
    target.mList = null;
    target.mRefreshLayout = null;
    target.mNoData = null;
  }
}
