/*
 * Drives an endless ViewPager of seven-day pages. Page p starts at p * WEEK + timeOffset, so page
 * presentWeek begins at today's local midnight and column 0 is today. Each page is a
 * WeekDayGenerator with a grid of weekday labels and a grid of dates; it is taken from a recycle
 * pool in instantiateItem and kept in viewCache by position until destroyItem returns it. A manual
 * swipe to another week clears the selection of every cached page in onPageSelected. Once the
 * pager is idle, the first column is selected after a forward swipe and the last after a backward
 * one. selectDay(long, boolean) moves the pager for code with manualScroll false, so no swipe
 * handling runs; column selections go to ControlCallbacks.onDaySelect and page selections to
 * requestWeekRelease.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WeekPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    public static final String TAG = "WeekPagerAdapter";

    public static final String DAYS = "日一二三四五六";
    public static final int MINUTE = 60 * 1000;
    public static final int HOUR = 60 * 60 * 1000;
    public static final int DAY = 24 * 60 * 60 * 1000;
    public static final int WEEK = 7 * 24 * 60 * 60 * 1000;

    /**
     * Holders released by destroyItem; addFirst paired with removeLast hands out the one released
     * longest ago.
     */
    private LinkedList<WeekDayGenerator> viewGenerators;
    /**
     * Holders now attached, keyed by page position, so swipe handling and selectDay can reach the
     * date grid of a page.
     */
    private Map<Integer, WeekDayGenerator> viewCache;

    private Context context;
    private LayoutInflater inflater;
    private ViewPager pager;

    private ControlCallbacks controlCallbacks;

    private int presentWeek;
    /**
     * Page the adapter treats as selected. selectDay moves it ahead of the pager, so
     * onPageSelected sees no change for steps made by code.
     */
    private int selectedWeek;
    private int dayOffset;
    /**
     * Milliseconds from the last whole-week boundary since the epoch to today's local midnight;
     * every page start adds it, so each window begins on today's weekday.
     */
    private int timeOffset;
    /**
     * Raw zone offset from the default Calendar, used to find local midnight.
     */
    private int zoneOffset;

    /**
     * False while code is moving the pager. It is reset to true at the next idle state, so only
     * user swipes clear and reselect days.
     */
    private boolean manualScroll = true;
    /**
     * Direction of the last swipe that changed the week: true for a later week.
     */
    private boolean scrollNext;
    /**
     * Set when a swipe has moved to another week, until the pager settles.
     */
    private boolean weekChanged;
    private Calendar calendar;

    public WeekPagerAdapter(Context context, ViewPager pager) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.pager = pager;

        viewGenerators = new LinkedList<>();
        viewCache = new HashMap<>();

        calendar = Calendar.getInstance();
        zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        // Shifts into local time, floors to a day and shifts back, giving the UTC instant of local
        // midnight. For example, with zoneOffset 28,800,000 and now 1,000,000,000, this gives
        // 921,600,000.
        long todayStartTime = (System.currentTimeMillis() + zoneOffset) / DAY * DAY - zoneOffset;
        calendar.setTimeInMillis(todayStartTime);
        // For example, todayStartTime 921,600,000 gives presentWeek 1 and timeOffset 316,800,000.
        presentWeek = (int) (todayStartTime / WEEK);
        timeOffset = (int) (todayStartTime % WEEK);
        // Weekday of local today, 0 for Sunday, used as the label of column 0.
        dayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        pager.setAdapter(this);
        pager.setOnPageChangeListener(this);
        // Shown from the start, so no swipe is taken to have changed the week.
        selectedWeek = presentWeek;
        pager.setCurrentItem(presentWeek, false);
    }

    public int getDayOffset() {
        return dayOffset;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WeekDayGenerator weekDayGenerator;
        if (viewGenerators.isEmpty()) {
            weekDayGenerator = new WeekDayGenerator();
        } else {
            weekDayGenerator = viewGenerators.removeLast();
        }
        View view = weekDayGenerator.getContainer();

        container.addView(view);
        // Rebinding sets weekTime and refreshes the labels and dates for this position.
        weekDayGenerator.setPosition(position);
        viewCache.put(position, weekDayGenerator);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        WeekDayGenerator weekDayGenerator = viewCache.get(position);

        container.removeView(weekDayGenerator.getContainer());
        viewCache.remove(position);
        viewGenerators.addFirst(weekDayGenerator);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        if (controlCallbacks != null) {
            // Reported on every page selection, including each single step made by selectDay, with
            // the start time of the new page.
            controlCallbacks.requestWeekRelease((long) position * WEEK + timeOffset);
        }

        if (selectedWeek != position) {
            if (manualScroll) {
                for (Map.Entry<Integer, WeekDayGenerator> entry : viewCache.entrySet()) {
                    // -1 matches no column, so every cached page loses its highlight without
                    // reporting a selection.
                    entry.getValue().numGridAdapter.selectDay(-1, false);
                }
                /*
                 * scroll front week
                 * scroll next week
                 */
                if (position < selectedWeek) {
                    scrollNext = false;
                } else {
                    scrollNext = true;
                }
                // Read and cleared when the pager settles, so one swipe causes at most one
                // reselection.
                weekChanged = true;
            }
            selectedWeek = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (manualScroll) {
                // selectedWeek was updated by onPageSelected during the swipe, so this is the page
                // the pager settled on.
                WeekDayGenerator weekDayGenerator = viewCache.get(selectedWeek);
                /**
                 * after scrolling forward select the first day of the week;
                 * after scrolling backward select the last day;
                 * a swipe that settles back on the same week keeps the chosen day
                 */
                if (weekChanged) {
                    if (scrollNext) {
                        weekDayGenerator.numGridAdapter.selectDay(0, true);
                    } else {
                        weekDayGenerator.numGridAdapter.selectDay(6, true);
                    }
                }
                weekChanged = false;
            } else {
                // The idle state after a move made by code restores manual handling for the next
                // swipe.
                manualScroll = true;
            }
        }
    }


    /**
     * Steps the pager one page at a time. A time 2 days 3 hours after a page's start lands on that
     * page, day 2.
     */
    public void selectDay(long timeMillis, boolean smooth) {
        // Week of timeMillis counted from page starts; for example, timeOffset + 3 * WEEK + 5
        // hours gives targetWeek 3.
        int targetWeek = (int) ((timeMillis - timeOffset) / WEEK);
        for (; targetWeek != selectedWeek; ) {
            // Set before each step so that the resulting onPageSelected and idle state skip swipe
            // handling.
            manualScroll = false;
            if (targetWeek < selectedWeek) {
                // selectedWeek moves before setCurrentItem, so onPageSelected finds it already
                // equal to the new position and only requests that week's release.
                pager.setCurrentItem(--selectedWeek, smooth);
            } else {
                pager.setCurrentItem(++selectedWeek, smooth);
            }
        }
        int day = (int) ((timeMillis - timeOffset) % WEEK / DAY);
        // A pager restored by the system has no pages yet.
        WeekDayGenerator page = viewCache.get(selectedWeek);
        if (page != null) {
            page.numGridAdapter.selectDay(day, smooth);
        }
    }

    public void setControlCallbacks(ControlCallbacks controlCallbacks) {
        this.controlCallbacks = controlCallbacks;
        if (this.controlCallbacks != null) {
            // A newly set callback is told at once which week is shown.
            controlCallbacks.requestWeekRelease((long) selectedWeek * WEEK + timeOffset);
        }
    }

    /**
     * Holds one page: its inflated layout, its two grids and their adapters, and the week position
     * and start time they are bound to. Holders are pooled and rebound through setPosition.
     */
    class WeekDayGenerator {
        View container;
        GridView dayGrid;
        GridView numGrid;

        DayGridAdapter dayGridAdapter;
        NumGridAdapter numGridAdapter;

        List<String> dayList;
        List<String> numList;

        int position;
        /**
         * Start of this page's first column; callbackDaySelect adds whole days to it.
         */
        long weekTime;
        /**
         * Kept per holder and set in setPosition before calculateNumList reads it.
         */
        Calendar calendar;

        public WeekDayGenerator() {
            container = inflater.inflate(R.layout.week_day_pager_item, null);
            dayGrid = (GridView) container.findViewById(R.id.week_day_item_day_grid);
            numGrid = (GridView) container.findViewById(R.id.week_day_item_num_grid);

            dayGridAdapter = new DayGridAdapter(context);
            numGridAdapter = new NumGridAdapter(context);
            dayGrid.setAdapter(dayGridAdapter);
            numGrid.setAdapter(numGridAdapter);
            // A transparent selector keeps the grids from drawing their own pressed or selected
            // highlight over the cell styling.
            dayGrid.setSelector(R.color.transparent);
            numGrid.setSelector(R.color.transparent);

            dayList = new ArrayList<>();
            numList = new ArrayList<>();

            calendar = Calendar.getInstance();
            initDayList();
        }

        public void setPosition(int position) {
            this.position = position;
            // Long arithmetic, because week positions near the present multiplied by WEEK exceed
            // the int range.
            this.weekTime = (long) position * WEEK + timeOffset;
            dayGridAdapter.notifyDataSetChanged();
            calendar.setTimeInMillis(weekTime);
            calculateNumList();
        }

        private void initDayList() {
            for (int i = 0; i < 7; i++) {
                // Column i shows weekday dayOffset + i, wrapping past Saturday; for dayOffset 3
                // the columns use indices 3, 4, 5, 6, 0, 1, 2.
                dayList.add(String.valueOf(DAYS.charAt((i + dayOffset) % 7)));
            }
            dayGridAdapter.setList(dayList);
        }

        private void calculateNumList() {
            // Dates run up from the page's first day and restart at 1 past month end; starting on
            // the 30th of a 31-day month gives 30, 31, 1, 2, 3, 4, 5.
            int lastMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int firstDay = calendar.get(Calendar.DAY_OF_MONTH);
            int nextMonthDay = 1;
            String day;

            numList.clear();
            for (int i = 0; i < 7; i++) {
                if (firstDay + i > lastMonthDays) {
                    day = String.valueOf(nextMonthDay++);
                } else {
                    day = String.valueOf(firstDay + i);
                }
                numList.add(day);
            }
            numGridAdapter.setList(numList);
        }

        public View getContainer() {
            return container;
        }

        class DayGridAdapter extends SimpleAdapter<String> {

            public DayGridAdapter(Context context) {
                super(context, R.layout.week_day_item_day_grid_item);
            }

            @Override
            public ViewHolder<String> getViewHolder() {
                return new ViewHolder<String>() {
                    TextView weekDay;

                    @Override
                    public void onFindView(View container) {
                        weekDay = (TextView) container;

                    }

                    @Override
                    public void onBindData(String data) {
                        weekDay.setText(data);
                        if (WeekDayGenerator.this.position == presentWeek && position == 0) {
                            weekDay.setTextColor(context.getResources().getColor(R.color.light_purple));
                        } else {
                            weekDay.setTextColor(context.getResources().getColor(R.color.black));
                        }
                    }
                };
            }
        }

        class NumGridAdapter extends SimpleAdapter<String> {

            /**
             * Selected column, 0 to 6, or -1 for none.
             */
            private int selectedDay = 0;

            public NumGridAdapter(Context context) {
                super(context, R.layout.week_day_item_num_grid_item);
            }

            @Override
            public ViewHolder<String> getViewHolder() {
                return new Holder();
            }

            /**
             * Selects the given day of the week; -1 clears the selection without a callback.
             */
            public void selectDay(int day, boolean smooth) {
                // Redraws on every call, and for any day but -1 reports even when the day is
                // unchanged.
                selectedDay = day;
                notifyDataSetChanged();
                if (day != -1) {
                    callbackDaySelect(smooth);
                }
            }

            private void callbackDaySelect(boolean smooth) {
                if (controlCallbacks != null) {
                    // For weekTime W and selectedDay 2 this is W + 172,800,000; the int product
                    // stays within range for columns up to 6.
                    long dayTime = weekTime + selectedDay * DAY;
                    controlCallbacks.onDaySelect(dayTime, smooth);
                }
            }

            class Holder extends ViewHolder<String> implements View.OnClickListener {
                TextView numDay;

                @Override
                public void onFindView(View container) {
                    numDay = (TextView) container.findViewById(R.id.week_day_item_num_grid_item_num);
                    numDay.setOnClickListener(this);
                }

                @Override
                public void onBindData(String data) {
                    numDay.setText(data);
                    // Unqualified position is the cell's column. Column 0 of the present week,
                    // today, is filled purple when selected and has purple text otherwise;
                    // elsewhere the selected column is outlined.
                    if (WeekDayGenerator.this.position == presentWeek && position == selectedDay && position == 0) {
                        numDay.setTextColor(context.getResources().getColor(R.color.white));
                        numDay.setBackgroundResource(R.drawable.solid_purple);
                    } else if (WeekDayGenerator.this.position == presentWeek && position == 0) {
                        numDay.setTextColor(context.getResources().getColor(R.color.light_purple));
                        numDay.setBackgroundResource(R.color.transparent);
                    } else {
                        if (position == selectedDay) {
                            numDay.setTextColor(context.getResources().getColor(R.color.light_purple));
                            numDay.setBackgroundResource(R.drawable.stroke_purple);
                        } else {
                            numDay.setTextColor(context.getResources().getColor(R.color.black));
                            numDay.setBackgroundResource(0);
                        }
                    }
                }

                @Override
                public void onClick(View v) {
                    // Taps report with smooth true.
                    selectDay(position, true);
                }
            }
        }

    }

    public interface ControlCallbacks {
        /**
         * timeMillis is the start of the selected column; smooth is passed through from selectDay.
         */
        void onDaySelect(long timeMillis, boolean smooth);
        /**
         * timeMillis is the start of the page just selected.
         */
        void requestWeekRelease(long timeMillis);
    }
}
