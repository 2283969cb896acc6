/*
 * Shows the result screen after a deposit recharge, under a title bar. start() opens it from any
 * Context. Pressing the title-bar back button closes it and posts a RechargeSuccessEvent on the
 * default EventBus, so other subscribers learn that the recharge finished.
 */
package com.ixmerex.coach.activities.personal.authorize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.event.RechargeSuccessEvent;
import com.ixmerex.coach.fragments.TitleBar;

import de.greenrobot.event.EventBus;

public class RechargeDepositResultActivity
        extends TitleBarActivity
        implements TitleBar.OnBackClickListener {

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("充值保证金");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_recharge_deposit_result;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeDepositResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackClick() {
        finish();
        EventBus.getDefault().post(new RechargeSuccessEvent());
    }
}
