/*
 * Tests the main screen's tabs, its event badge, and the home tab. Each test logs a new coach in,
 * starts the main screen either through the harness or through a Robolectric activity controller,
 * and waits on asynchronous backend data before checking views and fragments. The tests cover the
 * fragment shown for each tab, the tab chosen by a JumpEvent surviving a pause and resume, the
 * badge cap, home numbers and orders, pull-to-refresh, and replies that arrive after the screen is
 * destroyed.
 */
package com.ixmerex.coach.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixmerex.coach.AppHarness;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.MainActivity;
import com.ixmerex.coach.activities.order.OrderDetailActivity;
import com.ixmerex.coach.model.JumpEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import de.greenrobot.event.EventBus;

/**
 * The main screen's tabs and badge, and the home tab.
 */
public class MainAndHomeTest extends AppHarness {

    /**
     * The two arrays are paired by index, so each tab click must leave the matching fragment class
     * in main_container. The badge reads 2 once the verification and the lists have loaded.
     */
    @Test
    public void tabsSwapTheirFragmentsAndTheBadgeCountsEvents() throws Exception {
        loggedIn(newPhone());
        verificationSent();
        final MainActivity main = start(MainActivity.class);
        waitFor("the verification, the lists and the count", () -> app().getCenter() != null
                && app().getAddressList() != null && app().getCoursesList() != null
                && main.findViewById(R.id.tv_event_count).isShown());
        assertEquals("2", text(main, R.id.tv_event_count));
        int[] tabs = {R.id.main_tab_order, R.id.main_tab_search, R.id.main_tab_personal, R.id.main_tab_wallet, R.id.main_tab_index};
        Class<?>[] fragments = {FragmentOrderManage.class, ReleaseFragment.class, FragmentPersonal.class,
                FragmentWallet.class, FragmentIndex.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(fragments[i], main.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
        }
    }

    /**
     * A JumpEvent(1) posted while the screen runs takes effect on the next resume and shows the
     * order tab. After the coach clicks the index tab, another pause and resume keeps the index
     * tab, so the jump is applied only once.
     */
    @Test
    public void theAskedTabOpensOnceAndTheCoachsChoiceStays() throws Exception {
        loggedIn(newPhone());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        EventBus.getDefault().post(new JumpEvent(1));
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FragmentOrderManage.class, main.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
        click(main, R.id.main_tab_index);
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FragmentIndex.class, main.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
    }

    /**
     * A count of 150 is shown as 99, and a count of 0 hides the badge.
     */
    @Test
    public void theBadgeShowsAtMost99() throws Exception {
        loggedIn(newPhone());
        MainActivity main = start(MainActivity.class);
        main.setEventCount(150);
        assertEquals("99", text(main, R.id.tv_event_count));
        main.setEventCount(0);
        assertTrue(main.findViewById(R.id.tv_event_count).getVisibility() != View.VISIBLE);
    }

    /**
     * Home loads 4 recent orders and the coach's numbers. The detail button of the first order
     * opens its detail screen, and clicking the username switches to the personal fragment.
     */
    @Test
    public void homeShowsTheCoachsNumbersAndRecentOrders() throws Exception {
        loggedIn(newPhone());
        final MainActivity main = start(MainActivity.class);
        final ListView orders = ((PullToRefreshListView) main.findViewById(R.id.index_my_last_order_list)).getRefreshableView();
        waitFor("the home tab", () -> orders.getAdapter().getCount() == 4 && text(main, R.id.f_index_tv_bargin).equals("12单"));
        assertEquals("860.5元", text(main, R.id.f_index_tv_student));
        assertEquals("80%", text(main, R.id.f_index_tv_good_rates));
        orders.getChildAt(0).findViewById(R.id.iom_to_detail).performClick();
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        assertEquals("哈他瑜伽", text(detail, R.id.aod_title));
        click(main, R.id.f_index_username);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof FragmentPersonal);
    }

    @Test
    public void homeRepliesAfterTheScreenIsGoneAreDropped() throws Exception {
        loggedIn(newPhone());
        AtomicInteger lists = replies("orderForm/list.api");
        AtomicInteger infos = replies("userInfo.api");
        // The backend's lock is held while the activity runs its whole lifecycle.
        synchronized (backend) {
            // The stand-in answers only once the screen is gone.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        waitFor("the replies", () -> lists.get() >= 1 && infos.get() >= 1);
        assertNotNull(app().getUserInfo());
    }

    @Test
    public void pullingHomeDownReloadsTheOrders() throws Exception {
        loggedIn(newPhone());
        final MainActivity main = start(MainActivity.class);
        final PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.index_my_last_order_list);
        waitFor("the orders", () -> list.getRefreshableView().getAdapter().getCount() == 4);
        final Object before = list.getRefreshableView().getAdapter();
        drag(list, 10, 300);
        waitFor("a new list", () -> list.getRefreshableView().getAdapter() != before);
        assertNotNull(list.getRefreshableView().getAdapter().getItem(3));
    }
}
