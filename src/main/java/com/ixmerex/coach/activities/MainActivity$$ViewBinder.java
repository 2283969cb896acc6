/*
 * Looks up the tab group, its five tab buttons and the event-count badge of a MainActivity by id,
 * casting each into its field; a missing id makes findRequiredView raise an error during bind. No
 * click handlers are attached here, since tab switching runs through the group's checked-change
 * listener in MainActivity. unbind sets all seven fields back to null.
 */
package com.ixmerex.coach.activities;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_tab_group, "field 'mTabGroup'");
    target.mTabGroup = finder.castView(view, R.id.main_tab_group, "field 'mTabGroup'");
    view = finder.findRequiredView(source, R.id.main_tab_index, "field 'mTabIndex'");
    target.mTabIndex = finder.castView(view, R.id.main_tab_index, "field 'mTabIndex'");
    view = finder.findRequiredView(source, R.id.main_tab_order, "field 'mTabOrder'");
    target.mTabOrder = finder.castView(view, R.id.main_tab_order, "field 'mTabOrder'");
    // The main_tab_search id fills mTabRelease, which MainActivity's tab switch pairs with the
    // release fragment.
    view = finder.findRequiredView(source, R.id.main_tab_search, "field 'mTabRelease'");
    target.mTabRelease = finder.castView(view, R.id.main_tab_search, "field 'mTabRelease'");
    view = finder.findRequiredView(source, R.id.main_tab_personal, "field 'mTabPersonal'");
    target.mTabPersonal = finder.castView(view, R.id.main_tab_personal, "field 'mTabPersonal'");
    view = finder.findRequiredView(source, R.id.main_tab_wallet, "field 'mTabWallet'");
    target.mTabWallet = finder.castView(view, R.id.main_tab_wallet, "field 'mTabWallet'");
    // mTvEventCount has package access, which is enough because this binder sits in the same
    // package.
    view = finder.findRequiredView(source, R.id.tv_event_count, "field 'mTvEventCount'");
    target.mTvEventCount = finder.castView(view, R.id.tv_event_count, "field 'mTvEventCount'");
  }

  @Override public void unbind(T target) {
    target.mTabGroup = null;
    target.mTabIndex = null;
    target.mTabOrder = null;
    target.mTabRelease = null;
    target.mTabPersonal = null;
    target.mTabWallet = null;
    target.mTvEventCount = null;
  }
}
