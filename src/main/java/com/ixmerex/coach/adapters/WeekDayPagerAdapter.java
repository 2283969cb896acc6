/*
 * Drives an endless ViewPager of seven-day pages. Page p starts at p * WEEK + timeOffset, so page
 * presentWeek starts at today's UTC midnight. Each page is a WeekDayGenerator holding a grid of
 * weekday labels and a grid of dates. instantiateItem takes a holder from a recycle pool or builds
 * one, rebinds it to the page and keys it by position in viewCache until destroyItem returns it to
 * the pool. Swiping to an earlier week selects its last column, and to a later week its first.
 * Selecting or tapping a date reports that column's start time to OnDaySelectListener.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WeekDayPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * One label per weekday, indexed from Sunday as 0, the same numbering as Calendar.DAY_OF_WEEK
     * - 1; initDayList rotates it by dayOffset.
     */
    public static final String DAYS = "日一二三四五六";
    public static final int MINUTE = 60 * 1000;
    public static final int HOUR = 60 * 60 * 1000;
    public static final int DAY = 24 * 60 * 60 * 1000;
    /**
     * In milliseconds. WEEK is 604,800,000 and still fits in an int, but any product of it with a
     * week index must be widened to long first.
     */
    public static final int WEEK = 7 * 24 * 60 * 60 * 1000;

    /**
     * Holders released by destroyItem; instantiateItem reuses the oldest one before inflating a
     * new one.
     */
    private LinkedList<WeekDayGenerator> viewGenerators;
    /**
     * Holders now attached, keyed by page position, so page-change handling and selectDay can
     * reach the date grid of a page.
     */
    private Map<Integer, WeekDayGenerator> viewCache;

    private Context context;
    private LayoutInflater inflater;
    private ViewPager pager;

    private OnDaySelectListener onDaySelectListener;
    private RequestWeekReleaseListener requestWeekReleaseListener;

    /**
     * Page whose window starts today; positions count whole weeks since the epoch.
     */
    private int presentWeek;
    private int currentWeek;
    /**
     * Weekday of today, 0 for Sunday to 6 for Saturday, which becomes the label of column 0 on
     * every page.
     */
    private int dayOffset;
    /**
     * Milliseconds from the last whole-week boundary since the epoch to today's start. Every page
     * start adds it, so each window begins on today's weekday; for example, the page two after
     * presentWeek starts exactly 14 days after today.
     */
    private int timeOffset;
    private Calendar calendar;

    public WeekDayPagerAdapter(Context context, ViewPager pager) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.pager = pager;

        viewGenerators = new LinkedList<>();
        viewCache = new HashMap<>();

        calendar = Calendar.getInstance();
        // Floors to a whole UTC day in epoch millis; the Calendar set from it then gives the
        // weekday of that instant in the default zone.
        long presentTime = System.currentTimeMillis() / DAY * DAY;
        calendar.setTimeInMillis(presentTime);
        presentWeek = (int) (presentTime / WEEK);
        timeOffset = (int) (presentTime % WEEK);
        dayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        pager.setAdapter(this);
        pager.setOnPageChangeListener(this);
        // The present week is shown with today, its column 0, selected.
        currentWeek = presentWeek;
        pager.setCurrentItem(presentWeek, false);
    }

    public int getDayOffset() {
        return dayOffset;
    }

    @Override
    public int getCount() {
        // Positions are week numbers since the epoch, so a count this large leaves room for any
        // week before or after the present one.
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
            weekDayGenerator = viewGenerators.removeFirst();
        }

        weekDayGenerator.setPosition(position);
        View view = weekDayGenerator.getContainer();

        container.addView(view);
        viewCache.put(position, weekDayGenerator);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The holder is found by position, so each destroyed position must still be in viewCache
        // from instantiateItem.
        WeekDayGenerator weekDayGenerator = viewCache.get(position);

        container.removeView(weekDayGenerator.getContainer());
        viewCache.remove(position);
        viewGenerators.add(weekDayGenerator);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Same-page selections are ignored, including the one caused by the constructor's
        // setCurrentItem.
        if (currentWeek != position) {
            pager.setCurrentItem(position, false);
            // Swiping back lands on the last column of the earlier week and swiping forward on the
            // first column of the later one; selectDay reports only when the column actually
            // changes.
            if (position < currentWeek) {
                viewCache.get(position).numGridAdapter.selectDay(6);
            } else if (position > currentWeek) {
                viewCache.get(position).numGridAdapter.selectDay(0);
            }
            currentWeek = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Moves the pager and selects a column only when timeMillis / WEEK differs from currentWeek.
     * The column comes from (timeMillis - timeOffset) % WEEK / DAY, so a time 2 days 3 hours after
     * a page's start selects column 2.
     */
    public void selectDay(long timeMillis) {
        int week = (int) (timeMillis / WEEK);
        if (currentWeek != week) {
            pager.setCurrentItem(week, false);
            int day = (int) ((timeMillis - timeOffset) % WEEK / DAY);
            // currentWeek is read after setCurrentItem, by which point onPageSelected has recorded
            // the new page.
            viewCache.get(currentWeek).numGridAdapter.selectDay(day);
        }
    }

    public void setOnDaySelectListener(OnDaySelectListener onDaySelectListener) {
        this.onDaySelectListener = onDaySelectListener;
    }

    public void setRequestWeekReleaseListener(RequestWeekReleaseListener requestWeekReleaseListener) {
        this.requestWeekReleaseListener = requestWeekReleaseListener;
    }

    /**
     * Holds one page: its inflated layout, the label and date grids and the week position they are
     * bound to. Holders are pooled and rebound through setPosition.
     */
    class WeekDayGenerator {
        @Bind(R.id.week_day_item_day_grid) GridView dayGrid;
        @Bind(R.id.week_day_item_num_grid) GridView numGrid;
        View container;

        int position;
        DayGridAdapter dayGridAdapter;
        NumGridAdapter numGridAdapter;
        List<String> dayList;
        List<String> numList;

        public WeekDayGenerator() {
            container = inflater.inflate(R.layout.week_day_pager_item, null);
            ButterKnife.bind(this, container);

            dayGridAdapter = new DayGridAdapter(context);
            numGridAdapter = new NumGridAdapter(context);
            dayList = new ArrayList<>();
            numList = new ArrayList<>();

            // Labels depend only on dayOffset, so they are built once per holder.
            initDayList();
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
            // Label colour depends on whether this is the present week, so labels are rebound even
            // though their text stays the same.
            dayGridAdapter.notifyDataSetChanged();
            setNumList();
        }

        private void initDayList() {
            for (int i = 0; i < 7; i++) {
                // Column i shows weekday dayOffset + i, wrapping past Saturday; for dayOffset 3
                // the columns use indices 3, 4, 5, 6, 0, 1, 2.
                dayList.add(String.valueOf(DAYS.charAt((i + dayOffset) % 7)));
            }
            dayGridAdapter.setList(dayList);
        }

        /**
         * Seven day-of-month numbers from the date at position * WEEK + timeOffset in the default
         * zone, wrapping once to 1 past month end. For example, starting on the 29th of a 30-day
         * month gives 29, 30, 1, 2, 3, 4, 5.
         */
        private void setNumList() {
            Calendar calendar = Calendar.getInstance();
            // The long cast comes before the multiply, because week positions near the present
            // multiplied by WEEK exceed the int range.
            calendar.setTimeInMillis((long) position * WEEK + timeOffset);

            int lastMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int firstDay = calendar.get(Calendar.DAY_OF_MONTH);
            int nextMonthDay = 1;

            numList.clear();
            for (int i = 0; i < 7; i++) {
                String day;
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
                        // Unqualified position is the cell's column, distinct from the page's
                        // WeekDayGenerator.this.position; only today, column 0 of the present
                        // week, is coloured differently.
                        if (WeekDayGenerator.this.position == presentWeek && position == 0) {
                            weekDay.setTextColor(context.getResources().getColor(R.color.light_purple));
                        } else {
                            weekDay.setTextColor(context.getResources().getColor(R.color.grey_21));
                        }
                    }
                };
            }
        }

        class NumGridAdapter extends SimpleAdapter<String> {

            /**
             * Selected column, 0 to 6; it starts at column 0, which on the present week is today.
             */
            private int selectedDay = 0;

            public NumGridAdapter(Context context) {
                super(context, R.layout.week_day_item_num_grid_item);
            }

            @Override
            public ViewHolder<String> getViewHolder() {
                return new Holder();
            }

            public void selectDay(int day) {
                // Repeat selections neither redraw nor report, and selections made here report
                // with callbackRequested false.
                if (selectedDay != day) {
                    selectedDay = day;
                    notifyDataSetChanged();
                    callbackDaySelect(false);
                }
            }

            private void callbackDaySelect(boolean callbackRequested) {
                if (onDaySelectListener != null) {
                    // Start of the selected column: page start plus whole days. For page start S
                    // and selectedDay 2 this is S + 172,800,000; the long casts keep the products
                    // from overflowing.
                    long timeMillis = WeekDayGenerator.this.position * (long) WEEK + selectedDay * (long) DAY
                            + timeOffset;
                    onDaySelectListener.onDaySelect(timeMillis, callbackRequested);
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
                    // On the present week only column 0 is restyled here: filled when selected,
                    // purple text when not.
                    if (WeekDayGenerator.this.position == presentWeek) {
                        if (position == 0 && selectedDay == 0) {
                            numDay.setTextColor(context.getResources().getColor(R.color.white));
                            numDay.setBackgroundResource(R.drawable.solid_purple);
                        } else if (position == 0) {
                            numDay.setTextColor(context.getResources().getColor(R.color.light_purple));
                            numDay.setBackgroundResource(0);
                        }
                    } else {
                        // Other weeks outline the selected column and show the rest in black with
                        // no background.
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
                    // A tap selects the tapped column even if it is already selected, and reports
                    // it with callbackRequested true.
                    selectedDay = position;
                    notifyDataSetChanged();
                    callbackDaySelect(true);
                }
            }
        }

    }

    public interface OnDaySelectListener {
        /**
         * timeMillis is the start of the chosen column; callbackRequested is true for taps and
         * false for selections made by the code.
         */
        void onDaySelect(long timeMillis, boolean callbackRequested);
    }

    public interface RequestWeekReleaseListener {
        void requestWeekRelease(long timeMillis);
    }
}
