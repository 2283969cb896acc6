/*
 * Builds and edits a per-day grid of time cells from server data and feeds it to the
 * ArrangementFragment, whose callbacks this class implements. It requests a month's released days
 * and a week's arrangements and orders through RequestUtil. Every reply comes back through
 * onResponse, which dispatches on the response type and fills caches keyed by local midnight, then
 * pushes the result to the view. An inner edit controller works on copies of those cell arrays
 * while the user taps ranges to add, remove or re-address time. releaseCourse turns the changed
 * days into one request, and only a successful reply commits the copies. A Timer re-sends today's
 * cells on the UI thread until stopTimer is called.
 */
package com.ixmerex.coach.controllers;

import com.android.volley.Response;
import com.miteno.framework.utils.UIUtil;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.adapters.TimePagerAdapter;
import com.ixmerex.coach.fragments.ArrangementFragment;
import com.ixmerex.coach.model.AddTimeArrangeRequest;
import com.ixmerex.coach.model.AddTimeArrangeResponse;
import com.ixmerex.coach.model.AddressListResponse;
import com.ixmerex.coach.model.Arrangement;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.model.FindTimeArrangeResponse;
import com.ixmerex.coach.model.MonthTimeResponse;
import com.ixmerex.coach.utils.RequestUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds every cache and the edit state in plain HashMaps with no locking, so all methods are
 * expected on the UI thread; the timer task posts back to it before reading a cache.
 */
public class ArrangementController implements ArrangementFragment.ControlCallbacks, Response.Listener<BaseResponse> {

    private static final String TAG = "ArrangementController";
    /**
     * All times in this class are epoch milliseconds, and every day key is a local midnight
     * produced by getNoZoneOffsetDayTime.
     */
    public static final int MINUTE = 60000;
    public static final int HOUR = 60 * MINUTE;
    public static final int DAY = 24 * HOUR;

    /**
     * 最小课程间隔时间
     */
    public static final int MIN_GAP = 210 * MINUTE;
    /**
     * Offsets from a day's midnight: 450 minutes is 07:30 and 1320 minutes is 22:00. setDayArrange
     * uses them as the earliest course end and the latest course start when it sizes lock windows
     * around orders.
     */
    public static final int TIME_START = 450 * MINUTE;
    public static final int TIME_END = 1320 * MINUTE;
    /**
     * COURSE_TIME is the shortest span a two-tap selection or a released arrangement may cover.
     */
    public static final int COURSE_TIME = 90 * MINUTE;
    /**
     * TIME_GAP is the amount the lock windows reach past 07:30 and 22:00, and the period of the
     * timer's repaint check.
     */
    public static final int TIME_GAP = 30 * MINUTE;

    /**
     * Month start time to the released day numbers of that month, filled by onResponse and pruned
     * by clearData.
     */
    private Map<Long, int[]> monthRelease;

    private Calendar calendar;

    /**
     * Address id to address; filled from the app's list and also from arrangement replies for ids
     * missing from that list.
     */
    private Map<Integer, AddressListResponse.UserAddress> addressMap;

    /**
     * Day key to (color code to address id), letting a cell's color be resolved back to its
     * address.
     */
    private Map<Long, Map<String, Integer>> colorMaps;

    /**
     * Committed cell arrays per day key; a day with no arrangements gets no entry.
     */
    private Map<Long, TimePagerAdapter.CellState[]> timeCellStates;

    private ArrangementFragment arrangementView;

    /**
     * Day the user last picked; onTimeCellClick and the edit repaints use it instead of a passed
     * day.
     */
    private long selectedDayTime;

    /**
     * Local midnight of the day the controller was built, used as the cut-off in clearData and the
     * day the timer repaints.
     */
    private long presentDayTime;

    /**
     * The first day of the present month, the key under which the calendar pages ask for it.
     */
    private long presentMonthTime;

    /**
     * Calendar.ZONE_OFFSET is the raw zone offset without daylight saving, so day keys ignore DST
     * shifts.
     */
    private int zoneOffset;

    private OnArrangeEventListener onArrangeEventListener;

    /**
     * Callbacks to the hosting screen; every call site null-checks the listener, so leaving it
     * unset only mutes messages and address prompts.
     */
    public interface OnArrangeEventListener {
        void onArrangementError(String message);

        void onArrangementMessage(String message);

        void onArrangementClick(String address);

        void onDaySelect(String address);

        void onSelectAddress(Arrangement parentArrangement, Arrangement childArrangement);

        void onReleaseSuccess(List<Arrangement> arrangements);
    }

    /**
     * Order matters: zoneOffset must be set before getNoZoneOffsetDayTime is used, and the view
     * callbacks are registered only after the caches exist.
     */
    public ArrangementController(ArrangementFragment arrangementView) {
        this.arrangementView = arrangementView;
        monthRelease = new HashMap<>();
        timeCellStates = new HashMap<>();
        addressMap = new HashMap<>();
        colorMaps = new HashMap<>();

        calendar = Calendar.getInstance();
        zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        presentDayTime = getNoZoneOffsetDayTime(System.currentTimeMillis());
        selectedDayTime = presentDayTime;
        // The calendar is left on the first of the present month and not moved again, which
        // refreshData relies on for the year and month.
        calendar.setTimeInMillis(presentDayTime);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        presentMonthTime = calendar.getTimeInMillis();

        // timer and stateUpdateTask are declared further down, but field initializers run before
        // this body, so both exist here; the first run fires at once, then every 5000 ms.
        timer.schedule(stateUpdateTask, 0, 5000);
        this.arrangementView.setControlCallbacks(this);
        initAddressList();
    }

    /**
     * Indexes the app's cached addresses by id; a null or empty list leaves the map as it is, and
     * repeated calls overwrite the same ids.
     */
    public void initAddressList() {
        List<AddressListResponse.UserAddress> addresses = MyApp.getInstance().getAddressList();
        if (addresses != null && !addresses.isEmpty()) {
            for (AddressListResponse.UserAddress address : addresses) {
                addressMap.put(address.getId(), address);
            }
        }
    }

    /**
     * Called by the view on a day tap and again by setDayArrange when the selected day's data
     * arrives. In edit mode it also switches the edit controller to that day and the last used
     * address. The listener gets that address text, or null.
     */
    @Override
    public void onDaySelect(long dayTime) {
        selectedDayTime = dayTime;
        AddressListResponse.UserAddress address = MyApp.getInstance().getLastUsedAddress();
        if (editMode) {
            editController.setEditingDay(dayTime);
            editController.setEditingAddress(address);
        }
        if (onArrangeEventListener != null) {
            onArrangeEventListener.onDaySelect(address == null ? null : address.getAddress());
        }
    }

    /**
     * Returns the cached days, or null and fires a request; the reply later reaches the view
     * through setMonthRelease, so callers must handle null.
     */
    @Override
    public int[] getMonthRelease(long monthTime, int year, int month) {
        int[] release = monthRelease.get(monthTime);
        if (release == null) {
            //请求数据
            RequestUtil.monthTime(monthTime, year, month, this, null);
        }

        return release;
    }

    /**
     * Outside edit mode a tap only reports the cell's address. In edit mode the tap goes to the
     * edit controller.
     */
    @Override
    public void onTimeCellClick(long dayTime, TimePagerAdapter.CellState state) {
        if (editMode) {
            editController.onCellEdit(state);
        } else {
            AddressListResponse.UserAddress address = null;
            if (state.state != TimePagerAdapter.State.NONE) {
                // The color is resolved in the selected day's color map, not that of dayTime, and
                // that day must already have one.
                address = getAddressByColor(selectedDayTime, state.color);
            }
            if (onArrangeEventListener != null) {
                onArrangeEventListener.onArrangementClick(address == null ? null : address.getAddress());
            }
        }

    }

    /**
     * In edit mode a day's working copy wins; days not yet opened for editing fall back to the
     * committed array.
     */
    @Override
    public TimePagerAdapter.CellState[] getDayTimeState(long dayTime) {
        if (editMode) {
            TimePagerAdapter.CellState[] cellStates = editController.editingCellStates.get(dayTime);
            if (cellStates == null) {
                cellStates = timeCellStates.get(dayTime);
            }

            return cellStates;
        } else {
            return timeCellStates.get(dayTime);
        }
    }

    /**
     * Drops cached days from today on, and months from this one on, so they are fetched again;
     * earlier ones stay.
     */
    public void clearData() {
        // Day keys are gathered first and removed after the loop, because removing from the map
        // while iterating its key set would throw ConcurrentModificationException; months use
        // Iterator.remove instead.
        List<Long> deletes = new ArrayList<>();
        for (Long dayTime : timeCellStates.keySet()) {
            if (dayTime >= presentDayTime) {
                deletes.add(dayTime);
            }
        }
        Iterator<Long> months = monthRelease.keySet().iterator();
        while (months.hasNext()) {
            if (months.next() >= presentMonthTime) {
                months.remove();
            }
        }

        for (Long dayTime : deletes) {
            timeCellStates.remove(dayTime);
            colorMaps.remove(dayTime);
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. The week request starts at today's key, and only
     * fires when today's cells are not cached.
     */
    public void refreshData() {
        getMonthRelease(presentMonthTime, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        requestWeekRelease(presentDayTime);
    }

    /**
     * The cache test uses the single day under weekTime, so a week is refetched only when that day
     * has no cell array.
     */
    @Override
    public void requestWeekRelease(long weekTime) {
        TimePagerAdapter.CellState[] states = timeCellStates.get(weekTime);
        if (states == null) {
            //请求数据
            RequestUtil.findTimeArrange(weekTime, this, null);
        }
    }

    /**
     * Flattens all days and orders by address text, then by start time for the same address. The
     * list is what onReleaseSuccess receives.
     */
    private List<Arrangement> getSortedArrangements(Map<Long, List<Arrangement>> arrangementMap) {
        List<Arrangement> arrangements = new ArrayList<>();
        for (Map.Entry<Long, List<Arrangement>> e : arrangementMap.entrySet()) {
            arrangements.addAll(e.getValue());
        }
        Collections.sort(arrangements, new Comparator<Arrangement>() {
            @Override
            public int compare(Arrangement lhs, Arrangement rhs) {
                if (lhs.getAddress().equals(rhs.getAddress())) {
                    return (int) (lhs.getStartTime() - rhs.getStartTime());
                } else {
                    return lhs.getAddress().compareTo(rhs.getAddress());
                }
            }
        });

        return arrangements;
    }

    /**
     * A null reply is ignored; other response types fall through unhandled.
     */
    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            if (response instanceof FindTimeArrangeResponse) {
                FindTimeArrangeResponse findTimeArrangeResponse = (FindTimeArrangeResponse) response;
                setWeekArrange(findTimeArrangeResponse.getWeekArrangement());
            } else if (response instanceof MonthTimeResponse) {
                MonthTimeResponse monthTimeResponse = (MonthTimeResponse) response;
                int[] release = getReleaseDays(monthTimeResponse.getStatusMap());
                monthRelease.put(monthTimeResponse.getMonthTime(), release);
                arrangementView.setMonthRelease(monthTimeResponse.getMonthTime(), release);
            } else if (response instanceof AddTimeArrangeResponse) {
                // A successful release commits every edited day into the committed maps before the
                // listener is told.
                editController.saveAndExit();
                if (onArrangeEventListener != null) {
                    onArrangeEventListener.onReleaseSuccess(getSortedArrangements(releasedArrangements));
                }
            }
        }
    }

    /**
     * Set by releaseCourse just before the request, so the success branch of onResponse can report
     * what was sent.
     */
    private Map<Long, List<Arrangement>> releasedArrangements;

    /**
     * Walks day keys from getStartDay up to, but not including, getEndDay in DAY steps, using the
     * same index into the arrangements and orders lists. Those lists need one entry per day in
     * that span.
     */
    private void setWeekArrange(FindTimeArrangeResponse.WeekArrangement arrangement) {
        long startTime = arrangement.getStartDay();
        long endTime = arrangement.getEndDay();

        int i = 0;
        while (startTime < endTime) {

            // Orders are pruned before the day is built, so an order outside every arrangement is
            // never shown as appointed.
            removeInvalidOrders(arrangement.getArrangements().get(i), arrangement.getOrders().get(i));

            setDayArrange(startTime, arrangement.getArrangements().get(i),
                    arrangement.getOrders().get(i));
            startTime += DAY;
            i++;
        }
    }

    /**
     * An order is kept only if it lies fully inside one arrangement's start and stop. The list is
     * edited in place, and remove(i--) makes the loop re-read the element that shifted into slot
     * i. With no arrangements or no orders nothing is removed.
     */
    private void removeInvalidOrders(List<FindTimeArrangeResponse.TimeArrangement> arrangements,
                                     List<FindTimeArrangeResponse.Order> orders) {
        if (arrangements == null || arrangements.isEmpty()) return;
        if (orders == null || orders.isEmpty()) return;

        for (int i = 0; i < orders.size(); ++i) {
            FindTimeArrangeResponse.Order order = orders.get(i);

            boolean isValid = false;
            for (FindTimeArrangeResponse.TimeArrangement arrange : arrangements) {
                if (order.getStartTime() >= arrange.getStartTime() &&
                        order.getEndTime() <= arrange.getStopTime()) {
                    isValid = true;
                    break;
                }
            }

            if (!isValid) {
                orders.remove(i--);
            }
        }
    }

    /**
     * Turns one day's arrangements and orders into cell states. Cells inside an arrangement become
     * SELECTED with its color. Cells before two hours from now, or inside a lock window around
     * orders, become LOCKED, and APPOINTED where an order covers them. Both lists are sorted in
     * place by their natural order and then walked with pointers in step with the cells.
     */
    private void setDayArrange(long dayTime, List<FindTimeArrangeResponse.TimeArrangement> arrangements,
                               List<FindTimeArrangeResponse.Order> orders) {
        // A day without arrangements returns before anything is cached or drawn, so its old
        // entries, if any, stay.
        if (arrangements.isEmpty()) {
            return;
        }

        TimePagerAdapter.CellState[] cellStates = TimePagerAdapter.getDefaultCellStates();

        Collections.sort(arrangements);
        Collections.sort(orders);

        int arrangementPoint = 0;
        int orderPoint = 0;
        int orderLockPoint = 0;

        // Cells before this moment can never be SELECTED; they take the LOCKED branch below.
        long startTime = System.currentTimeMillis() + 2 * HOUR;

        FindTimeArrangeResponse.TimeArrangement arrangement = arrangements.get(arrangementPoint);
        FindTimeArrangeResponse.Order order = orders.isEmpty() ? null : orders.get(orderPoint);
        FindTimeArrangeResponse.Order orderLock = order;
        FindTimeArrangeResponse.Order orderLockBefore = null;

        Map<String, Integer> colorMap = colorMaps.get(dayTime);
        if (colorMap == null) {
            colorMap = new HashMap<>();
            colorMaps.put(dayTime, colorMap);
        }
        // The first arrangement's color is recorded now; each later one is recorded when the cell
        // walk reaches it.
        recordAddressColor(colorMap, arrangement);

        // Default lock window is (now + 2 h, 07:30 of this day). For today after 05:30 its start
        // is not below its end, so it locks nothing.
        long firstCourseStartTime = startTime;
        long firstCourseEndTime = dayTime + TIME_START;
        long lockStart = firstCourseStartTime;
        long lockEnd = firstCourseEndTime;

        long lastCourseStartTime = dayTime + TIME_END;

        // The first lock window starts two hours before the first order, or at 07:00 when fewer
        // than 210 minutes fit after 07:30. Example: an order at 09:00 gives 05:30, which is
        // before 07:30, so lockStart becomes 07:00. An order at 14:00 gives 10:30, so lockStart
        // becomes 12:00. The window is open at both ends, so a cell exactly at lockStart stays
        // free.
        if (order != null) {
            lockStart = orderLock.getStartTime() - MIN_GAP;
            if (lockStart < firstCourseEndTime) {
                lockStart = firstCourseEndTime - TIME_GAP;
            } else {
                lockStart = orderLock.getStartTime() - HOUR * 2;
            }

            // Orders that start less than MIN_GAP after the first order's end join one lock
            // window; orderLock ends on the last of them and orderLockBefore on the first one left
            // outside.
            orderLockBefore = orders.size() >= 2 ? orders.get(1) : null;
            while (orderLockBefore != null && order.getEndTime() + MIN_GAP > orderLockBefore.getStartTime()) {
                orderLock = orderLockBefore;
                orderLockPoint++;
                orderLockBefore = (orderLockPoint > orders.size() - 1) ? null : orders.get(orderLockPoint);
            }
            // The window ends two hours after the last joined order, or at 22:30 when fewer than
            // 210 minutes fit before 22:00. Example: an end at 20:00 gives 23:30 > 22:00, so
            // lockEnd is 22:30. An end at 15:00 gives 18:30, so lockEnd is 17:00.
            if (orderLock.getEndTime() + MIN_GAP > lastCourseStartTime) {
                lockEnd = lastCourseStartTime + TIME_GAP;
            } else {
                lockEnd = orderLock.getEndTime() + HOUR * 2;
            }
        }

        // Cells are taken as ordered by time, since all three pointers only move forward.
        for (int i = 0; i < cellStates.length; i++) {
            TimePagerAdapter.CellState cellState = cellStates[i];
            long time = dayTime + cellState.time;
            // Moves to the next arrangement once a cell passes the current one's stop. It is null
            // after the last one.
            if (arrangement != null && time > arrangement.getStopTime()) {
                arrangementPoint++;
                arrangement = (arrangementPoint > arrangements.size() - 1) ? null : arrangements.get(arrangementPoint);
                if (arrangement != null) {
                    recordAddressColor(colorMap, arrangement);
                }
            }

            // The order pointer advances the same way, independent of the lock pointer.
            if (order != null && time > order.getEndTime()) {
                orderPoint++;
                order = (orderPoint > orders.size() - 1) ? null : orders.get(orderPoint);
            }

            // When the walk reaches the end of a lock window and orders remain, the window moves
            // to the next group. Its start is that order's start minus two hours, and its end is
            // worked out as above.
            if (orderLockBefore != null && time >= lockEnd) {
                orderLock = orderLockBefore;
                lockStart = orderLock.getStartTime() - HOUR * 2;
                orderLockPoint++;
                orderLockBefore = (orderLockPoint > orders.size() - 1) ? null : orders.get(orderLockPoint);
                while (orderLockBefore != null && orderLock.getEndTime() + MIN_GAP > orderLockBefore.getStartTime()) {
                    orderLock = orderLockBefore;
                    orderLockPoint++;
                    orderLockBefore = (orderLockPoint > orders.size() - 1) ? null : orders.get(orderLockPoint);
                }
                if (orderLock.getEndTime() + MIN_GAP > lastCourseStartTime) {
                    lockEnd = lastCourseStartTime + TIME_GAP;
                } else {
                    lockEnd = orderLock.getEndTime() + HOUR * 2;
                }
            }

            // A cell is open if it is at or after now + 2 h and not strictly inside the current
            // lock window.
            if (time >= startTime && !(time > lockStart && time < lockEnd)) {
                if (arrangement != null) {
                    if (time >= arrangement.getStartTime() && time <= arrangement.getStopTime()) {
                        cellState.state = TimePagerAdapter.State.SELECTED;
                        cellState.color = arrangement.getBgColor();
                    }
                } else {
                    // Once every arrangement is passed, the loop stops and the remaining cells
                    // keep the states getDefaultCellStates gave them.
                    break;
                }
            } else {
                // Locked cells that fall inside the current order are shown as appointed, in the
                // color of the arrangement current at that time.
                cellState.state = TimePagerAdapter.State.LOCKED;

                if (order != null) {
                    if (time >= order.getStartTime() && time <= order.getEndTime()) {
                        cellState.state = TimePagerAdapter.State.APPOINTED;
                        cellState.color = arrangement.getBgColor();
                    }
                }
            }
        }

        // In edit mode a day not edited yet gets copies in the edit maps; a day being edited keeps
        // its edits.
        timeCellStates.put(dayTime, cellStates);
        if (isEditMode() && !editController.editingCellStates.containsKey(dayTime)) {
            editController.editingCellStates.put(dayTime, editController.copyCellStates(cellStates));
            editController.editingColorMaps.put(dayTime, new HashMap<>(colorMaps.get(dayTime)));
        }
        // The view is refreshed for every built day, whether or not it is on screen.
        arrangementView.setDayTimeStates(dayTime, cellStates);

        // Re-running onDaySelect for the selected day tells the listener its address once data
        // arrives and, in edit mode, re-points the edit controller.
        if (selectedDayTime == dayTime) {
            onDaySelect(dayTime);
        }

    }

    /**
     * Only the map's keys are used, in its iteration order; the values are ignored and an empty
     * map gives an empty array.
     */
    private int[] getReleaseDays(Map<Integer, Integer> map) {
        int[] release = new int[map.size()];
        int i = 0;
        for (Integer day : map.keySet()) {
            release[i++] = day;
        }
        return release;
    }

    /**
     * Floors a time to local midnight. Example with an offset of +8 h and t = D + 2 h, where D is
     * a UTC midnight: (8 h + D + 2 h) / DAY * DAY = D, and D − 8 h is local 00:00.
     */
    private long getNoZoneOffsetDayTime(long dayTime) {
        return (zoneOffset + dayTime) / DAY * DAY - zoneOffset;
    }

    /**
     * An address missing from addressMap is built from the arrangement's own fields and kept, with
     * isDefault set to -1.
     */
    private void recordAddressColor(Map<String, Integer> colors, FindTimeArrangeResponse.TimeArrangement arrangement) {
        AddressListResponse.UserAddress address = addressMap.get(arrangement.getAddressId());
        if (address == null) {
            address = new AddressListResponse.UserAddress();
            address.setId(arrangement.getAddressId());
            address.setAddress(arrangement.getAddress());
            address.setCityId(arrangement.getCityId());
            address.setLatitude(arrangement.getLatitude());
            address.setLongitude(arrangement.getLongitude());
            address.setIsDefault(-1);

            addressMap.put(address.getId(), address);
        }

        // A later arrangement with the same color code replaces the mapping for that code.
        colors.put(arrangement.getBgColor(), address.getId());
    }

    /**
     * Resolves a committed color code to its address. The day must already have a color map, as
     * set up by setDayArrange.
     */
    private AddressListResponse.UserAddress getAddressByColor(long dayTime, String color) {
        Map<String, Integer> map = colorMaps.get(dayTime);

        return addressMap.get(map.get(color));
    }

    /**
     * One background thread, alive until stopTimer cancels it.
     */
    private final Timer timer = new Timer();

    /**
     * Ends the repaint timer's thread; the controller is not used after this.
     */
    public void stopTimer() {
        timer.cancel();
    }

    /**
     * 课程发布部分
     */
    private TimerTask stateUpdateTask = new TimerTask() {
        // Runs on the timer thread every 5 s. It tests for the first minute of each half hour
        // counted from the epoch, so the repaint is posted about twelve times in that minute.
        @Override
        public void run() {
            long now = System.currentTimeMillis() / MINUTE * MINUTE;
            if (0 == now % TIME_GAP || 0 == now % HOUR) {
                // The cache is read inside the posted Runnable, so the HashMap is only touched on
                // the UI thread. The cached array is re-sent as is, not rebuilt.
                UIUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        TimePagerAdapter.CellState[] cellStates = timeCellStates.get(presentDayTime);
                        if (cellStates != null) {
                            arrangementView.setDayTimeStates(presentDayTime, cellStates);
                        }
                    }
                });
            }
        }
    };

    /**
     * getArrangementMap returns null when some span is too short, and createArrangement has
     * already reported that. An empty map means no day changed, and the user is told so.
     */
    public void releaseCourse() {

        // Must only be called after edit mode has been entered once, since editController is
        // created lazily.
        Map<Long, List<Arrangement>> arrangements = editController.getArrangementMap();
        if (arrangements != null) {
            if (arrangements.isEmpty()) {
                if (onArrangeEventListener != null) {
                    onArrangeEventListener.onArrangementError("您没有编辑或新建课程安排");
                }
            } else {
                AddTimeArrangeRequest.ArrangementContainer container = new AddTimeArrangeRequest.ArrangementContainer();
                Map<Long, AddTimeArrangeRequest.DayArrangementContainer> dayArrangeMap = new HashMap<>();
                for (Map.Entry<Long, List<Arrangement>> e : arrangements.entrySet()) {
                    AddTimeArrangeRequest.DayArrangementContainer arrangementContainer = new AddTimeArrangeRequest.DayArrangementContainer();
                    // Every day sent is flagged changed, since only changed days are in the map.
                    arrangementContainer.setChanged(true);

                    AddTimeArrangeRequest.DayArrangement dayArrangement = new AddTimeArrangeRequest.DayArrangement();
                    Map<String, AddTimeArrangeRequest.TimeArrangement> timeArrangementMap = new HashMap<>();
                    List<Arrangement> arrangementList = e.getValue();
                    for (int i = 0; i < arrangementList.size(); i++) {
                        Arrangement arrangement = arrangementList.get(i);
                        AddTimeArrangeRequest.TimeArrangement timeArrangement = AddTimeArrangeRequest.TimeArrangement.getTimeArrangement(arrangement);
                        // Spans are keyed by strings from i * 2 + 33 in list order: index 0 gives
                        // "33" and index 1 gives "35".
                        timeArrangementMap.put(String.valueOf(i * 2 + 33), timeArrangement);
                    }

                    dayArrangement.setContainer(timeArrangementMap);
                    arrangementContainer.setDayArrangement(dayArrangement);
                    dayArrangeMap.put(e.getKey(), arrangementContainer);
                    container.setArrangements(dayArrangeMap);
                }

                // Remembered before the request; the committed caches are updated only in
                // onResponse on success.
                releasedArrangements = arrangements;
                RequestUtil.addTimeArrange(container, this, null);
            }
        }
    }

    /*****************************************************************************************
     * 编辑模式部分
     *****************************************************************************************/
    private boolean editMode;

    /**
     * Created on the first entry into edit mode and kept afterwards, so its working maps live
     * across sessions.
     */
    private ArrangementEditController editController;

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only an actual change acts. Entering starts editing on the selected day, and leaving drops
     * the working copies without saving them.
     */
    public void setEditMode(boolean editMode) {
        if (this.editMode != editMode) {
            this.editMode = editMode;
            if (editMode) {
                if (editController == null) {
                    editController = new ArrangementEditController();
                }

                editController.startEdit(selectedDayTime);
            } else {
                if (editController != null) {
                    editController.exitEdit();
                }
            }
        }
    }

    /**
     * Ignored outside edit mode, like the next method.
     */
    public void setEditingAddress(AddressListResponse.UserAddress address) {
        if (editMode) {
            editController.setEditingAddress(address);
        }
    }

    public void setChangingAddressMode(boolean changingAddressMode) {
        if (editMode) {
            editController.setChangingAddressMode(changingAddressMode);
        }
    }

    /**
     * Completes the address choice begun by onSelectAddress, on the cells still marked SELECTING.
     */
    public void setSelectedCellsAddress(Arrangement arrangement) {
        editController.setSelectedCellsAddress(arrangement);
    }

    /**
     * Owns the working copies: editingCells is the array for editingDayTime, and editingCellStates
     * holds the arrays of every day touched. editingColors and editingColorMaps do the same for
     * color code to address id. editingCellColor is the code of the address being painted.
     * startCell is the first tap of a two-tap range.
     */
    class ArrangementEditController {
        /**
         * Marker color for cells waiting for the listener to pick which neighbouring address they
         * join.
         */
        final String SELECTING = "selecting";

        String editingCellColor;
        TimePagerAdapter.CellState[] editingCells;
        long editingDayTime;
        AddressListResponse.UserAddress selectedAddress;
        TimePagerAdapter.CellState startCell;
        boolean changingAddressMode;

        Map<Long, Map<String, Integer>> editingColorMaps;
        Map<String, Integer> editingColors;
        Map<Long, TimePagerAdapter.CellState[]> editingCellStates;

        public ArrangementEditController() {
            editingCellStates = new HashMap<>();
            editingColorMaps = new HashMap<>();
        }

        /**
         * Copies the committed cells and colors so edits never touch the committed maps until
         * saveAndExit.
         */
        public void startEdit(long dayTime) {
            TimePagerAdapter.CellState[] cellStates = timeCellStates.get(dayTime);
            editingCells = cellStates == null ? TimePagerAdapter.getDefaultCellStates() : copyCellStates(cellStates);
            Map<String, Integer> colors = colorMaps.get(dayTime);
            editingColors = colors == null ? new HashMap<String, Integer>() : new HashMap<>(colors);

            // With an address already chosen, its color code is reassigned from this day's own
            // color map.
            if (selectedAddress != null) {
                dispatchColorToAddress(selectedAddress);
            }

            editingCellStates.put(dayTime, editingCells);
            editingColorMaps.put(dayTime, editingColors);
            editingDayTime = dayTime;
        }

        /**
         * Restores the view of every edited day to its committed cells, or to defaults. Leaving
         * changing mode first clears any pending first tap while editingCells is still valid.
         */
        public void exitEdit() {
            for (Long dayTime : editingCellStates.keySet()) {
                TimePagerAdapter.CellState[] cellStates = timeCellStates.get(dayTime);
                if (cellStates == null) {
                    cellStates = TimePagerAdapter.getDefaultCellStates();
                }
                arrangementView.setDayTimeStates(dayTime, cellStates);
            }
            setChangingAddressMode(false);
            editingCellStates.clear();
        }

        /**
         * Each clone is placed at its position, so positions must run from 0 to length − 1.
         */
        private TimePagerAdapter.CellState[] copyCellStates(TimePagerAdapter.CellState[] cellStates) {
            TimePagerAdapter.CellState[] states = new TimePagerAdapter.CellState[cellStates.length];
            for (TimePagerAdapter.CellState cellState : cellStates) {
                states[cellState.position] = cellState.clone();
            }

            return states;
        }

        /**
         * A pending first tap on the old day is undone before switching. A day already edited
         * keeps its working copy, and a new one is started from the committed data.
         */
        public void setEditingDay(long dayTime) {
            if (editingDayTime != dayTime) {
                clearFirstSelect(editingDayTime);

                editingCells = editingCellStates.get(dayTime);
                editingColors = editingColorMaps.get(dayTime);

                if (editingCells == null) {
                    startEdit(dayTime);
                } else {
                    editingDayTime = dayTime;
                    // Color codes are per day, so the chosen address is looked up again in this
                    // day's map.
                    if (selectedAddress != null) {
                        dispatchColorToAddress(selectedAddress);
                    }
                }
            }
        }

        /**
         * Any toggle drops a pending first tap, so a range is never split across the two modes.
         */
        public void setChangingAddressMode(boolean changingAddressMode) {
            if (this.changingAddressMode != changingAddressMode) {
                this.changingAddressMode = changingAddressMode;
                clearFirstSelect(editingDayTime);
            }
        }

        /**
         * A pending first tap is reverted: CLICKED returns to empty and CHANGING back to SELECTED.
         */
        private void clearFirstSelect(long dayTime) {
            if (startCell != null) {
                TimePagerAdapter.CellState cell = editingCells[startCell.position];
                if (cell.state == TimePagerAdapter.State.CLICKED) {
                    cell.state = TimePagerAdapter.State.NONE;
                    cell.color = null;
                } else if (cell.state == TimePagerAdapter.State.CHANGING) {
                    cell.state = TimePagerAdapter.State.SELECTED;
                }

                arrangementView.setDayTimeStates(dayTime, editingCells);
                startCell = null;
            }
        }

        /**
         * Colors only the first contiguous run of SELECTING cells, then repaints the selected day.
         */
        public void setSelectedCellsAddress(Arrangement arrangement) {
            for (TimePagerAdapter.CellState cellState : editingCells) {
                if (SELECTING.equals(cellState.color)) {
                    cellState.state = TimePagerAdapter.State.SELECTED;
                    cellState.color = arrangement.getBgColor();
                    if (cellState.position == editingCells.length - 1 ||
                            !SELECTING.equals(editingCells[cellState.position + 1].color)) {
                        break;
                    }
                }
            }
            arrangementView.setDayTimeStates(selectedDayTime, editingCells);
        }

        /**
         * Two taps mark a range. In normal mode a range of empty cells is painted with the current
         * address color, or a selected run is trimmed. In changing mode a range of another address
         * is recolored. Each branch reports refusals through errorEvent or the listener.
         */
        public void onCellEdit(TimePagerAdapter.CellState cellState) {
            TimePagerAdapter.CellState editCell = editingCells[cellState.position];
            if (!changingAddressMode) {
                // Normal mode switches on the state the view passed in; changing mode below uses
                // the working cell's own state.
                switch (cellState.state) {
                    case NONE:
                    case CLICKED:
                        // A first tap only marks the cell CLICKED in the current color and waits
                        // for a second.
                        if (startCell == null) {
                            editCell.state = TimePagerAdapter.State.CLICKED;
                            editCell.color = editingCellColor;
                            startCell = editCell;
                        } else {
                            // gap is the time between the two taps, and s and e are their
                            // positions in ascending order.
                            int gap = Math.abs(startCell.time - editCell.time);
                            int s = startCell.position;
                            int e = editCell.position;
                            if (startCell.position > editCell.position) {
                                s = editCell.position;
                                e = startCell.position;
                            }

                            // Cell s is one of the tapped cells, so the check starts at s + 1.
                            // Locked and booked cells in between refuse the range too.
                            if (gap >= COURSE_TIME) {
                                // 区间内不能有其他地址的已选时间
                                for (int i = s + 1; i <= e; i++) {
                                    if (editingCells[i].state == TimePagerAdapter.State.LOCKED ||
                                            editingCells[i].state == TimePagerAdapter.State.APPOINTED ||
                                            editingCells[i].state == TimePagerAdapter.State.SELECTED &&
                                            !editingCells[i].color.equals(editingCellColor)) {
                                        errorEvent("选择时间有误");
                                        return;
                                    }
                                }

                                // The whole range, both tapped cells included, takes the current
                                // color.
                                for (int i = s; i <= e; i++) {
                                    editingCells[i].color = editingCellColor;
                                    editingCells[i].state = TimePagerAdapter.State.SELECTED;
                                }
                            } else {
                                // Neighbour colors just outside the range; they are null at the
                                // array ends or on uncolored cells.
                                String sColor = s - 1 < 0 ? null : editingCells[s - 1].color;
                                String eColor = e + 1 > editingCells.length - 1 ? null : editingCells[e + 1].color;
                                // A short range between two runs of the same color fills the hole
                                // and joins them.
                                if (sColor != null && eColor != null && sColor.equals(eColor)) {
                                    for (int i = s; i <= e; i++) {
                                        editingCells[i].color = sColor;
                                        editingCells[i].state = TimePagerAdapter.State.SELECTED;
                                    }
                                } else if (sColor != null && eColor != null && !sColor.equals(eColor)) {
                                    // With different colors on both sides, the range waits as
                                    // locked SELECTING cells until setSelectedCellsAddress applies
                                    // the listener's choice. Without a listener the range is left
                                    // unchanged.
                                    if (onArrangeEventListener != null) {
                                        // 通知监听者选择安排（向前或向后）
                                        for (int i = s; i <= e; i++) {
                                            editingCells[i].color = SELECTING;
                                            editingCells[i].state = TimePagerAdapter.State.LOCKED;
                                        }

                                        // Start and stop 0 make createArrangement skip its length
                                        // check; these objects only carry the two neighbours'
                                        // addresses and colors.
                                        Arrangement before = createArrangement(editingDayTime, 0, 0, sColor);
                                        Arrangement after = createArrangement(editingDayTime, 0, 0, eColor);
                                        onArrangeEventListener.onSelectAddress(before, after);
                                    }
                                } else if (sColor != null) {
                                    // A short range next to one run extends that run.
                                    for (int i = s; i <= e; i++) {
                                        editingCells[i].color = sColor;
                                        editingCells[i].state = TimePagerAdapter.State.SELECTED;
                                    }
                                } else if (eColor != null) {
                                    for (int i = s; i <= e; i++) {
                                        editingCells[i].color = eColor;
                                        editingCells[i].state = TimePagerAdapter.State.SELECTED;
                                    }
                                } else if (gap != 0) {
                                    errorEvent("课程时间需大于90分钟");
                                    return;
                                } else {
                                    editCell.state = TimePagerAdapter.State.NONE;
                                    editCell.color = null;
                                }
                            }

                            // Reached after every accepted second tap, and also when no listener
                            // is set in the two-color case.
                            startCell = null;
                        }

                        break;
                    case SELECTED:
                        // A selected cell tapped as the second tap cancels the pending first tap.
                        if (startCell != null) {
                            errorEvent("选择时间有误");
                            startCell.state = TimePagerAdapter.State.NONE;
                            startCell.color = null;
                            startCell = null;
                        } else {
                            // Trims the run around the tapped cell. Each side is searched up to 4
                            // cells for the same color. A side where the run ends within those 4
                            // is cleared up to the tapped cell, and a side with 4 or more is kept.
                            // Example: a run over 10..20 with a tap on 12 clears 10, 11 and 12 and
                            // keeps 13..20.
                            int s = editCell.position - 4;
                            int e = editCell.position + 4;

                            boolean left = true;
                            boolean right = true;
                            int l = editCell.position;
                            int r = editCell.position;
                            // Indexes below 0 count as the run's end, so l becomes 0.
                            for (int i = editCell.position - 1; i >= s; i--) {
                                TimePagerAdapter.CellState cell = (i < 0) ? null : editingCells[i];
                                if (cell != null && cell.state == TimePagerAdapter.State.SELECTED &&
                                        cell.color.equals(editCell.color)) {
                                    continue;
                                }

                                left = false;
                                l = i + 1;
                                break;
                            }

                            for (int i = editCell.position + 1; i <= e; i++) {
                                TimePagerAdapter.CellState cell = (i > editingCells.length - 1) ? null : editingCells[i];
                                if (cell != null && cell.state == TimePagerAdapter.State.SELECTED &&
                                        cell.color.equals(editCell.color)) {
                                    continue;
                                }

                                right = false;
                                r = i - 1;
                                break;
                            }

                            if (!left) {
                                for (int i = l; i < editCell.position; i++) {
                                    TimePagerAdapter.CellState cell = editingCells[i];
                                    cell.state = TimePagerAdapter.State.NONE;
                                    cell.color = null;
                                }
                            }

                            if (!right) {
                                for (int i = editCell.position + 1; i <= r; i++) {
                                    TimePagerAdapter.CellState cell = editingCells[i];
                                    cell.state = TimePagerAdapter.State.NONE;
                                    cell.color = null;
                                }
                            }

                            // The tapped cell is always cleared.
                            editCell.state = TimePagerAdapter.State.NONE;
                            editCell.color = null;
                        }
                        break;
                }
            } else {
                // Changing mode recolors a range of another address with the current address.
                switch (editCell.state) {
                    case NONE:
                        if (onArrangeEventListener != null) {
                            onArrangeEventListener.onArrangementMessage("请选择已发布的时间段");
                        }
                        break;
                    case SELECTED:
                        boolean refused = false;
                        // Cells already in the current address are refused with a message, and the
                        // method returns before the repaint.
                        if (!editingCellColor.equals(editCell.color)) {
                            if (startCell == null) {
                                // The first tap only marks the cell CHANGING.
                                editCell.state = TimePagerAdapter.State.CHANGING;
                                startCell = editCell;
                            } else {
                                // Gaps shorter than COURSE_TIME are refused, and a mixed range is
                                // refused while keeping the first tap.
                                int gap = Math.abs(startCell.time - editCell.time);
                                int s = startCell.position;
                                int e = editCell.position;
                                if (startCell.position > editCell.position) {
                                    s = editCell.position;
                                    e = startCell.position;
                                }

                                if (gap >= COURSE_TIME) {
                                    for (int i = s; i <= e; i++) {
                                        if (!startCell.color.equals(editingCells[i].color)) {
                                            errorEvent("选择时间有误");
                                            return;
                                        }
                                    }

                                    // check s-1 and e+1
                                    int p = s - 1;
                                    // A leftover of the old color just outside the range must
                                    // itself span at least 4 cells on that side: the neighbour
                                    // plus the next 3. A shorter leftover, or one reaching index 0
                                    // (the array end on the right), refuses the change.
                                    if (p >= 0 && startCell.color.equals(editingCells[p].color)) {
                                        for (int i = p; i > p - 3; i--) {
                                            if (i - 1 <= 0) {
                                                refused = true;
                                                break;
                                            }

                                            TimePagerAdapter.CellState cell = editingCells[i - 1];
                                            if (cell.state != TimePagerAdapter.State.SELECTED || !startCell.color.equals(cell.color)) {
                                                refused = true;
                                                break;
                                            }
                                        }
                                    }

                                    p = e + 1;
                                    if (p < editingCells.length && startCell.color.equals(editingCells[p].color)) {
                                        for (int i = p; i < p + 3; i++) {
                                            if (i + 1 >= editingCells.length) {
                                                refused = true;
                                                break;
                                            }

                                            TimePagerAdapter.CellState cell = editingCells[i + 1];
                                            if (cell.state != TimePagerAdapter.State.SELECTED || !startCell.color.equals(cell.color)) {
                                                refused = true;
                                                break;
                                            }
                                        }
                                    }

                                    // Only the color changes. Leaving changing mode turns the
                                    // CHANGING start cell back to SELECTED and repaints the
                                    // editing day, which is why this returns early.
                                    if (!refused) {
                                        for (int i = s; i <= e; i++) {
                                            editingCells[i].color = editingCellColor;
                                        }

                                        setChangingAddressMode(false);
                                        return;
                                    }
                                } else {
                                    // Ranges shorter than a course are refused outright.
                                    refused = true;
                                }

                                if (refused) {
                                    errorEvent("操作错误不满足一节课");
                                    setChangingAddressMode(false);
                                    return;
                                }

                            }
                        } else {
                            if (onArrangeEventListener != null) {
                                onArrangeEventListener.onArrangementMessage("请选择不同地址的时间进行更改");
                            }

                            return;
                        }

                        break;
                    // Tapping the start cell again cancels the change.
                    case CHANGING:
                        setChangingAddressMode(false);
                        break;
                }
            }

            // Repaints the selected day; outside the early returns every path ends here.
            arrangementView.setDayTimeStates(selectedDayTime, editingCells);
        }

        /**
         * Returns the first unused code from "b1" to "b8". If all eight are taken it returns "b8",
         * which is then shared.
         */
        private String getEnableCellColor() {
            String value = null;
            for (int i = 1; i < 9; i++) {
                value = "b" + i;
                if (editingColors.get(value) == null) {
                    return value;
                }
            }

            return value;
        }

        /**
         * Only a different address id acts: it drops a pending first tap and picks a color for the
         * new address.
         */
        public void setEditingAddress(AddressListResponse.UserAddress address) {
            if (address != null && (selectedAddress == null || selectedAddress.getId() != address.getId())) {
                this.selectedAddress = address;

                clearFirstSelect(editingDayTime);

                dispatchColorToAddress(address);
            }
        }

        /**
         * Keeps color codes unique per address within the editing day, and sets editingCellColor
         * for later taps.
         */
        private void dispatchColorToAddress(AddressListResponse.UserAddress address) {
            Set<String> usedColors = new HashSet<>();
            for (TimePagerAdapter.CellState cellState : editingCells) {
                usedColors.add(cellState.color);
            }

            // 清除无用颜色
            String color;
            // Codes "b1" to "b8" that no cell uses are freed; other codes stay in the map.
            for (int i = 1; i < 9; i++) {
                color = "b" + i;
                if (!usedColors.contains(color)) {
                    editingColors.remove(color);
                }
            }

            color = null;

            // 寻找已存在的颜色编号
            for (int i = 1; i < 9; i++) {
                // An address that already has a code on this day keeps it, so its cells stay one
                // color.
                color = "b" + i;
                Integer id = editingColors.get(color);
                if (id != null && id.equals(address.getId())) {
                    editingCellColor = color;
                    break;
                }
                color = null;
            }

            // 为新地址寻找新的颜色编号
            if (color == null) {
                // Otherwise the first free code is claimed for this address in the day's color
                // map.
                editingCellColor = getEnableCellColor();
                editingColors.put(editingCellColor, address.getId());
            }
        }

        /**
         * Turns every changed working day into a list of spans. A span is a run of SELECTED cells
         * of one color; it ends at a color change, at a cell that is not SELECTED, or at the last
         * cell. A day cleared entirely still maps to an empty list.
         */
        public Map<Long, List<Arrangement>> getArrangementMap() {
            // Stores the current working array, so the loop below sees the latest edits.
            editingCellStates.put(editingDayTime, editingCells);

            Map<Long, List<Arrangement>> arrangeMap = new HashMap<>();
            for (Map.Entry<Long, TimePagerAdapter.CellState[]> e : editingCellStates.entrySet()) {
                TimePagerAdapter.CellState[] dayCells = timeCellStates.get(e.getKey());
                if (dayCells == null) {
                    dayCells = TimePagerAdapter.getDefaultCellStates();
                }
                TimePagerAdapter.CellState[] changeCells = e.getValue();
                // Days equal to their committed cells, or to defaults when none are committed, are
                // left out.
                if (isArrangeChanged(dayCells, changeCells)) {
                    List<Arrangement> arrangements = new ArrayList<>();

                    long startTime = e.getKey() + TIME_START;
                    String color = null;
                    // Each cell starts with a non-null placeholder, so only a span rejected by
                    // createArrangement reaches the null check.
                    for (TimePagerAdapter.CellState cellState : changeCells) {
                        Arrangement arrangement = new Arrangement();
                        if (cellState.state == TimePagerAdapter.State.SELECTED) {
                            if (color == null) {
                                color = cellState.color;
                                startTime = e.getKey() + cellState.time;
                            } else if (!color.equals(cellState.color)) {
                                // A span's stop is the time of its last cell. Example: a run whose
                                // cells are at 08:00 through 09:30 gives 90 minutes, which meets
                                // COURSE_TIME.
                                long stopTime = e.getKey() + changeCells[cellState.position - 1].time;
                                arrangement = createArrangement(e.getKey(), startTime, stopTime, color);
                                arrangements.add(arrangement);

                                color = cellState.color;
                                startTime = e.getKey() + cellState.time;
                            } else if (cellState.position == changeCells.length - 1) {
                                long stopTime = e.getKey() + changeCells[cellState.position].time;
                                arrangement = createArrangement(e.getKey(), startTime, stopTime, color);
                                arrangements.add(arrangement);
                            }

                        } else {
                            if (color != null) {
                                long stopTime = e.getKey() + changeCells[cellState.position - 1].time;
                                arrangement = createArrangement(e.getKey(), startTime, stopTime, color);
                                arrangements.add(arrangement);
                                color = null;
                            }
                        }

                        // Any span shorter than a course rejects the whole release; the error was
                        // already reported.
                        if (arrangement == null) {
                            return null;
                        }
                    }

                    arrangeMap.put(e.getKey(), arrangements);
                }
            }

            return arrangeMap;
        }

        /**
         * Compares cell by cell with CellState.equals; both arrays must be the same length.
         */
        private boolean isArrangeChanged(TimePagerAdapter.CellState[] old, TimePagerAdapter.CellState[] cur) {
            for (int i = 0; i < old.length; i++) {
                if (!old[i].equals(cur[i])) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Builds an arrangement carrying the address mapped to the color in the editing day's map,
         * or reports a too-short span and returns null.
         */
        private Arrangement createArrangement(long dayTime, long start, long end, String color) {
            Arrangement arrangement = null;
            // A start of 0 marks the placeholder objects from onCellEdit, which skip the length
            // check.
            if (start == 0 || end - start >= COURSE_TIME) {
                AddressListResponse.UserAddress address = getAddressByColor(dayTime, color);
                arrangement = new Arrangement();
                arrangement.setStartTime(start);
                arrangement.setStopTime(end);
                arrangement.setBgColor(color);
                arrangement.setCityId(address.getCityId());
                arrangement.setAddressId(address.getId());
                arrangement.setAddress(address.getAddress());
                arrangement.setLatitude(address.getLatitude());
                arrangement.setLongitude(address.getLongitude());
            } else {
                if (onArrangeEventListener != null) {
                    // The shared formatter is switched to the week pattern for this message, then
                    // set back to its default pattern.
                    sdf.applyPattern(ArrangementFragment.WEEK_DATE_PATTERN);
                    onArrangeEventListener.onArrangementError(sdf.format(new Date(dayTime)) + "含少于一课时时段，请重新选择");
                    sdf.applyPattern("yyyy-MM-dd HH:mm");
                }

            }

            return arrangement;
        }

        /**
         * Uses the editing color maps rather than colorMaps, because codes claimed during editing
         * exist only there.
         */
        private AddressListResponse.UserAddress getAddressByColor(long dayTime, String color) {
            Map<String, Integer> colorMap = editingColorMaps.get(dayTime);
            return addressMap.get(colorMap.get(color));
        }

        /**
         * Replaces the committed arrays and color maps of every edited day with the working ones,
         * then empties both working maps.
         */
        public void saveAndExit() {
            for (Map.Entry<Long, TimePagerAdapter.CellState[]> e : editingCellStates.entrySet()) {
                timeCellStates.put(e.getKey(), e.getValue());
                colorMaps.put(e.getKey(), editingColorMaps.get(e.getKey()));
            }

            editingCellStates.clear();
            editingColorMaps.clear();
        }

        /**
         * Errors are dropped when no listener is set.
         */
        private void errorEvent(String message) {
            if (onArrangeEventListener != null) {
                onArrangeEventListener.onArrangementError(message);
            }
        }
    }

    /**
     * 日期转换
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * May be set at any time; until then listener calls are skipped.
     */
    public void setOnArrangeEventListener(OnArrangeEventListener onArrangeEventListener) {
        this.onArrangeEventListener = onArrangeEventListener;
    }
}
