/*
 * Tests the order tabs and each action a coach takes on an order row. The orders helper logs a new
 * coach in, selects a show type's radio button, and polls the child fragments of the order manager
 * until that type's page has loaded the expected number of rows. row scrolls a position into view
 * and lays the list out so the row's view exists. Each test then drives a row button into a dialog
 * or a screen and checks how the row or the list changes afterwards.
 */
package com.ixmerex.coach.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ixmerex.coach.AppHarness;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.ImageGallery;
import com.ixmerex.coach.activities.MainActivity;
import com.ixmerex.coach.activities.order.EvaActivity;
import com.ixmerex.coach.activities.order.OrderDetailActivity;
import com.ixmerex.coach.activities.order.RefundActivity;
import com.ixmerex.coach.activities.order.ViewEvaActivity;
import com.ixmerex.coach.model.JumpEvent;
import com.ixmerex.coach.model.OrderListItem;
import com.miteno.framework.view.viewflow.ViewFlow;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import de.greenrobot.event.EventBus;

/**
 * The order tabs and what a coach does with an order.
 */
public class OrdersTest extends AppHarness {

    private MainActivity main;

    /**
     * Logs a new coach in, opens the order tab and returns its page of the show type, loaded.
     */
    private FragmentOrderPage orders(final int showType, final int rows) throws Exception {
        loggedIn(newPhone());
        main = start(MainActivity.class);
        click(main, R.id.main_tab_order);
        pass(Duration.ofMillis(100));
        click(main, new int[]{R.id.aom_radio_all, R.id.aom_radio_ing, R.id.aom_radio_eva}[showType - 1]);
        final FragmentOrderManage manage = (FragmentOrderManage) main.getSupportFragmentManager().findFragmentByTag("order");
        final FragmentOrderPage[] page = new FragmentOrderPage[1];
        waitFor("the orders", () -> {
            pass(Duration.ofMillis(20));
            for (Fragment fragment : manage.getChildFragmentManager().getFragments()) {
                if (fragment instanceof FragmentOrderPage && ((FragmentOrderPage) fragment).showType == showType) {
                    page[0] = (FragmentOrderPage) fragment;
                }
            }
            return page[0] != null && list(page[0]).getAdapter() != null
                    && list(page[0]).getAdapter().getCount() == rows && list(page[0]).getChildCount() > 0;
        });
        return page[0];
    }

    /**
     * The order page wraps its ListView in a pull-to-refresh view, and this returns the inner
     * list.
     */
    private static ListView list(FragmentOrderPage page) {
        return page.mOrderList.getRefreshableView();
    }

    private static OrderListItem item(FragmentOrderPage page, int position) {
        return (OrderListItem) list(page).getAdapter().getItem(position);
    }

    /**
     * The row of the order, scrolled into view.
     */
    private static View row(FragmentOrderPage page, int position) {
        list(page).setSelection(position);
        list(page).measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list(page).layout(0, 0, 480, 800);
        return list(page).getChildAt(position - list(page).getFirstVisiblePosition());
    }

    @Test
    public void pagesLoadAtTheBottomUntilTheLastAndPullingDownReloads() throws Exception {
        final FragmentOrderPage all = orders(1, 10);
        row(all, 9);
        drag(all.mOrderList, 300, 10);
        waitFor("the second page", () -> list(all).getAdapter().getCount() == 12);
        row(all, 11);
        drag(all.mOrderList, 300, 10);
        Thread.sleep(300);
        waitFor("nothing more", () -> list(all).getAdapter().getCount() == 12);
        // A jump to the orders reloads from page one.
        EventBus.getDefault().post(new JumpEvent(1));
        waitFor("the jump's reload", () -> list(all).getAdapter().getCount() == 10);
        assertEquals(1, all.currentPage);
        row(all, 0);
        drag(all.mOrderList, 10, 300);
        waitFor("page one again", () -> list(all).getAdapter().getCount() == 10);
    }

    @Test
    public void detailShowsTheOrderItsPhotosAndClearsTheEvent() throws Exception {
        final FragmentOrderPage all = orders(1, 10);
        assertEquals(1, item(all, 0).getTeacherEvent());
        row(all, 0).findViewById(R.id.iom_to_detail).performClick();
        final OrderDetailActivity detail = next(OrderDetailActivity.class);
        assertEquals("李娜", text(detail, R.id.aod_user_name));
        assertEquals("139-0000-1111", text(detail, R.id.aod_tel));
        assertEquals("待结课", text(detail, R.id.aod_order_status));
        final ViewFlow flow = (ViewFlow) detail.findViewById(R.id.aod_viewflow);
        waitFor("the photos", flow::isShown);
        assertFalse(detail.findViewById(R.id.aod_course_photo).isShown());
        waitFor("the row patched", () -> item(all, 0).getTeacherEvent() == 0);
    }

    @Test
    public void deleteRemovesTheRowOnceConfirmed() throws Exception {
        final FragmentOrderPage all = orders(1, 10);
        final OrderListItem canceled = item(all, 6);
        row(all, 6).findViewById(R.id.iom_delete).performClick();
        clickDialog("确定");
        waitFor("the row removed", () -> list(all).getAdapter().getCount() == 9);
        assertEquals("删除成功", toast());
        assertFalse(item(all, 6).equals(canceled));
        // The reply to the next order asked for is not taken for another delete.
        AtomicInteger replies = replies("showItem.api");
        row(all, 0).findViewById(R.id.iom_to_detail).performClick();
        // Opening a detail also calls showItem.api, and after that reply the list must still hold
        // 9 rows.
        waitFor("the order's reply", () -> replies.get() == 1);
        assertEquals(9, list(all).getAdapter().getCount());
    }

    @Test
    public void refundIsRefusedOnceTheClassHasStarted() throws Exception {
        FragmentOrderPage all = orders(1, 10);
        row(all, 2).findViewById(R.id.iom_apply_revoke).performClick();
        assertNotNull(find(dialog().getWindow().getDecorView(), "上课时间已过，无法退课"));
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void refundSendsTheReasonAndTheRowWaitsForHandling() throws Exception {
        final FragmentOrderPage all = orders(1, 10);
        row(all, 1).findViewById(R.id.iom_apply_revoke).performClick();
        final RefundActivity refund = next(RefundActivity.class);
        assertNotNull(find(refund.findViewById(R.id.refund_notice), "《退课需知》"));
        click(refund, R.id.refund_submit);
        assertEquals("请选择退课原因", toast());
        find(refund.findViewById(R.id.refund_reasons), "身体不适").performClick();
        click(refund, R.id.refund_submit);
        waitFor("the refund sent", refund::isFinishing);
        assertEquals("待处理", ((android.widget.TextView) row(all, 1).findViewById(R.id.iom_status)).getText().toString());
    }

    @Test
    public void callingTheStudentAsksFirst() throws Exception {
        FragmentOrderPage all = orders(1, 10);
        row(all, 0).findViewById(R.id.iom_call).performClick();
        assertNotNull(find(dialog().getWindow().getDecorView(), "139-0000-1111"));
        clickDialog("呼叫");
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900001111", call.getDataString());
    }

    @Test
    public void commentingAStudentLeavesTheWaitingList() throws Exception {
        final FragmentOrderPage waiting = orders(3, 2);
        row(waiting, 0).findViewById(R.id.iom_comment).performClick();
        final EvaActivity eva = next(EvaActivity.class);
        click(eva, R.id.ae_radio_middle);
        click(eva, R.id.ae_submit);
        assertFalse(eva.isFinishing());
        type(eva, R.id.ae_eva_text, "学员很认真");
        click(eva, R.id.ae_submit);
        waitFor("the comment sent", eva::isFinishing);
        assertEquals("评价成功", toast());
        waitFor("the row gone", () -> list(waiting).getAdapter().getCount() == 1);
    }

    @Test
    public void commentsOfBothSidesWithTheirPhotos() throws Exception {
        FragmentOrderPage all = orders(1, 10);
        row(all, 5).findViewById(R.id.iom_comment_result).performClick();
        final ViewEvaActivity view = next(ViewEvaActivity.class);
        waitFor("the comments", () -> view.findViewById(R.id.fes_eva) != null && view.findViewById(R.id.fes_eva).isShown());
        assertEquals("中评", text(view, R.id.fes_eva));
        assertEquals("还可以", text(view, R.id.fes_message));
        android.widget.GridView photos = (android.widget.GridView) view.findViewById(R.id.fes_image_grid);
        assertEquals(2, photos.getAdapter().getCount());
        photos.getChildAt(1).findViewById(R.id.iei_image).performClick();
        ImageGallery gallery = next(ImageGallery.class);
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.gallery_pager)).getCurrentItem());
        ((ViewPager) view.findViewById(R.id.ve_pager)).setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("好评", text(view, R.id.fec_eva));
    }

    @Test
    public void theRedPacketTipNamesTheStudentAndSum() throws Exception {
        FragmentOrderPage all = orders(1, 10);
        row(all, 4).findViewById(R.id.iom_view_pay_tip).performClick();
        assertNotNull(find(dialog().getWindow().getDecorView(), "刘洋 给您的红包金额为20元"));
    }

    @Test
    public void statusTextsAndButtonsFollowTheOrderStatus() throws Exception {
        FragmentOrderPage all = orders(1, 10);
        String[] texts = {"待结课", "待结课", "待结课", "待评论", "待评论", "双方已评", "已退课"};
        int[][] shown = {{R.id.iom_call}, {R.id.iom_call, R.id.iom_apply_revoke}, {R.id.iom_call, R.id.iom_apply_revoke},
                {R.id.iom_comment}, {R.id.iom_comment, R.id.iom_view_pay_tip}, {R.id.iom_delete, R.id.iom_comment_result},
                {R.id.iom_delete}};
        int[] buttons = {R.id.iom_delete, R.id.iom_apply_revoke, R.id.iom_call, R.id.iom_comment,
                R.id.iom_comment_result, R.id.iom_view_pay_tip};
        for (int i = 0; i < texts.length; i++) {
            View row = row(all, i);
            assertEquals(texts[i], ((android.widget.TextView) row.findViewById(R.id.iom_status)).getText().toString());
            int visible = 0;
            for (int button : buttons) {
                visible += row.findViewById(button).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            assertEquals(shown[i].length, visible);
            for (int button : shown[i]) {
                assertTrue(row.findViewById(button).getVisibility() == View.VISIBLE);
            }
        }
    }
}
