/*
 * Shows the wallet. The balance comes from the user info cached in MyApp. Tapping the income label
 * opens the recharge screen with the app's center data, tapping withdraw opens DepositActivity,
 * and the title-bar back view returns to MainActivity.
 */
package com.ixmerex.coach.activities.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.miteno.framework.view.CustomDialog;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.MainActivity;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.activities.personal.authorize.RechargeCashDepositActivity;
import com.ixmerex.coach.model.IndividualCenter;
import com.ixmerex.coach.model.UserInfoResponse;

public class WalletActivity extends TitleBarActivity {

    @Bind(R.id.aw_bal)
    public TextView mBal;
    @Bind(R.id.aw_total_income)
    public TextView mIncome;
    @Bind(R.id.aw_withdraw)
    public TextView mWithdraw;
    private UserInfoResponse.User user;
    private IndividualCenter center;
    public CustomDialog.Builder builder;

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("钱包");
        user = MyApp.getInstance().getUserInfo();
        // Requires cached user info that holds an individual center; a null from either call
        // throws here.
        center = user.getIndividualCenter();
        mBal.setText(center.getRemainingSum() + "");
    }

    @OnClick(R.id.title_bar_back)
    public void onBack(View v) {
        // Starts MainActivity explicitly and then finishes, rather than just returning to whatever
        // screen opened the wallet.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_wallet;
    }

    @OnClick(R.id.aw_total_income)
    public void recharge(View v) {
        // Passes the center held by MyApp, not the center field read in afterInject.
        RechargeCashDepositActivity.start(this, MyApp.getInstance().getCenter());
    }

    @OnClick(R.id.aw_withdraw)
    public void withdraw(View v) {
        DepositActivity.start(this);
    }
}
