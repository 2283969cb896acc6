/*
 * Shows the user's score and a list of score records under a transparent title bar. afterInject
 * writes the score from the user info cached in MyApp, if there is any, and requests page 1.
 * onResponse stores or appends each reply's list and passes it to the adapter.
 */
package com.ixmerex.coach.activities.wallet;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.lidroid.xutils.util.LogUtils;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.adapters.WalletDetailListAdapter;
import com.ixmerex.coach.model.TradeDetailListResponse;
import com.ixmerex.coach.utils.RequestUtil;

import java.util.List;

public class ScoreActivity extends TitleBarActivity implements Response.Listener<TradeDetailListResponse>{
    @Bind(R.id.as_value)
    public TextView mScoreValue;
    @Bind(R.id.as_help_how)
    public FrameLayout mHelpHow;
    @Bind(R.id.as_help_help)
    public FrameLayout mHelpAdd;
    @Bind(R.id.as_list)
    public ListView mScoreList;

    private WalletDetailListAdapter adapter;

    private List<TradeDetailListResponse.TradeDetailItem> tradeDetailItems;

    private int currentPage = 1;

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("我的积分");
        setTitleBarTransparent();

        adapter = new WalletDetailListAdapter(this);

        // Without cached user info the score label keeps its layout text. When user info exists,
        // getIndividualCenter must return non-null or this line throws.
        if (MyApp.getInstance().getUserInfo() != null) {
            mScoreValue.setText("" + MyApp.getInstance().getUserInfo().getIndividualCenter().getIntegral());
        }
        mScoreList.setAdapter(adapter);
        // Requests page 1 with second argument 2; the reply arrives in onResponse.
        RequestUtil.tradeDetailList(currentPage, 2, this, null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_score;
    }

    @Override
    public void onResponse(TradeDetailListResponse response) {
        if (response != null) {
            LogUtils.i(response.getList() + "=====");
            // currentPage is incremented before the test, so the first reply sees 2 - 1 == 1 and
            // takes the returned list as it is, while later replies append to it. Example: a first
            // reply with 5 items sets the list to those 5, and a second with 3 makes 8.
            currentPage++;
            if (currentPage - 1 == 1) {
                tradeDetailItems = response.getList();
            } else {
                tradeDetailItems.addAll(response.getList());
            }
            adapter.setList(tradeDetailItems);
        } else {
            LogUtils.i("My Response == null" + response);
        }
    }

    private void load(int page) {
        RequestUtil.tradeDetailList(page, 1, this, null);
    }
}
