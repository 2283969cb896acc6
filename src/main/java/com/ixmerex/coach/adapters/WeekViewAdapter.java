/*
 * Couples a week pager with a time pager. A day selected in the week pager is pushed into the time
 * adapter and to an outside OnDaySelectListener, and a day change reported by the time adapter
 * moves the week pager. Week-release requests, time-cell clicks and cell-state queries are
 * forwarded to one outside ControlCallbacks.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.support.v4.view.ViewPager;

import java.text.SimpleDateFormat;

public class WeekViewAdapter implements
        WeekPagerAdapter.ControlCallbacks,
        TimePagerAdapter.OnDayChangeListener,
        TimePagerAdapter.ControlCallbacks{
    public static final String TAG = "WeekViewAdapter";

    private WeekPagerAdapter weekAdapter;
    private TimePagerAdapter timeAdapter;

    private OnDaySelectListener onDaySelectListener;
    private ControlCallbacks controlCallbacks;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public WeekViewAdapter(Context context, ViewPager weekPager, ViewPager timePager) {
        weekAdapter = new WeekPagerAdapter(context, weekPager);
        timeAdapter = new TimePagerAdapter(context, timePager);

        // controlCallbacks is still null here, so the week release requested during registration
        // goes nowhere.
        weekAdapter.setControlCallbacks(this);
        timeAdapter.setControlCallbacks(this);
        timeAdapter.setOnDayChangeListener(this);
    }

    public int getDayOffset() {
        return weekAdapter.getDayOffset();
    }

    public TimePagerAdapter.CellState[] getDefaultCellStates() {
        return TimePagerAdapter.getDefaultCellStates();
    }

    /*
     * cross class implement callback
     */

    /**
     * called by weekAdapter when a day is selected
     */
    @Override
    public void onDaySelect(long timeMillis, boolean smooth) {
        timeAdapter.selectDay(timeMillis, smooth);
        if (onDaySelectListener != null) {
            onDaySelectListener.onDaySelect(timeMillis);
        }
    }

    /**
     * called by weekAdapter when another week's cell states are requested
     */
    @Override
    public void requestWeekRelease(long timeMillis) {
        if (controlCallbacks != null) {
            controlCallbacks.requestWeekRelease(timeMillis);
        }
    }

    /**
     * called by timeAdapter when the shown day changes
     */
    @Override
    public void onDayChange(long timeMillis) {
        // Moves the week pager smoothly; the day it selects comes back through onDaySelect.
        weekAdapter.selectDay(timeMillis, true);
    }

    /*
     * communicate with other class
     */

    public void selectDay(long timeMillis) {
        // Jumps without animation; the selection is reported back to onDaySelect like any other.
        weekAdapter.selectDay(timeMillis, false);
    }

    public void setDayTimeState(long timeMillis, TimePagerAdapter.CellState[] cellStates) {
        timeAdapter.setCellStates(timeMillis, cellStates);
    }


    public void setOnDaySelectListener(OnDaySelectListener onDaySelectListener) {
        this.onDaySelectListener = onDaySelectListener;
    }

    public void setControlCallbacks(ControlCallbacks controlCallbacks) {
        this.controlCallbacks = controlCallbacks;
        // Registering again makes weekAdapter request the shown week once more, which now reaches
        // the new callbacks.
        weekAdapter.setControlCallbacks(this);
    }

    @Override
    public void onTimeCellClick(long dayTime, TimePagerAdapter.CellState timeCell) {
        if (controlCallbacks != null) {
            controlCallbacks.onTimeCellClick(dayTime, timeCell);
        }
    }

    @Override
    public TimePagerAdapter.CellState[] getDayTimeState(long dayTime) {
        // Returns null when no callbacks are set.
        return controlCallbacks != null ? controlCallbacks.getDayTimeState(dayTime) : null;
    }

    /**
     * Adds week-release requests to the time adapter's callbacks, so one object can serve both.
     */
    public interface ControlCallbacks extends TimePagerAdapter.ControlCallbacks {
        public void requestWeekRelease(long timeMillis);
    }

    public interface OnDaySelectListener {
        /**
         * timeMillis is the start of the selected day.
         */
        void onDaySelect(long timeMillis);
    }
}
