/*
 * Lets the user either pick one payment method from a radio group or tick an always-use box. The
 * two choices are kept mutually exclusive. onAttach casts the host activity to
 * OnRechargeSelectListener, and the listeners set in afterInject report each change to it.
 * moreChoice reveals two more radio options, and setIndic changes the hint text.
 */
package com.ixmerex.coach.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.miteno.framework.app.BaseFragmentV4;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.personal.UserProtocolActivity;

/**
 * Payment method picker. It reports choices to the host activity through
 * OnRechargeSelectListener.
 */
public class FragmentRecharge extends BaseFragmentV4 {
    @Bind(R.id.recharge_always_use_view)
    public LinearLayout mAlwaysUseLinear;
    @Bind(R.id.recharge_always_use)
    public CheckBox mAlwaysUseCredit;
    @Bind(R.id.recharge_group)
    public RadioGroup mRechargeGroup;
    @Bind(R.id.recharge_with_zhifubao)
    public RadioButton mZhifubao;
    @Bind(R.id.recharge_with_weixin)
    public RadioButton mWeixin;
    @Bind(R.id.recharge_more_choice)
    public LinearLayout mMoreChoice;
    @Bind(R.id.recharge_with_credit)
    public RadioButton mXinyongka;
    @Bind(R.id.recharge_with_chuxuka)
    public RadioButton mChuxuka;
    @Bind(R.id.recharge_indic)
    public TextView mIndic;
    /**
     * Set in onAttach and used by both change listeners; it is null before attach.
     */
    private OnRechargeSelectListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.layout_recharge_credit;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnRechargeSelectListener, or this cast throws
        // ClassCastException on attach.
        listener = (OnRechargeSelectListener) activity;
    }

    @OnClick(R.id.recharge_protocol)
    public void userProtocol(View v) {
        // Opens the protocol page with a title and the page name payment.htm.
        UserProtocolActivity.start(getActivity(), "支付协议", "payment.htm");
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        //设置选中监听
        mRechargeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Picking a payment method unchecks the always-use box; clearCheck's -1 leaves it.
                if(checkedId != -1 && mAlwaysUseCredit.isChecked())
                    mAlwaysUseCredit.setChecked(false);
                // clearCheck reports -1, which matches no case, so clearing the group from the box
                // listener reports no group.
                switch (checkedId) {
                    case R.id.recharge_with_zhifubao:
                        listener.selectGroup(0);
                        break;
                    case R.id.recharge_with_weixin:
                        listener.selectGroup(1);
                        break;
                    case R.id.recharge_with_credit:
                        listener.selectGroup(2);
                        break;
                    case R.id.recharge_with_chuxuka:
                        listener.selectGroup(3);
                        break;
                }
            }
        });
        //监听是否选中始终使用
        mAlwaysUseCredit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Picking a method while the box is ticked unchecks it, which calls
            // selectAlwaysUse(false) and then selectGroup. Ticking the box clears the group, which
            // reports nothing, and then calls selectAlwaysUse(true).
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box first clears any chosen payment method.
                if(isChecked && mRechargeGroup.getCheckedRadioButtonId() != -1)
                    mRechargeGroup.clearCheck();
                if(isChecked)
                    listener.selectAlwaysUse(true);
                else
                    listener.selectAlwaysUse(false);
            }
        });
    }

    @OnClick(R.id.recharge_more_choice)
    public void moreChoice(View v) {
        // Hides the link and shows the two card buttons; nothing in this class shows the link
        // again.
        mMoreChoice.setVisibility(View.GONE);
        mXinyongka.setVisibility(View.VISIBLE);
        mChuxuka.setVisibility(View.VISIBLE);
    }

    /**
     * Writes straight to mIndic, so it can only be called after the views are bound.
     */
    public void setIndic(String indicWords) {
        mIndic.setText(indicWords);
    }

    /**
     * Implemented by the host activity. selectAlwaysUse is called on every change of the box, and
     * selectGroup only when a radio button becomes checked.
     */
    public interface OnRechargeSelectListener {
        /**
         * 始终使用
         */
        void selectAlwaysUse(Boolean isAlways);

        /**
         * 选择哪种
         * @param group 0支付宝、1微信、2信用卡、3储蓄卡
         */
        void selectGroup(int group);
    }
}
