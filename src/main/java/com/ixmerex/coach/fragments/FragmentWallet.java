/*
 * Wallet page that shows the user's income as the balance and opens the detail or withdrawal
 * screens. afterInject fills the balance from the user info cached in MyApp. The two click
 * handlers are wired by the generated binder, and each starts another activity from the host.
 */
package com.ixmerex.coach.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.miteno.framework.app.BaseFragmentV4;
import com.miteno.framework.view.CustomDialog;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.wallet.DepositActivity;
import com.ixmerex.coach.activities.wallet.DetailActivity;
import com.ixmerex.coach.model.IndividualCenter;

//「我的钱包」页面
public class FragmentWallet extends BaseFragmentV4 {
    public CustomDialog.Builder builder;
    @Bind({R.id.aw_bal})
    public TextView mBal;

    private IndividualCenter center;

    protected void afterInject(Bundle saveInstance) {
        super.afterInject(saveInstance);
        // With no cached user info, the balance text stays as the layout set it and center stays
        // null.
        if(MyApp.getInstance().getUserInfo() != null) {
            center = MyApp.getInstance().getUserInfo().getIndividualCenter();
            // Appending an empty string turns the income value into text, whatever its numeric
            // type.
            mBal.setText(center.getIncome() + "");
        }
    }



    @OnClick({R.id.aw_total_income})
    public void detail(View v) {        //明细
        startActivity(new Intent(getActivity(), DetailActivity.class));
    }

    @OnClick({R.id.aw_withdraw})
    public void withdraw(View v) {       //提现
        // The withdrawal screen is opened through DepositActivity's own start helper rather than a
        // plain intent.
        DepositActivity.start(getActivity());
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_wallet;
    }
}
