/*
 * Finds the two grids of the page layout by id in the inflated view of a WeekDayGenerator and
 * assigns them to dayGrid and numGrid. Each lookup is required, so binding fails, naming the
 * field, if either id is absent. unbind clears both fields.
 */
package com.ixmerex.coach.adapters;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

public class WeekDayPagerAdapter$WeekDayGenerator$$ViewBinder<T extends WeekDayPagerAdapter.WeekDayGenerator> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.week_day_item_day_grid, "field 'dayGrid'");
    target.dayGrid = finder.castView(view, R.id.week_day_item_day_grid, "field 'dayGrid'");
    view = finder.findRequiredView(source, R.id.week_day_item_num_grid, "field 'numGrid'");
    target.numGrid = finder.castView(view, R.id.week_day_item_num_grid, "field 'numGrid'");
  }

  @Override public void unbind(T target) {
    target.dayGrid = null;
    target.numGrid = null;
  }
}
