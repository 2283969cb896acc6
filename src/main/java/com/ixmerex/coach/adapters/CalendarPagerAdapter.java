/*
 * Backs a month-paging calendar in which each ViewPager position is a month counted from January
 * 1970. Each page is a six-week GridView driven by its own CalendarGridAdapter, kept in the view's
 * tag. Pages removed by destroyItem go into a pool that instantiateItem reuses, and viewCache maps
 * live positions to views so that onPageSelected and setReleaseData can reach a page's adapter.
 * Day values are local-midnight millisecond times. Release marks come in as day arrays from
 * ControlCallbacks, which is also told about month changes and day taps.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.ixmerex.coach.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @功能 日历分页控件adpater
 */
public class CalendarPagerAdapter extends PagerAdapter
        implements ViewPager.OnPageChangeListener {
    public static final String TAG = "CalendarPagerAdapter";
    public static final int HOUR = 1000 * 60 * 60;
    /**
     * The value, 86,400,000, fits in an int, but every multiplication by it casts to long first,
     * because about 25 days' worth already exceeds the int range.
     */
    public static final int DAY = 1000 * 60 * 60 * 24;
    public static final int RELEASED = 1;
    public static final int DISABLED = 2;
    private Context context;
    private ViewPager pager;
    private LayoutInflater inflater;
    private LinkedList<View> views;
    private Map<Integer, View> viewCache;
    private Calendar calendar;
    private long presentDayTime;
    private int presentMonth;
    private ControlCallbacks controlCallbacks;
    /**
     * The zone's raw offset from UTC in milliseconds, read once in the constructor;
     * Calendar.ZONE_OFFSET leaves out daylight saving time.
     */
    public int zoneOffset;

    public CalendarPagerAdapter(Context context, ViewPager pager) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.pager = pager;
        views = new LinkedList<>();
        viewCache = new HashMap<>();
        pager.setAdapter(this);
        pager.setOnPageChangeListener(this);
        calendar = Calendar.getInstance();
        // zoneOffset has to be read before getNoZoneOffsetDayTime is first used on the next line.
        zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        presentDayTime = getNoZoneOffsetDayTime(System.currentTimeMillis());
        calendar.setTimeInMillis(presentDayTime);
        // Months since January 1970 form the page index: 3 years past 1970 with month index 2
        // gives 3 * 12 + 2 = 38, and calculateTime maps 38 back the same way.
        presentMonth = ((calendar.get(Calendar.YEAR) - 1970) * 12)
                + calendar.get(Calendar.MONTH);
        pager.setCurrentItem(presentMonth, false);
    }

    public long getPresentDayTime() {
        return presentDayTime;
    }

    private long getNoZoneOffsetDayTime(long time) {
        // Shifts to local time, truncates to whole days and shifts back, giving local midnight as
        // a UTC time. With offset 28,800,000 and time 158,400,000: 187,200,000 / DAY = 2, times
        // DAY is 172,800,000, and minus the offset is 144,000,000, which is midnight at that
        // offset.
        return (zoneOffset + time) / DAY * DAY - zoneOffset;
    }

    @Override
    public int getCount() {
        // This count leaves paging open-ended forward from position 0, which is January 1970.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        CalendarGridAdapter adapter = null;
        // A page is inflated only when the pool is empty; otherwise the first pooled view is
        // reused along with the adapter in its tag.
        if (views.isEmpty()) {
            view = inflater.inflate(R.layout.calendar_pager_item, null);
            adapter = new CalendarGridAdapter();
            ((GridView) view).setSelector(R.color.transparent);
            ((GridView) view).setAdapter(adapter);
            view.setTag(adapter);
        } else {
            view = views.removeFirst();
        }
        adapter = (CalendarGridAdapter) view.getTag();
        container.addView(view);
        // setPosition recomputes the month's cells and release marks, so a reused page shows the
        // month for its new position.
        adapter.setPosition(position);

        viewCache.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = viewCache.get(position);
        container.removeView(view);
        viewCache.remove(position);
        views.addLast(view);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A selected position not yet in viewCache reports no month change.
        View view = viewCache.get(position);
        if (view != null) {
            CalendarGridAdapter adapter = (CalendarGridAdapter) view.getTag();
            if (controlCallbacks != null)
                controlCallbacks.onMonthChange(adapter.monthTime);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void currentMonth() {
        // Steps one page at a time without animation until the pager reaches presentMonth, so the
        // loop runs once per month of distance.
        while (pager.getCurrentItem() != presentMonth) {
            int current = pager.getCurrentItem();
            if (current < presentMonth) {
                pager.setCurrentItem(current + 1, false);
            } else {
                pager.setCurrentItem(current - 1, false);
            }
        }
    }

    public void setControlCallbacks(ControlCallbacks controlCallbacks) {
        this.controlCallbacks = controlCallbacks;
    }

    /**
     * Marks days only on the live page whose monthTime equals the argument, so the value has to be
     * exactly one handed out by getMonthRelease or onMonthChange; with no matching live page
     * nothing changes.
     */
    public void setReleaseData(long monthTime, int[] days) {
        for (Map.Entry<Integer, View> viewEntry : viewCache.entrySet()) {
            CalendarGridAdapter adapter = (CalendarGridAdapter) viewEntry.getValue().getTag();
            if (adapter.monthTime == monthTime) {
                adapter.setReleaseDays(days);
                break;
            }
        }
    }

    class CalendarGridAdapter extends BaseAdapter {
        private Calendar calendar;
        private List<Day> days;
        private Map<Integer, Day> monthDays;
        private int position;
        private int year;
        private int month;
        private long monthTime;

        public CalendarGridAdapter() {
            days = new ArrayList<>(7 * 6);
            monthDays = new HashMap<>();

            calendar = Calendar.getInstance();
            // The calendar starts at a local-midnight time, and set(year, month, 1) in
            // calculateTime keeps those time fields. monthTime and each cell's dayTime therefore
            // share that time of day, which is what lets onBindData compare dayTime with
            // presentDayTime.
            calendar.setTimeInMillis(getNoZoneOffsetDayTime(System.currentTimeMillis()));
        }

        @Override
        public int getCount() {
            return 7 * 6;
        }

        @Override
        public Object getItem(int position) {
            return days.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            if (view == null) {
                view = inflater.inflate(R.layout.calendar_cell_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.onBindData(days.get(position));
            return view;
        }

        public void setPosition(int position) {
            this.position = position;
            calculateTime();
        }

        private void calculateTime() {
            // Position 38 gives year 1973 and month index 2; the month is 0-based as Calendar
            // expects and goes to getMonthRelease as month + 1.
            year = 1970 + (position / 12);
            month = position % 12;
            calendar.set(year, month, 1);
            monthTime = calendar.getTimeInMillis();
            calculateDays();
            // Release data is fetched after calculateDays because setReleaseDays looks days up in
            // monthDays.
            getReleaseData();
        }

        private void getReleaseData() {
            int[] data = null;
            if (controlCallbacks != null)
                data = controlCallbacks.getMonthRelease(monthTime, year, month + 1);
            setReleaseDays(data);
        }

        private void calculateDays() {
            int currentDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Counts the leading cells taken by the previous month, with Sunday in the first
            // column: a month starting on Wednesday, DAY_OF_WEEK 4, gets 3.
            int beginDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            // From here the calendar points at the first of the previous month, the base for
            // startTime; the next calculateTime sets it again.
            calendar.add(Calendar.MONTH, -1);
            int lastMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            // With beginDay 3 and a 30-day previous month, day is 27 and startTime lands on the
            // previous month's 28th. The loop then fills 28, 29 and 30, then 1 up to the month's
            // length, then 1, 2 and so on of the next month until 42 cells exist.
            int day = lastMonthDays - beginDay, i = 0, nextDay = 1, cnt = 0;
            long startTime = calendar.getTimeInMillis() + day * (long) DAY;

            days.clear();
            Day cell;
            for (; i < 6 * 7; i++, cnt++) {
                cell = new Day();
                if (i < beginDay) {
                    day++;
                    cell.day = day;
                    cell.state = DISABLED;
                } else if (i < (beginDay + currentDays)) {
                    cell.day = (i - beginDay) + 1;
                    monthDays.put(cell.day, cell);
                } else {
                    cell.day = nextDay++;
                    cell.state = DISABLED;
                }
                // cnt always equals i, so a cell's dayTime is startTime plus its index in days, in
                // whole days.
                cell.dayTime = startTime + cnt * (long) DAY;
                days.add(cell);
            }
            notifyDataSetChanged();
        }

        public void setReleaseDays(int[] days) {
            if (days != null) {
                for (int day : days) {
                    // Each value has to be a day number present in monthDays; otherwise get
                    // returns null and the assignment fails.
                    monthDays.get(day).state = RELEASED;
                }
            }
            notifyDataSetChanged();
        }

        class Day {
            int day;
            int state;
            long dayTime;
        }

        class ViewHolder implements View.OnClickListener {
            View root;
            TextView mDay;
            View mDot;
            Day day;

            public ViewHolder(View v) {
                this.root = v;
                mDay = (TextView) root.findViewById(R.id.calendar_cell_day);
                mDot = root.findViewById(R.id.calendar_cell_dot);
            }

            public void onBindData(Day day) {
                this.day = day;
                mDay.setText(String.valueOf(day.day));
                // The listener is set first and removed again for disabled cells, so only days of
                // the shown month react to taps.
                root.setOnClickListener(this);
                if (day.state == DISABLED) {
                    mDay.setTextColor(context.getResources().getColor(R.color.grey_7f));
                    root.setOnClickListener(null);
                    mDot.setVisibility(View.INVISIBLE);
                    mDay.setBackgroundResource(R.color.transparent);
                } else {
                    // The present day gets the highlighted style even when it is released, because
                    // this branch excludes it.
                    if (day.state == RELEASED && day.dayTime != presentDayTime) {
                        mDay.setTextColor(context.getResources().getColor(R.color.black));
                        mDot.setVisibility(View.VISIBLE);
                        mDay.setBackgroundResource(R.color.transparent);
                    } else if (day.dayTime == presentDayTime) {
                        mDay.setTextColor(context.getResources().getColor(R.color.white));
                        mDay.setBackgroundResource(R.drawable.solid_purple);
                        mDot.setVisibility(View.INVISIBLE);
                    } else {
                        mDay.setTextColor(context.getResources().getColor(R.color.black));
                        mDay.setBackgroundResource(R.color.transparent);
                        mDot.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onClick(View view) {
                if (controlCallbacks != null)
                    controlCallbacks.onDaySelect(day.dayTime);
            }
        }
    }

    public interface ControlCallbacks {
        void onMonthChange(long monthTime);

        /**
         * Receives a 1-based month and may return null for no marks; the other two methods receive
         * millisecond times built by this adapter.
         */
        int[] getMonthRelease(long monthTime, int year, int month);

        void onDaySelect(long dayTime);
    }
}
