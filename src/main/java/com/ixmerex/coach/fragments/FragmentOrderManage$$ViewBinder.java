/*
 * Wires the nine view fields of FragmentOrderManage to views in the layout, and clears them again.
 * bind looks up each id in source through the finder and casts it to the field's declared type.
 * unbind nulls the same nine fields so the fragment no longer holds views after teardown.
 */
package com.ixmerex.coach.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

public class FragmentOrderManage$$ViewBinder<T extends FragmentOrderManage>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if an id is missing, the finder fails with the quoted field
    // description in its message instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.aom_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.aom_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.aom_group, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.aom_group, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.aom_radio_all, "field 'mRadioAll'");
    target.mRadioAll = finder.castView(view, R.id.aom_radio_all, "field 'mRadioAll'");
    view = finder.findRequiredView(source, R.id.aom_radio_ing, "field 'mRadioIng'");
    target.mRadioIng = finder.castView(view, R.id.aom_radio_ing, "field 'mRadioIng'");
    view = finder.findRequiredView(source, R.id.aom_radio_eva, "field 'mRadioEva'");
    target.mRadioEva = finder.castView(view, R.id.aom_radio_eva, "field 'mRadioEva'");
    view = finder.findRequiredView(source, R.id.aom_pager, "field 'mOrderPager'");
    target.mOrderPager = finder.castView(view, R.id.aom_pager, "field 'mOrderPager'");
    view = finder.findRequiredView(source, R.id.aom_all_indicator, "field 'mIndAll'");
    // The three indicator fields are declared as plain View, so the found view is stored without a
    // cast.
    target.mIndAll = view;
    view = finder.findRequiredView(source, R.id.aom_ing_indicator, "field 'mIndIng'");
    target.mIndIng = view;
    view = finder.findRequiredView(source, R.id.aom_eva_indicator, "field 'mIndEva'");
    target.mIndEva = view;
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mGroup = null;
    target.mRadioAll = null;
    target.mRadioIng = null;
    target.mRadioEva = null;
    target.mOrderPager = null;
    target.mIndAll = null;
    target.mIndIng = null;
    target.mIndEva = null;
  }
}
