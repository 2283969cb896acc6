/*
 * Connects FragmentRecharge's nine view fields to their layout views by id and sets them back to
 * null on unbind. bind also attaches two debounced clicks: one that calls moreChoice and one that
 * calls userProtocol. A missing id makes findRequiredView fail during bind, so the layout must
 * contain every id looked up here.
 */
package com.ixmerex.coach.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class FragmentRecharge$$ViewBinder<T extends FragmentRecharge> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_always_use_view, "field 'mAlwaysUseLinear'");
    target.mAlwaysUseLinear = finder.castView(view, R.id.recharge_always_use_view, "field 'mAlwaysUseLinear'");
    view = finder.findRequiredView(source, R.id.recharge_always_use, "field 'mAlwaysUseCredit'");
    target.mAlwaysUseCredit = finder.castView(view, R.id.recharge_always_use, "field 'mAlwaysUseCredit'");
    view = finder.findRequiredView(source, R.id.recharge_group, "field 'mRechargeGroup'");
    target.mRechargeGroup = finder.castView(view, R.id.recharge_group, "field 'mRechargeGroup'");
    view = finder.findRequiredView(source, R.id.recharge_with_zhifubao, "field 'mZhifubao'");
    target.mZhifubao = finder.castView(view, R.id.recharge_with_zhifubao, "field 'mZhifubao'");
    view = finder.findRequiredView(source, R.id.recharge_with_weixin, "field 'mWeixin'");
    target.mWeixin = finder.castView(view, R.id.recharge_with_weixin, "field 'mWeixin'");
    // This view is both stored in mMoreChoice and given a click, which is why its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.recharge_more_choice, "field 'mMoreChoice' and method 'moreChoice'");
    target.mMoreChoice = finder.castView(view, R.id.recharge_more_choice, "field 'mMoreChoice'");
    // The debounced listener ignores a second tap that arrives while the first is still being
    // handled, so moreChoice runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreChoice(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_with_credit, "field 'mXinyongka'");
    target.mXinyongka = finder.castView(view, R.id.recharge_with_credit, "field 'mXinyongka'");
    view = finder.findRequiredView(source, R.id.recharge_with_chuxuka, "field 'mChuxuka'");
    target.mChuxuka = finder.castView(view, R.id.recharge_with_chuxuka, "field 'mChuxuka'");
    view = finder.findRequiredView(source, R.id.recharge_indic, "field 'mIndic'");
    target.mIndic = finder.castView(view, R.id.recharge_indic, "field 'mIndic'");
    // recharge_protocol has no field, only a debounced click that calls userProtocol.
    view = finder.findRequiredView(source, R.id.recharge_protocol, "method 'userProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userProtocol(p0);
      }
    });
  }

  /**
   * Only the nine fields are nulled; the two click listeners remain on their views.
   */
  @Override
  public void unbind(T target) {
    target.mAlwaysUseLinear = null;
    target.mAlwaysUseCredit = null;
    target.mRechargeGroup = null;
    target.mZhifubao = null;
    target.mWeixin = null;
    target.mMoreChoice = null;
    target.mXinyongka = null;
    target.mChuxuka = null;
    target.mIndic = null;
  }
}
