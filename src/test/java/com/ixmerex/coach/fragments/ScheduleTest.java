/*
 * Drives the schedule tab of the main screen under Robolectric. Each test first sets up a fresh
 * account through RequestUtil, opens MainActivity and switches to the tab. It then taps week days,
 * time cells and the release button the way a user would. Helpers find the page a ViewPager shows
 * by matching a child's left edge to the pager's scroll position, and they advance simulated time
 * so that pager scrolls finish before the next tap. Results are read from the started
 * ReleaseCourseActivity's list, the month grid's dots or an open dialog. Expected dates come from
 * midnight in the default time zone, so they follow the clock and zone at run time.
 */
package com.ixmerex.coach.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmerex.coach.AppHarness;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.MainActivity;
import com.ixmerex.coach.activities.ReleaseCourseActivity;
import com.ixmerex.coach.activities.personal.AddressActivity;
import com.ixmerex.coach.utils.AddressConflictDialog;
import com.ixmerex.coach.utils.RequestUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Releasing teaching time in the schedule tab.
 */
public class ScheduleTest extends AppHarness {
    /**
     * Milliseconds in a day: 24 × 3,600,000 = 86,400,000. The L suffix makes the multiplication
     * run in long.
     */
    private static final long DAY = 24 * 3600_000L;
    /**
     * Kept so that a test can recreate the same activity and read the dialog the fragment manager
     * restores.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;

    /**
     * A trained coach with a course and the given addresses, on the schedule tab.
     */
    private void schedule(String... addresses) throws Exception {
        // The single-element array gives the lambdas a counter they can change, because a captured
        // local must be effectively final. The address callbacks and the course callback share it,
        // so the setup wait expects addresses.length + 1.
        long phone = newPhone();
        loggedIn(phone);
        final int[] done = {0};
        for (String address : addresses) {
            // One after another, so that the list keeps this order.
            final int added = done[0] + 1;
            RequestUtil.addAddress(address, 116.46, 39.91, "", 1, response -> done[0]++, null);
            waitFor("the address", () -> done[0] == added);
        }
        RequestUtil.saveCourse(new String[]{"http://127.0.0.1/a.png"}, "200", new String[]{"10"}, new String[]{"1"},
                "私教课", "简介", 0, 1, 1, "私教课", "初级", 1, response -> done[0]++, null);
        // With two addresses the counter reaches 3: one step per address and one for the course.
        waitFor("the setup", () -> done[0] == addresses.length + 1);
        backend.review(phone, 8);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        // Waits until the activity's load has filled the shared app state, so that later taps see
        // every address and the course.
        waitFor("the lists", () -> app().getAddressList() != null && app().getAddressList().size() == addresses.length
                && app().getCourseNum() == 1 && app().getUserInfo() != null);
        click(main, R.id.main_tab_search);
        pass(Duration.ofMillis(100));
    }

    /**
     * The page that a pager shows.
     */
    private static View shown(int pagerId, MainActivity screen) {
        // The page is found by position, not by adapter index. A pager in mid-scroll has no child
        // whose left edge equals scrollX, so this returns null until the pager settles.
        ViewPager pager = (ViewPager) screen.findViewById(pagerId);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Taps the day number in the given column of the week strip that is shown. Both pagers are
     * then settled, because a tapped day can also move the time pager.
     */
    private void tapDay(int column) {
        GridView days = (GridView) shown(R.id.arrangement_week_day_pager, main).findViewById(R.id.week_day_item_num_grid);
        days.getChildAt(column).findViewById(R.id.week_day_item_num_grid_item_num).performClick();
        settle((ViewPager) main.findViewById(R.id.arrangement_week_day_pager));
        settle((ViewPager) main.findViewById(R.id.arrangement_week_time_pager));
    }

    /**
     * Lets a pager's scroll run to its end.
     */
    private static void settle(ViewPager pager) {
        // Fifty steps of 20 ms give one simulated second. computeScroll is called by hand on each
        // step to advance the pager's scroller to its end position.
        for (int i = 0; i < 50; i++) {
            pass(Duration.ofMillis(20));
            pager.computeScroll();
        }
    }

    private void tapCell(int cellId) {
        shown(R.id.arrangement_week_time_pager, main).findViewById(cellId).performClick();
    }

    @Test
    public void releasedTimeIsListedAndMarkedInTheMonthOnComingBack() throws Exception {
        schedule("国贸瑜伽馆");
        // The month view, seen before the release, keeps the months' answers.
        AtomicInteger months = replies("monthTime.api");
        click(main, R.id.arrangement_btn_month);
        waitFor("the months", () -> months.get() == 3);
        click(main, R.id.arrangement_btn_week);
        pass(Duration.ofMillis(400));
        click(main, R.id.release_btn_release);
        // The button text checked here differs from the text it shows after a release. The waits
        // that follow use that difference to detect that a release has finished.
        assertEquals("发布", text(main, R.id.release_btn_release));
        tapDay(1);
        // Tapping a start cell and then an end cell selects one range; the listed row expects
        // 09:00-10:30 for these two cells.
        tapCell(R.id.time_0900);
        tapCell(R.id.time_1030);
        click(main, R.id.release_btn_release);
        waitFor("the release", () -> "编辑".equals(text(main, R.id.release_btn_release)));
        // The first time of the first row is formatted as yyyy.MM.dd, then two spaces, then the
        // range.
        ReleaseCourseActivity released = next(ReleaseCourseActivity.class);
        ListView list = (ListView) released.findViewById(R.id.arc_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("国贸瑜伽馆", ((TextView) row.findViewById(R.id.irc_address)).getText().toString());
        long tomorrow = midnight() + DAY;
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date(tomorrow)) + "  09:00-10:30",
                ((TextView) ((ViewGroup) row.findViewById(R.id.irc_linear)).getChildAt(0).findViewById(R.id.iat)).getText().toString());

        // Counts the threads before the tab is left. Once the old controller's timer has ended and
        // the new one has started, the count is back to the same number.
        long timers = timers();
        click(main, R.id.main_tab_order);
        click(main, R.id.main_tab_search);
        pass(Duration.ofMillis(100));
        // The schedule's new controller has its own timer, and the old one's has ended.
        waitFor("the old timer's end", () -> timers() == timers);
        click(main, R.id.arrangement_btn_month);
        pass(Duration.ofMillis(400));
        // The release controls are hidden in month view and must be shown again after returning to
        // week view.
        assertTrue(main.findViewById(R.id.release_operation_area).getVisibility() != View.VISIBLE);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(tomorrow);
        final ViewPager pager = (ViewPager) main.findViewById(R.id.arrangement_calendar_pager);
        // The jump only happens when tomorrow falls in a different month from today, for example
        // on a month's last day.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            // Tomorrow is in the next month, whose page was built before: only a new page asks again.
            pager.setCurrentItem(pager.getCurrentItem() + 3, false);
            pass(Duration.ofMillis(100));
        }
        // Months are paged from January 1970, so the page is (year − 1970) × 12 + month, with the
        // month counted from 0. One year after 1970 in March, month 2, gives page 14.
        pager.setCurrentItem((day.get(Calendar.YEAR) - 1970) * 12 + day.get(Calendar.MONTH), false);
        pass(Duration.ofMillis(100));
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid starts with DAY_OF_WEEK − 1 leading cells. SUNDAY is 1, so a month starting on
        // a Wednesday (4) has 3 of them, and day 10 sits at cell 3 + 9 = 12.
        final int cellIndex = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        waitFor("the month marks", () -> {
            // Each check moves time forward first, so pending replies can arrive and mark the
            // cell.
            pass(Duration.ofMillis(20));
            GridView grid = (GridView) shown(R.id.arrangement_calendar_pager, main);
            return grid != null && grid.getChildAt(cellIndex).findViewById(R.id.calendar_cell_dot).getVisibility() == View.VISIBLE;
        });
        click(main, R.id.arrangement_btn_week);
        pass(Duration.ofMillis(400));
        assertTrue(main.findViewById(R.id.release_operation_area).isShown());
    }

    /**
     * Two addresses' times a short gap apart, and the dialog that asks which one the gap joins.
     */
    private AddressConflictDialog askWhichAddress() throws Exception {
        schedule("国贸瑜伽馆", "望京瑜伽会所");
        click(main, R.id.release_btn_release);
        tapDay(1);
        tapCell(R.id.time_0900);
        tapCell(R.id.time_1030);
        // The first range is selected before an address is picked. Picking an address now applies
        // only to the cells tapped after it.
        click(main, R.id.release_btn_manage_address);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        // Simulates AddressActivity returning the first address of the shared list. receiveResult
        // delivers it as if the picker had finished with RESULT_OK.
        Intent chosen = new Intent().putExtra(AddressActivity.SELECTED_ADDRESS, app().getAddressList().get(0));
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK, chosen);
        assertEquals("国贸瑜伽馆", text(main, R.id.release_btn_manage_address));
        tapCell(R.id.time_1230);
        tapCell(R.id.time_1400);
        // 11:00-12:00 falls between the 09:00-10:30 range and the 12:30-14:00 range. That gap is
        // what opens the dialog under the "conflict" tag.
        tapCell(R.id.time_1100);
        tapCell(R.id.time_1200);
        pass(Duration.ofMillis(100));
        return (AddressConflictDialog) main.getSupportFragmentManager().findFragmentByTag("conflict");
    }

    @Test
    public void aShortGapBetweenTwoAddressesAsksWhichOne() throws Exception {
        AddressConflictDialog conflict = askWhichAddress();
        assertEquals("望京瑜伽会所", conflict.tv1.getText().toString());
        conflict.tv1.performClick();
        click(main, R.id.release_btn_release);
        waitFor("the release", () -> "编辑".equals(text(main, R.id.release_btn_release)));
        ReleaseCourseActivity released = next(ReleaseCourseActivity.class);
        ListView list = (ListView) released.findViewById(R.id.arc_list);
        assertEquals(2, list.getAdapter().getCount());
        // substring(12) drops the date prefix: 10 characters of yyyy.MM.dd plus two spaces. The
        // assertion expects the two ranges as separate rows, with 09:00 extended to 12:00.
        assertEquals(Arrays.asList("12:30-14:00", "09:00-12:00"), Arrays.asList(
                ((List<String>) list.getAdapter().getItem(0)).get(0).substring(12),
                ((List<String>) list.getAdapter().getItem(1)).get(0).substring(12)));
    }

    @Test
    public void theAskingDialogThatTheSystemBringsBackCloses() throws Exception {
        askWhichAddress();
        // The recreated activity gets its dialog back from the fragment manager, not from
        // askWhichAddress. The test checks that this restored copy still closes when tapped.
        main = screen.recreate().get();
        pass(Duration.ofMillis(100));
        AddressConflictDialog conflict = (AddressConflictDialog) main.getSupportFragmentManager().findFragmentByTag("conflict");
        conflict.tv1.performClick();
        pass(Duration.ofMillis(100));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("conflict"));
    }

    @Test
    public void editsOfTwoDaysAreReleasedUnderTheirOwnDays() throws Exception {
        schedule("国贸瑜伽馆");
        click(main, R.id.release_btn_release);
        // Day 1 is edited again after day 2. The expected list is still ordered by date and then
        // by time, with both day-1 ranges before the day-2 range.
        tapDay(1);
        tapCell(R.id.time_0900);
        tapCell(R.id.time_1030);
        tapDay(2);
        tapCell(R.id.time_1400);
        tapCell(R.id.time_1530);
        tapDay(1);
        tapCell(R.id.time_1900);
        tapCell(R.id.time_2030);
        click(main, R.id.release_btn_release);
        waitFor("the release", () -> "编辑".equals(text(main, R.id.release_btn_release)));
        List<String> times = released();
        SimpleDateFormat date = new SimpleDateFormat("yyyy.MM.dd  ");
        String tomorrow = date.format(new Date(midnight() + DAY));
        String dayAfter = date.format(new Date(midnight() + 2 * DAY));
        assertEquals(Arrays.asList(tomorrow + "09:00-10:30", tomorrow + "19:00-20:30", dayAfter + "14:00-15:30"), times);
    }

    @Test
    public void aRangeOverABookedClassIsRefused() throws Exception {
        schedule("国贸瑜伽馆");
        // Tomorrow a student has booked 14:00 to 15:30.
        AtomicInteger weeks = replies("findTimeArrage.api");
        click(main, R.id.release_btn_release);
        // Releases 13:00-16:00 in column 1, the column whose date the other tests expect as
        // tomorrow, and then leaves the tab and comes back.
        releasedAndBack(1, R.id.time_1300, R.id.time_1600);
        // The week must be reloaded after coming back before editing starts again, so the check
        // runs against the reloaded times.
        waitFor("the week", () -> weeks.get() >= 1);
        click(main, R.id.release_btn_release);
        tapDay(1);
        tapCell(R.id.time_0900);
        tapCell(R.id.time_2000);
        // 09:00-20:00 covers the 14:00-15:30 booking, so selecting that range must open a dialog
        // with the given text.
        assertNotNull(find(dialog().getWindow().getDecorView(), "选择时间有误"));
    }

    @Test
    public void aWeekLoadedWhileEditingIsEditedApart() throws Exception {
        schedule("国贸瑜伽馆");
        ViewPager weeks = (ViewPager) main.findViewById(R.id.arrangement_week_day_pager);
        click(main, R.id.release_btn_release);
        weeks.setCurrentItem(weeks.getCurrentItem() + 1, false);
        // The first release is made one week ahead of the current week.
        releasedAndBack(0, R.id.time_0900, R.id.time_1030);
        // A real-time pause, unlike the simulated pass after it. It gives threads outside the main
        // looper time to finish before the next step.
        Thread.sleep(300);
        pass(Duration.ofMillis(100));
        click(main, R.id.release_btn_release);
        AtomicInteger loaded = replies("findTimeArrage.api");
        weeks.setCurrentItem(weeks.getCurrentItem() + 1, false);
        // The new week's reply arrives while edit mode is on. Releasing then must yield exactly
        // two times in the released list.
        waitFor("next week, loaded while editing", () -> loaded.get() == 1);
        tapDay(0);
        tapCell(R.id.time_1400);
        tapCell(R.id.time_1530);
        click(main, R.id.release_btn_release);
        waitFor("the release", () -> "编辑".equals(text(main, R.id.release_btn_release)));
        assertEquals(2, released().size());
    }

    /**
     * In edit mode, releases the cells of a day of the shown week, then leaves the tab and comes
     * back.
     */
    private void releasedAndBack(int column, int from, int to) throws Exception {
        tapDay(column);
        tapCell(from);
        tapCell(to);
        click(main, R.id.release_btn_release);
        waitFor("the release", () -> "编辑".equals(text(main, R.id.release_btn_release)));
        // Takes the started activity off Robolectric's queue, so a later look at started
        // activities finds the activity from the next release.
        shadowOf(app()).getNextStartedActivity();
        click(main, R.id.main_tab_order);
        click(main, R.id.main_tab_search);
        pass(Duration.ofMillis(100));
    }

    /**
     * The released times that the released list shows, in its order.
     */
    private List<String> released() {
        ListView list = (ListView) next(ReleaseCourseActivity.class).findViewById(R.id.arc_list);
        List<String> times = new ArrayList<>();
        // Each adapter item is a list of formatted times, so rows with several times are flattened
        // in row order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            times.addAll((List<String>) list.getAdapter().getItem(i));
        }
        return times;
    }

    private static long timers() {
        // java.util.Timer names its threads "Timer-" followed by a number. The count covers every
        // live thread with such a name.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void aJanuaryDayOfTheMonthViewIsThatDay() throws Exception {
        schedule("国贸瑜伽馆");
        click(main, R.id.arrangement_btn_month);
        pass(Duration.ofMillis(400));
        Calendar january = Calendar.getInstance();
        // Only year, month and day are set, so the time of day stays as it is now. The date is
        // January 1 of next year.
        january.set(january.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1);
        ViewPager months = (ViewPager) main.findViewById(R.id.arrangement_calendar_pager);
        // January is month 0, so the page is (year − 1970) × 12 with nothing added.
        months.setCurrentItem((january.get(Calendar.YEAR) - 1970) * 12, false);
        pass(Duration.ofMillis(100));
        GridView grid = (GridView) shown(R.id.arrangement_calendar_pager, main);
        // Same leading-cell count as above. The 15th is at lead + 14, because the 1st is at lead.
        int lead = january.get(Calendar.DAY_OF_WEEK) - 1;
        TextView fifteenth = (TextView) grid.getChildAt(lead + 14).findViewById(R.id.calendar_cell_day);
        assertEquals("15", fifteenth.getText().toString());
        grid.getChildAt(lead + 14).performClick();
        pass(Duration.ofMillis(400));
        assertEquals(january.get(Calendar.YEAR) + "年01月15日", text(main, R.id.arrangement_text_date));
        // When January does not start on the first column, the cell before the 1st shows the 31st,
        // the last day of December.
        if (lead > 0) {
            assertEquals("31", ((TextView) grid.getChildAt(lead - 1).findViewById(R.id.calendar_cell_day)).getText().toString());
        }
    }

    @Test
    public void aSwipeThatSettlesBackKeepsTheDay() throws Exception {
        schedule("国贸瑜伽馆");
        tapDay(2);
        String day = text(main, R.id.arrangement_text_date);
        ViewPager weeks = (ViewPager) main.findViewById(R.id.arrangement_week_day_pager);
        // A 20-pixel drag is far too short to change the page, so the pager settles back and the
        // picked day must stay.
        weeks.beginFakeDrag();
        pass(Duration.ofMillis(300));
        weeks.fakeDragBy(-20);
        pass(Duration.ofMillis(300));
        weeks.endFakeDrag();
        settle(weeks);
        assertEquals(day, text(main, R.id.arrangement_text_date));
    }

    @Test
    public void aPickedDayIsThatDayWestOfGreenwichToo() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // New York has a negative raw offset, so midnight() and the month grid run with a zone
        // behind UTC. The old default is put back in finally so that other tests keep their zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            aJanuaryDayOfTheMonthViewIsThatDay();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static long midnight() {
        long offset = java.util.TimeZone.getDefault().getRawOffset();
        // Shifts the time to local wall time, rounds down to a whole day, then shifts back. With
        // an offset of 8 h and UTC time 18:00 on day 1: 8 h + DAY + 18 h = 2·DAY + 2 h, which
        // rounds down to 2·DAY. Subtracting 8 h gives 16:00 UTC on day 1, which is local midnight
        // of day 2. The raw offset does not include daylight saving.
        return (offset + System.currentTimeMillis()) / DAY * DAY - offset;
    }
}
