/*
 * Wires an ArrangementFragment to its inflated layout. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target. It also gives the week and month radio
 * buttons click handlers that forward to showWeekView and showMonthView. unbind clears the same
 * nine fields, and bind must have run before the fragment reads any of them.
 */
package com.ixmerex.coach.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class ArrangementFragment$$ViewBinder<T extends ArrangementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every id listed here must exist in it.
    view = finder.findRequiredView(source, R.id.arrangement_text_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.arrangement_text_date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.arrangement_btn_week, "field 'mBtnWeek' and method 'showWeekView'");
    target.mBtnWeek = finder.castView(view, R.id.arrangement_btn_week, "field 'mBtnWeek'");
    // DebouncingOnClickListener drops a further click that arrives before the first one has been
    // handled, so a quick double tap reaches showWeekView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showWeekView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.arrangement_btn_month, "field 'mBtnMonth' and method 'showMonthView'");
    target.mBtnMonth = finder.castView(view, R.id.arrangement_btn_month, "field 'mBtnMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showMonthView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.arrangement_week_day_pager, "field 'mWeekDayPager'");
    target.mWeekDayPager = finder.castView(view, R.id.arrangement_week_day_pager, "field 'mWeekDayPager'");
    view = finder.findRequiredView(source, R.id.arrangement_week_time_pager, "field 'mWeekTimePager'");
    target.mWeekTimePager = finder.castView(view, R.id.arrangement_week_time_pager, "field 'mWeekTimePager'");
    view = finder.findRequiredView(source, R.id.week_day_grid, "field 'mWeekDayGrid'");
    target.mWeekDayGrid = finder.castView(view, R.id.week_day_grid, "field 'mWeekDayGrid'");
    view = finder.findRequiredView(source, R.id.arrangement_calendar_pager, "field 'mCalendarPager'");
    target.mCalendarPager = finder.castView(view, R.id.arrangement_calendar_pager, "field 'mCalendarPager'");
    // The week and month containers are plain View fields, so the found view is assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.arrangement_week_view, "field 'mWeekView'");
    target.mWeekView = view;
    view = finder.findRequiredView(source, R.id.arrangement_calendar_view, "field 'mMonthView'");
    target.mMonthView = view;
  }

  /**
   * Nulls every field that bind set; the click listeners remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mDate = null;
    target.mBtnWeek = null;
    target.mBtnMonth = null;
    target.mWeekDayPager = null;
    target.mWeekTimePager = null;
    target.mWeekDayGrid = null;
    target.mCalendarPager = null;
    target.mWeekView = null;
    target.mMonthView = null;
  }
}
