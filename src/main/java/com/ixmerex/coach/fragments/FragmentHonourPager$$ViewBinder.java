/*
 * Finds the required swipe-menu list by id and assigns it to FragmentHonourPager.mList, failing if
 * the layout lacks it. unbind sets the field back to null.
 */
package com.ixmerex.coach.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.miteno.framework.view.swipemenulistview.SwipeMenuListView;
import com.ixmerex.coach.R;

public class FragmentHonourPager$$ViewBinder<T extends FragmentHonourPager> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fhp_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.fhp_list, "field 'mList'");
  }

  @Override public void unbind(T target) {
    target.mList = null;
  }
}
