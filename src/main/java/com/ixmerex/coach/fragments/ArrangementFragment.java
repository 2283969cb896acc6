/*
 * Course arrangement screen that switches between a week view (day and time pagers) and a month
 * calendar, sliding one out and the other in with animations. Day picks from the week adapter and
 * month changes from the calendar adapter update dayTime or monthTime and the date label, and are
 * relayed to the host's ControlCallbacks. The host pushes data back through setMonthRelease and
 * setDayTimeStates. The single SimpleDateFormat is shared state: onAnimationEnd switches its
 * pattern between the full date and the year-month form to match the current view, so the label
 * text depends on which view was last settled.
 */
package com.ixmerex.coach.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.miteno.framework.app.BaseFragmentV4;
import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;
import com.ixmerex.coach.adapters.CalendarPagerAdapter;
import com.ixmerex.coach.adapters.TimePagerAdapter;
import com.ixmerex.coach.adapters.WeekViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 课程安排控制器
 */
public class ArrangementFragment extends BaseFragmentV4 implements
        WeekViewAdapter.OnDaySelectListener, CalendarPagerAdapter.ControlCallbacks, Animation.AnimationListener {

    public static final String TAG = "TimePickFragment";
    public static final String WEEK_DATE_PATTERN = "yyyy年MM月dd日";
    public static final String MONTH_DATE_PATTERN = "yyyy年MM月";
    /**
     * Starts on the full-date pattern because the screen opens in week view; onAnimationEnd later
     * swaps the pattern.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat(WEEK_DATE_PATTERN);
    /**
     * Epoch millis of the selected day and of the month the calendar shows; both start at the
     * current time in afterInject.
     */
    private long dayTime, monthTime;
    /**
     * False means week view; this is the state onAnimationEnd reads to decide which container to
     * hide.
     */
    private boolean monthView;
    private ControlCallbacks controlCallbacks;
    private OnViewSwitchListener onViewSwitchListener;
    @Bind(R.id.arrangement_text_date)
    TextView mDate;
    @Bind(R.id.arrangement_btn_week)
    RadioButton mBtnWeek;
    @Bind(R.id.arrangement_btn_month)
    RadioButton mBtnMonth;
    @Bind(R.id.arrangement_week_day_pager)
    ViewPager mWeekDayPager;
    @Bind(R.id.arrangement_week_time_pager)
    ViewPager mWeekTimePager;
    @Bind(R.id.week_day_grid)
    GridView mWeekDayGrid;
    @Bind(R.id.arrangement_calendar_pager)
    ViewPager mCalendarPager;
    @Bind(R.id.arrangement_week_view)
    View mWeekView;
    @Bind(R.id.arrangement_calendar_view)
    View mMonthView;
    /**
     * Only the two month animations get this fragment as listener, so each switch produces exactly
     * one start/end callback pair instead of two.
     */
    private Animation weekSwitchUp, weekSwitchDown, monthSwitchUp, monthSwitchDown;
    CalendarPagerAdapter calendarPagerAdapter;
    WeekViewAdapter weekViewAdapter;

    public interface OnViewSwitchListener {
        void onViewSwitch(boolean monthView);
    }

    public interface ControlCallbacks extends
            WeekViewAdapter.ControlCallbacks, WeekViewAdapter.OnDaySelectListener {
        /**
         * 获取月度可选时间信息
         */
        int[] getMonthRelease(long monthTime, int year, int month);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_arrangement;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        mWeekDayGrid.setSelector(R.color.transparent);
        mWeekDayGrid.setAdapter(new WeekDayGridAdapter());
        weekViewAdapter = new WeekViewAdapter(getActivity(), mWeekDayPager, mWeekTimePager);
        weekViewAdapter.setOnDaySelectListener(this);
        calendarPagerAdapter = new CalendarPagerAdapter(getActivity(), mCalendarPager);
        calendarPagerAdapter.setControlCallbacks(this);
        weekSwitchUp = AnimationUtils.loadAnimation(getActivity(), R.anim.week_switch_up);
        weekSwitchDown = AnimationUtils.loadAnimation(getActivity(), R.anim.week_switch_down);
        monthSwitchUp = AnimationUtils.loadAnimation(getActivity(), R.anim.month_switch_up);
        monthSwitchDown = AnimationUtils.loadAnimation(getActivity(), R.anim.month_switch_down);
        monthSwitchUp.setAnimationListener(this);
        monthSwitchDown.setAnimationListener(this);
        dayTime = monthTime = System.currentTimeMillis();
        mDate.setText(sdf.format(new Date(dayTime)));
    }

    /**
     * No-op when already in the requested view. The flag is updated synchronously after the
     * animations start, so onAnimationEnd, which runs once the animation finishes, reads the new
     * state.
     */
    public void switchView(boolean isMonth) {
        if(monthView!=isMonth){
            if (isMonth) {
                mWeekView.startAnimation(weekSwitchUp);
                mMonthView.startAnimation(monthSwitchUp);
            } else {
                mWeekView.startAnimation(weekSwitchDown);
                mMonthView.startAnimation(monthSwitchDown);
            }
            // The listener is told about the switch before any animation has finished.
            if (onViewSwitchListener != null)
                onViewSwitchListener.onViewSwitch(isMonth);
            monthView = isMonth;
        }
    }

    /**
     * Applies the same final state as an animated switch without notifying onViewSwitchListener.
     * Both views are made visible first so that onAnimationEnd, which ignores its argument, hides
     * only the inactive one.
     */
    public void switchViewNoAnim(boolean isMonth) {
        if(monthView!=isMonth) {
            monthView = isMonth;
            mWeekView.setVisibility(View.VISIBLE);
            mMonthView.setVisibility(View.VISIBLE);
            onAnimationEnd(null);
        }
    }

    public boolean isMonthView() {
        return monthView;
    }

    public TimePagerAdapter.CellState[] getDefaultCellStates() {
        return weekViewAdapter.getDefaultCellStates();
    }

    @Override
    public void onDaySelect(long dayTime) {
        // Any day pick first forces week view, even if the same day is picked again.
        switchView(false);
        // Repeat picks of the current day stop here, so neither the adapter nor the callbacks see
        // duplicates.
        if (this.dayTime != dayTime) {
            this.dayTime = dayTime;
            mDate.setText(sdf.format(new Date(dayTime)));
            weekViewAdapter.selectDay(dayTime);
            if (controlCallbacks != null) controlCallbacks.onDaySelect(dayTime);
        }
    }

    @Override
    public void onMonthChange(long monthTime) {
        if (this.monthTime != monthTime) {
            this.monthTime = monthTime;
            // Formats with the pattern currently applied; in month view that is the year-month
            // form.
            mDate.setText(sdf.format(new Date(monthTime)));
        }
    }

    /**
     * Routes the calendar's present day through onDaySelect, so it also switches to week view and
     * notifies callbacks.
     */
    public void selectCurrentDay(){
        onDaySelect(calendarPagerAdapter.getPresentDayTime());
    }

    @Override
    public int[] getMonthRelease(long monthTime, int year, int month) {
        // Returns null when no host callbacks are set, and the calendar adapter then receives no
        // release data from this path.
        return controlCallbacks != null ?
                controlCallbacks.getMonthRelease(monthTime, year, month) : null;
    }

    /**
     * Hands data for the given month straight to the calendar adapter.
     */
    public void setMonthRelease(long monthTime, int[] releaseDays) {
        calendarPagerAdapter.setReleaseData(monthTime, releaseDays);
    }

    public void setDayTimeStates(long dayTime, TimePagerAdapter.CellState[] cellStates) {
        weekViewAdapter.setDayTimeState(dayTime, cellStates);
    }

    /**
     * Both containers must be visible while one slides out and the other slides in.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        mWeekView.setVisibility(View.VISIBLE);
        mMonthView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Checks the matching radio button, applies the date pattern and hides the container that
        // is no longer in use. For example, after switching to month view the label shows
        // monthTime in the year-month form and the week container becomes GONE.
        if (monthView) {
            mBtnMonth.setChecked(true);
            sdf.applyPattern(MONTH_DATE_PATTERN);
            mDate.setText(sdf.format(new Date(monthTime)));
            mWeekView.setVisibility(View.GONE);
        } else {
            mBtnWeek.setChecked(true);
            sdf.applyPattern(WEEK_DATE_PATTERN);
            mDate.setText(sdf.format(new Date(dayTime)));
            mMonthView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * The same callbacks object also goes to the week adapter, which calls it directly for its own
     * requests.
     */
    public void setControlCallbacks(ControlCallbacks controlCallbacks) {
        this.controlCallbacks = controlCallbacks;
        weekViewAdapter.setControlCallbacks(controlCallbacks);
    }

    public void setOnViewSwitchListener(OnViewSwitchListener onViewSwitchListener) {
        this.onViewSwitchListener = onViewSwitchListener;
    }

    @OnClick(R.id.arrangement_btn_week)
    public void showWeekView(View view) {
        switchView(false);
    }

    @OnClick(R.id.arrangement_btn_month)
    public void showMonthView(View view) {
        // Resets the calendar to the current month before the switch animation begins.
        calendarPagerAdapter.currentMonth();
        switchView(true);
    }

    /**
     * Grid of the seven weekday labels, starting with Sunday.
     */
    class WeekDayGridAdapter extends SimpleAdapter<String> {
        public final String DAYS[] = new String[]{
                "日", "一", "二", "三", "四", "五", "六"
        };

        public WeekDayGridAdapter() {
            super(getActivity(), R.layout.week_day_item_day_grid_item);
            setList(DAYS);
        }

        @Override
        public ViewHolder<String> getViewHolder() {
            return new ViewHolder<String>() {
                TextView weekDay;

                @Override
                public void onFindView(View root) {
                    weekDay = (TextView) root;
                }

                @Override
                public void onBindData(String data) {
                    weekDay.setText(data);
                    // Only the cell at the week adapter's day offset is recoloured; the others
                    // keep the layout's default colour.
                    if (position == weekViewAdapter.getDayOffset()) {
                        weekDay.setTextColor(getResources().getColor(R.color.light_purple));
                    }
                }
            };
        }
    }
}
