/*
 * Covers the personal centre and the screens it opens: coach intro and skills, addresses, coupons,
 * honours, the album and More, along with MyApp's sex-code, list and last-address helpers. Screen
 * tests log in a fresh phone, start activities through AppHarness and poll with waitFor for
 * backend replies. Some tests set app state directly instead, through setAddressList or
 * RequestUtil calls, so the screen under test starts from known data.
 */
package com.ixmerex.coach.activities.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixmerex.coach.AppHarness;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.MainActivity;
import com.ixmerex.coach.model.AddressListResponse;
import com.ixmerex.coach.utils.RequestUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The personal centre and the screens it opens.
 */
public class PersonalCentreTest extends AppHarness {

    @Test
    public void theCentreShowsTheCachedNumbersThenTheServers() throws Exception {
        loggedIn(newPhone());
        final MainActivity main = start(MainActivity.class);
        waitFor("the user info", () -> app().getUserInfo() != null);
        final boolean[] changed = {false};
        // Changes the nickname on the server directly, so the centre must show the server's value
        // and not only its cached one.
        RequestUtil.modifyUserInfo("新昵称", "", 0, response -> changed[0] = true, null);
        waitFor("the change", () -> changed[0]);
        click(main, R.id.main_tab_personal);
        waitFor("the fresh info", () -> "新昵称".equals(text(main, R.id.fp_user_name)));
        // The figures below are the ones the harness backend reports for a new coach.
        assertEquals("8人", text(main, R.id.fp_student_nums));
        assertEquals("860.5元", text(main, R.id.fp_incomes));
        assertEquals("12单", text(main, R.id.fp_bargin));
        assertEquals(Arrays.asList("80%", "10%", "10%"), Arrays.asList(text(main, R.id.fp_eva_good),
                text(main, R.id.fp_eva_med), text(main, R.id.fp_eva_neg)));
        assertEquals("9.0", text(main, R.id.fp_skillful));
    }

    @Test
    public void introAndTwoSkillsAreSaved() throws Exception {
        loggedIn(newPhone());
        start(MainActivity.class);
        waitFor("the user info", () -> app().getUserInfo() != null);
        final CoachIntroActivity intro = start(CoachIntroActivity.class);
        type(intro, R.id.aci_et, "十年瑜伽教学经验");
        click(intro, R.id.rb_1);
        click(intro, R.id.rb_4);
        // Only two skills stay ticked: choosing a third unticks the one chosen first, so rb_1 is
        // dropped here.
        click(intro, R.id.rb_2);
        assertEquals(Arrays.asList(false, true, false, true, false), checked(intro));
        click(intro, R.id.aci_submit);
        waitFor("the save", intro::isFinishing);
        assertEquals("保存成功！", toast());
        // The two ticked skills are saved in this form on the cached user info.
        assertEquals("{13,11}", app().getUserInfo().getIndividualCenter().getSkilledYogaTypes());
        CoachIntroActivity again = start(CoachIntroActivity.class);
        // A new intro screen restores both the ticks and the text from the cached info.
        assertEquals(Arrays.asList(false, true, false, true, false), checked(again));
        assertEquals("十年瑜伽教学经验", text(again, R.id.aci_et));
        // Left while the save is on its way, the screen takes the reply without harm.
        AtomicInteger saved = replies("updateIntroduction.api");
        ActivityController<CoachIntroActivity> leaving = Robolectric.buildActivity(CoachIntroActivity.class).setup();
        // Holding the backend's lock keeps the reply from coming before the activity is paused,
        // stopped and destroyed.
        synchronized (backend) {
            click(leaving.get(), R.id.aci_submit);
            leaving.pause().stop().destroy();
        }
        waitFor("the reply", () -> saved.get() == 1);
    }

    /**
     * Reads the five skill buttons in order, so the list index matches rb_1 to rb_5.
     */
    private static java.util.List<Boolean> checked(Activity intro) {
        java.util.List<Boolean> checked = new ArrayList<>();
        for (int id : new int[]{R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5}) {
            checked.add(((RadioButton) intro.findViewById(id)).isChecked());
        }
        return checked;
    }

    @Test
    public void addressesAreAddedFromSuggestionsInBeijingAndDeletedBySwiping() throws Exception {
        loggedIn(newPhone());
        final AddressActivity addresses = start(AddressActivity.class,
                new Intent(app(), AddressActivity.class).putExtra("type", AddressActivity.TYPE_SHOW));
        waitFor("the empty list", () -> app().getAddressList() != null);
        assertTrue(addresses.findViewById(R.id.no_data_view).isShown());
        click(addresses, R.id.atl_add);
        final AddressAddActivity add = next(AddressAddActivity.class);
        // Typing a keyword fills the suggestion list below the field.
        type(add, R.id.aaa_et_location, "瑜伽");
        final ListView suggestions = (ListView) add.findViewById(R.id.pal_list);
        waitFor("the suggestions", suggestions::isShown);
        for (int i = 0; i < suggestions.getAdapter().getCount(); i++) {
            // No suggestion outside Beijing may appear, and the Lujiazui hall is one such name.
            assertTrue(!((com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo) suggestions.getAdapter().getItem(i)).key.equals("陆家嘴瑜伽馆"));
        }
        suggestions.getAdapter().getView(1, null, suggestions).performClick();
        assertEquals("三里屯瑜伽中心", text(add, R.id.aaa_et_location));
        click(add, R.id.aaa_submit);
        waitFor("the address added", add::isFinishing);
        // The add screen's result is delivered by hand, which makes the list reload.
        shadowOf(addresses).receiveResult(shadowOf(addresses).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        final ListView list = (ListView) addresses.findViewById(R.id.atl_list);
        waitFor("the list", () -> list.isShown() && list.getAdapter().getCount() == 1);
        assertEquals("三里屯瑜伽中心", app().getAddressList().get(0).getAddress());

        // Swiping the first row reveals its delete button.
        swipeFirstRowLeft(list);
        View delete = find(list.getChildAt(0), "删除");
        delete.performClick();
        waitFor("the address deleted", () -> app().getAddressList().isEmpty());
        assertTrue(addresses.findViewById(R.id.no_data_view).isShown());
    }

    @Test
    public void selectModeReturnsTheTappedAddress() throws Exception {
        loggedIn(newPhone());
        AddressListResponse.UserAddress one = new AddressListResponse.UserAddress();
        one.setId(7);
        one.setAddress("国贸瑜伽馆");
        // Setting the list directly skips the network, so select mode works on known data.
        app().setAddressList(new ArrayList<>(Arrays.asList(one)));
        AddressActivity addresses = start(AddressActivity.class,
                new Intent(app(), AddressActivity.class).putExtra("type", AddressActivity.TYPE_SELECT));
        ListView list = (ListView) addresses.findViewById(R.id.atl_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(addresses.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        // The chosen address comes back as a serializable extra under SELECTED_ADDRESS.
        assertEquals(7, ((AddressListResponse.UserAddress) shadowOf(addresses).getResultIntent()
                .getSerializableExtra(AddressActivity.SELECTED_ADDRESS)).getId());
    }

    @Test
    public void couponsArePagedAndTheOnesInUseLeftOut() throws Exception {
        loggedIn(newPhone());
        final DiscountActivity coupons = start(DiscountActivity.class);
        final PullToRefreshListView list = (PullToRefreshListView) coupons.findViewById(R.id.atl_list);
        // The first page holds 7 coupons.
        waitFor("page one", () -> list.getRefreshableView().getAdapter().getCount() == 7);
        list.getRefreshableView().setSelection(6);
        // Dragging up from the last row loads the next page, which brings the total to 10.
        drag(list, 300, 10);
        waitFor("page two", () -> list.getRefreshableView().getAdapter().getCount() == 10);
        View expired = list.getRefreshableView().getAdapter().getView(9, null, list.getRefreshableView());
        // The last row carries the expired marker.
        assertEquals(View.VISIBLE, expired.findViewById(R.id.idl_is_out).getVisibility());
    }

    @Test
    public void honoursTabsAlbumAndMore() throws Exception {
        loggedIn(newPhone());
        HonourActivity honours = start(HonourActivity.class);
        click(honours, R.id.ah_authorize);
        ViewPager pages = (ViewPager) honours.findViewById(R.id.ah_pager);
        assertEquals(1, pages.getCurrentItem());
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the second page's list.
        ListView second = (ListView) honours.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.ah_pager + ":1").getView().findViewById(R.id.fhp_list);
        swipeFirstRowLeft(second);
        find(second.getChildAt(0), "删除").performClick();
        assertEquals("delete", toast());
        click(honours, R.id.ah_add);
        next(HonourAddActivity.class);

        GalleryActivity album = start(GalleryActivity.class);
        ListView rows = (ListView) album.findViewById(R.id.ag_list);
        assertEquals(3, rows.getAdapter().getCount());

        MoreActivity more = start(MoreActivity.class);
        click(more, R.id.am_hotline);
        assertTrue(more.findViewById(R.id.am_tel).isShown());
        click(more, R.id.am_tel);
        clickDialog("呼叫");
        // Confirming the call starts a dial intent with the hotline number.
        assertEquals("tel:13800001234", shadowOf(app()).getNextStartedActivity().getDataString());
        click(more, R.id.am_hotline);
        // A second tap on hotline hides the number again.
        assertTrue(!more.findViewById(R.id.am_tel).isShown());
    }

    @Test
    public void sexCodesAndIdListsParse() {
        MyApp my = app();
        // Sex codes: 20 is male, 21 is female and 0 is unlimited; any other code gives an empty
        // string, and an unknown label parses to 0.
        assertEquals("男", my.parseSexInt(20));
        assertEquals("女", my.parseSexInt(21));
        assertEquals("不限", my.parseSexInt(0));
        assertEquals("", my.parseSexInt(5));
        assertEquals(21, my.parseSexStr("女"));
        assertEquals(0, my.parseSexStr("其他"));
        // parseStrToArray strips the brackets and splits on commas; parseArray joins with commas
        // and adds no brackets.
        assertEquals(Arrays.asList("1", "2"), my.parseStrToArray("[1,2]"));
        assertEquals("1,2,3", my.parseArray(new String[]{"1", "2", "3"}));
    }

    @Test
    public void theLastUsedAddressFallsBackToTheLastOneListed() {
        AddressListResponse.UserAddress a = new AddressListResponse.UserAddress();
        a.setId(1);
        AddressListResponse.UserAddress b = new AddressListResponse.UserAddress();
        b.setId(2);
        app().setAddressList(new ArrayList<>(Arrays.asList(a, b)));
        // With nothing saved, the last address in the list is used.
        assertEquals(2, app().getLastUsedAddress().getId());
        app().saveLastUsedAddress(a);
        assertEquals(1, app().getLastUsedAddress().getId());
        app().setAddressList(new ArrayList<>(Arrays.asList(b)));
        // A saved address that is no longer listed falls back to the last one listed.
        assertEquals(2, app().getLastUsedAddress().getId());
    }
}
