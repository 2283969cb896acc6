/*
 * Tests the wallet tab and the screens reached from it. walletTab logs a new coach in and opens
 * the wallet tab on the main screen, and the first two tests start from it. They check the
 * balance, the paged trade details with their refresh, the score records, and a withdrawal that
 * succeeds once and is then refused because the usable money is 0.0. The last test starts the
 * older wallet and withdraw screens directly after a verification has been sent.
 */
package com.ixmerex.coach.activities.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmerex.coach.AppHarness;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.MainActivity;
import com.ixmerex.coach.activities.personal.authorize.RechargeCashDepositActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The wallet tab, trade details and score, withdrawal, and the older wallet screens.
 */
public class WalletTest extends AppHarness {
    private MainActivity main;

    /**
     * Waits for the user info before clicking the tab, because the main screen needs it loaded.
     */
    private void walletTab() throws Exception {
        loggedIn(newPhone());
        main = start(MainActivity.class);
        waitFor("the user info", () -> app().getUserInfo() != null);
        click(main, R.id.main_tab_wallet);
    }

    @Test
    public void tradeDetailsArePagedRefreshedAndFormatted() throws Exception {
        walletTab();
        assertEquals("860.5", text(main, R.id.aw_bal));
        click(main, R.id.aw_total_income);
        final DetailActivity details = next(DetailActivity.class);
        final ListView list = (ListView) details.findViewById(R.id.awd_list);
        waitFor("both pages", () -> list.getAdapter().getCount() == 12);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("课程收入", ((TextView) row.findViewById(R.id.iwd_title)).getText().toString());
        assertEquals("+200.0", ((TextView) row.findViewById(R.id.iwd_price)).getText().toString());
        // Only the first ten characters of the date text are compared, which is the yyyy-MM-dd
        // part of now minus 24 hours.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24 * 3600_000L)),
                ((TextView) row.findViewById(R.id.iwd_date)).getText().toString().substring(0, 10));
        View withdrawal = list.getAdapter().getView(11, null, list);
        assertEquals("提现", ((TextView) withdrawal.findViewById(R.id.iwd_title)).getText().toString());
        assertEquals("-500.0", ((TextView) withdrawal.findViewById(R.id.iwd_price)).getText().toString());

        // The counter follows trade/detailList.api replies from here on, so any further page
        // request made by the drags can be counted.
        AtomicInteger pages = replies("trade/detailList.api");
        // Two drags at the bottom after both pages are loaded may cause at most one more request
        // and must add no rows. The sleep gives a stray request time to go out before the count is
        // checked.
        drag(list, 300, 50);
        drag(list, 300, 50);
        Thread.sleep(300);
        waitFor("no page loaded twice", () -> list.getAdapter().getCount() == 12);
        assertTrue(pages.get() <= 1);
        // A refresh first drops the list to a single row, and the reload then brings back all 12.
        details.onRefresh();
        assertEquals(1, list.getAdapter().getCount());
        waitFor("reloaded", () -> list.getAdapter().getCount() == 12);

        ScoreActivity score = start(ScoreActivity.class);
        final ListView records = (ListView) score.findViewById(R.id.as_list);
        assertEquals("120", text(score, R.id.as_value));
        waitFor("the score records", () -> records.getAdapter().getCount() == 3);
        assertEquals("+10.0", ((TextView) records.getAdapter().getView(0, null, records).findViewById(R.id.iwd_price)).getText().toString());
    }

    @Test
    public void aWithdrawalIsAskedOnceAndThenRefused() throws Exception {
        walletTab();
        click(main, R.id.aw_withdraw);
        final DepositActivity deposit = next(DepositActivity.class);
        waitFor("the income", () -> "860.5".equals(text(deposit, R.id.tv_usable_money)));
        assertEquals("1000元", text(deposit, R.id.tv_limit_money));
        assertTrue(deposit.findViewById(R.id.ll_min_money).isShown());
        click(deposit, R.id.btn_deposit_getmoney);
        waitFor("the confirmation", () -> dialog() != null && dialog().isShowing()
                && find(dialog().getWindow().getDecorView(), "提现成功，预计1-3个工作日到账!") != null);
        clickDialog("确定");
        assertTrue(deposit.isFinishing());

        final DepositActivity again = start(DepositActivity.class);
        waitFor("the pending transfer", () -> find(dialog().getWindow().getDecorView(), "提现处理中...") != null);
        assertEquals("0.0", text(again, R.id.tv_usable_money));
        again.findViewById(R.id.btn_deposit_getmoney).performClick();
        waitFor("the refusal", () -> "提现金额不足".equals(toast()));
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void theOlderWalletScreensOpenAndShowTheirData() throws Exception {
        loggedIn(newPhone());
        verificationSent();
        main = start(MainActivity.class);
        waitFor("the verification state", () -> app().getCenter() != null);
        WalletActivity wallet = start(WalletActivity.class);
        assertEquals("0.0", text(wallet, R.id.aw_bal));
        click(wallet, R.id.aw_total_income);
        RechargeCashDepositActivity recharge = next(RechargeCashDepositActivity.class);
        assertEquals("500元", text(recharge, R.id.arcd_value));
        click(wallet, R.id.aw_withdraw);
        next(DepositActivity.class);
        click(wallet, R.id.title_bar_back);
        next(MainActivity.class);

        WithDrawActivity withdraw = start(WithDrawActivity.class);
        assertNotNull(withdraw.findViewById(R.id.aww_cash));
        assertEquals("钱包", text(withdraw, R.id.title_bar_title));
    }
}
