/*
 * Connects OrderDetailActivity's sixteen views to its layout. bind resolves each id in source with
 * findRequiredView, which raises an error naming the field from the description string when the
 * view is absent. It then casts the view to the field's declared type and assigns it to the
 * target. unbind sets the same sixteen fields back to null. No listeners are attached here, so the
 * activity fills these views itself once bind has run.
 */
package com.ixmerex.coach.activities.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, and each cast repeats the id and field
   * description so that an error points at the right view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The slideshow and its dot indicator are bound separately here; the activity links them later
    // through setFlowIndicator.
    view = finder.findRequiredView(source, R.id.aod_viewflow, "field 'mFlow'");
    target.mFlow = finder.castView(view, R.id.aod_viewflow, "field 'mFlow'");
    view = finder.findRequiredView(source, R.id.aod_viewflowindic, "field 'mIndic'");
    target.mIndic = finder.castView(view, R.id.aod_viewflowindic, "field 'mIndic'");
    // mCourse is the static course image that the activity hides once photos for the slideshow
    // arrive.
    view = finder.findRequiredView(source, R.id.aod_course_photo, "field 'mCourse'");
    target.mCourse = finder.castView(view, R.id.aod_course_photo, "field 'mCourse'");
    view = finder.findRequiredView(source, R.id.aod_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.aod_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.aod_cash, "field 'mCash'");
    target.mCash = finder.castView(view, R.id.aod_cash, "field 'mCash'");
    view = finder.findRequiredView(source, R.id.aod_order_no, "field 'mOrderNo'");
    target.mOrderNo = finder.castView(view, R.id.aod_order_no, "field 'mOrderNo'");
    view = finder.findRequiredView(source, R.id.aod_order_time, "field 'mOrderTime'");
    target.mOrderTime = finder.castView(view, R.id.aod_order_time, "field 'mOrderTime'");
    view = finder.findRequiredView(source, R.id.aod_order_status, "field 'mOrderStatus'");
    target.mOrderStatus = finder.castView(view, R.id.aod_order_status, "field 'mOrderStatus'");
    view = finder.findRequiredView(source, R.id.aod_user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.aod_user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.aod_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.aod_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.aod_good_rates, "field 'mGoodRates'");
    target.mGoodRates = finder.castView(view, R.id.aod_good_rates, "field 'mGoodRates'");
    view = finder.findRequiredView(source, R.id.aod_all_bargin, "field 'mAllBargin'");
    target.mAllBargin = finder.castView(view, R.id.aod_all_bargin, "field 'mAllBargin'");
    view = finder.findRequiredView(source, R.id.aod_tel, "field 'mTel'");
    target.mTel = finder.castView(view, R.id.aod_tel, "field 'mTel'");
    view = finder.findRequiredView(source, R.id.aod_class_time, "field 'mClassTime'");
    target.mClassTime = finder.castView(view, R.id.aod_class_time, "field 'mClassTime'");
    view = finder.findRequiredView(source, R.id.aod_class_add, "field 'mClassAdd'");
    target.mClassAdd = finder.castView(view, R.id.aod_class_add, "field 'mClassAdd'");
    view = finder.findRequiredView(source, R.id.aod_leave_message, "field 'mLeaveMsg'");
    target.mLeaveMsg = finder.castView(view, R.id.aod_leave_message, "field 'mLeaveMsg'");
  }

  /**
   * Clearing every field drops the references to the views, so the activity no longer holds the
   * old layout; a field skipped here would keep its view alive.
   */
  @Override public void unbind(T target) {
    target.mFlow = null;
    target.mIndic = null;
    target.mCourse = null;
    target.mTitle = null;
    target.mCash = null;
    target.mOrderNo = null;
    target.mOrderTime = null;
    target.mOrderStatus = null;
    target.mUserIcon = null;
    target.mUserName = null;
    target.mGoodRates = null;
    target.mAllBargin = null;
    target.mTel = null;
    target.mClassTime = null;
    target.mClassAdd = null;
    target.mLeaveMsg = null;
  }
}
