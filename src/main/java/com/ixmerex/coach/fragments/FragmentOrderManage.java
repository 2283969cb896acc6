/*
 * Hosts a three-tab order screen: a group of three radio buttons kept in step with a ViewPager
 * whose pages come from OrderPagerAdapter. Tapping a button moves the pager and recolours three
 * indicator bars. Swiping the pager clicks the matching button, which leads back into
 * onCheckedChanged, so both paths end in the same recolouring code. The adapter is created in
 * onAttach and must exist before afterInject attaches it to the pager.
 */
package com.ixmerex.coach.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.miteno.framework.app.BaseFragmentV4;
import com.ixmerex.coach.R;
import com.ixmerex.coach.adapters.OrderPagerAdapter;
import com.ixmerex.coach.event.OrderIngEvent;

import de.greenrobot.event.EventBus;

public class FragmentOrderManage extends BaseFragmentV4
    implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

  @Bind(R.id.aom_title) public TextView mTitle;
  @Bind(R.id.aom_group) public RadioGroup mGroup;
  @Bind(R.id.aom_radio_all) public RadioButton mRadioAll;
  @Bind(R.id.aom_radio_ing) public RadioButton mRadioIng;
  @Bind(R.id.aom_radio_eva) public RadioButton mRadioEva;
  @Bind(R.id.aom_pager) public ViewPager mOrderPager;
  @Bind(R.id.aom_all_indicator) public View mIndAll;
  @Bind(R.id.aom_ing_indicator) public View mIndIng;
  @Bind(R.id.aom_eva_indicator) public View mIndEva;
  /**
   * Built with the child fragment manager, so the order pages are managed as children of this
   * fragment rather than of the activity.
   */
  private OrderPagerAdapter adapter;
  private Bundle bundle;

  @Override public int getLayoutRes() {
    return R.layout.fragment_order_manage;
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The registration lasts until onDestroy, so onEvent can receive posts at any time between
    // these two callbacks.
    EventBus.getDefault().register(this);
    bundle = getArguments();
    adapter = new OrderPagerAdapter(getChildFragmentManager());
  }

  /**
   * The parameter is Object, so every posted event type arrives here and only OrderIngEvent is
   * acted on. The pager is set to page 0 first, and then the middle button is clicked, which
   * selects page 1 through onCheckedChanged.
   */
  public void onEvent(Object event) {
    if (event instanceof OrderIngEvent) {
      mOrderPager.setCurrentItem(0);
      mRadioIng.performClick();
    }
  }

  @Override protected void afterInject(Bundle savedInstanceState) {
    super.afterInject(savedInstanceState);
    mTitle.setText("订单");
    // A limit of 2 keeps all three order pages alive, so switching tabs does not recreate them.
    // It is set before the adapter: set after it, the pager builds its pages while this fragment
    // is still being created, and the support library drops the third one.
    mOrderPager.setOffscreenPageLimit(2);
    mOrderPager.setAdapter(adapter);
    // Both listeners are attached before setCurrentItem(1), so that first selection reaches
    // onPageSelected, which clicks the middle button and colours the indicators to match page 1.
    mGroup.setOnCheckedChangeListener(this);
    mOrderPager.setOnPageChangeListener(this);
    mOrderPager.setCurrentItem(1);
  }

  /**
   * Each case moves the pager only if it is not already on the target page, which ends the round
   * trip with onPageSelected. For example, a swipe to page 2 clicks the third button, this handler
   * finds the pager already at 2, and it only recolours the bars. The checked tab's bar gets
   * light_purple and the other two get grey_d1.
   */
  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.aom_radio_all:
        if (mOrderPager.getCurrentItem() != 0) {
          mOrderPager.setCurrentItem(0, true);
        }
        mIndAll.setBackgroundColor(getResources().getColor(R.color.light_purple));
        mIndIng.setBackgroundColor(getResources().getColor(R.color.grey_d1));
        mIndEva.setBackgroundColor(getResources().getColor(R.color.grey_d1));
        break;

      case R.id.aom_radio_ing:
        if (mOrderPager.getCurrentItem() != 1) {
          mOrderPager.setCurrentItem(1, true);
        }
        mIndIng.setBackgroundColor(getResources().getColor(R.color.light_purple));
        mIndAll.setBackgroundColor(getResources().getColor(R.color.grey_d1));
        mIndEva.setBackgroundColor(getResources().getColor(R.color.grey_d1));
        break;

      case R.id.aom_radio_eva:
        if (mOrderPager.getCurrentItem() != 2) {
          mOrderPager.setCurrentItem(2, true);
        }
        mIndEva.setBackgroundColor(getResources().getColor(R.color.light_purple));
        mIndIng.setBackgroundColor(getResources().getColor(R.color.grey_d1));
        mIndAll.setBackgroundColor(getResources().getColor(R.color.grey_d1));
        break;
      default:
        break;
    }
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  /**
   * Comparing with the group's checked id stops a page that already matches its button from
   * clicking that button again. Positions outside 0 to 2 are ignored.
   */
  @Override public void onPageSelected(int position) {
    switch (position) {
      case 0:
        if (mGroup.getCheckedRadioButtonId() != mRadioAll.getId()) {
          mRadioAll.performClick();
        }
        break;
      case 1:
        if (mGroup.getCheckedRadioButtonId() != mRadioIng.getId()) {
          mRadioIng.performClick();
        }
        break;

      case 2:
        if (mGroup.getCheckedRadioButtonId() != mRadioEva.getId()) {
          mRadioEva.performClick();
        }
        break;
      default:
        break;
    }
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
