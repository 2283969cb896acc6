/*
 * Binds seven views of the index fragment's layout to its fields by id and clears them on unbind.
 * Every lookup is required, so a missing id or a wrong view type fails the bind, with the quoted
 * field name in the message. The avatar view also gets a click listener that forwards to the
 * fragment's toInfo.
 */
package com.ixmerex.coach.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.miteno.framework.view.CircleImageView;
import com.ixmerex.coach.R;

public class FragmentIndex$$ViewBinder<T extends FragmentIndex> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.f_index_locate, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.f_index_locate, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.f_index_username, "field 'mUserIcon' and method 'toInfo'");
    target.mUserIcon = finder.castView(view, R.id.f_index_username, "field 'mUserIcon'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a fast double tap calls toInfo once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.toInfo(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.f_index_tv_student, "field 'mTvIncome'");
    target.mTvIncome = finder.castView(view, R.id.f_index_tv_student, "field 'mTvIncome'");
    view = finder.findRequiredView(source, R.id.f_index_tv_bargin, "field 'mTvBargin'");
    target.mTvBargin = finder.castView(view, R.id.f_index_tv_bargin, "field 'mTvBargin'");
    view = finder.findRequiredView(source, R.id.f_index_tv_good_rates, "field 'mTvGoodRates'");
    target.mTvGoodRates = finder.castView(view, R.id.f_index_tv_good_rates, "field 'mTvGoodRates'");
    view = finder.findRequiredView(source, R.id.index_my_last_order_list, "field 'mOrderView'");
    target.mOrderView = finder.castView(view, R.id.index_my_last_order_list, "field 'mOrderView'");
    view = finder.findRequiredView(source, R.id.xuanfu, "field 'mXuanfu'");
    target.mXuanfu = finder.castView(view, R.id.xuanfu, "field 'mXuanfu'");
  }

  /**
   * Only the fields are cleared. The click listener set in bind stays on the view and still refers
   * to the target.
   */
  @Override public void unbind(T target) {
    target.mTvLocation = null;
    target.mUserIcon = null;
    target.mTvIncome = null;
    target.mTvBargin = null;
    target.mTvGoodRates = null;
    target.mOrderView = null;
    target.mXuanfu = null;
  }
}
