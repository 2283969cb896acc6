/*
 * Pages a ViewPager by calendar day, one page per day, each showing 30 half-hour cells from 07:30
 * to 22:00 coloured from a CellState. A page's position is the number of whole days since the
 * epoch after adding the zone's standard offset. getPosition and the position-to-midnight formula
 * convert between the two. Page views are recycled through a pool and indexed by position, so
 * setCellStates can reach a live page by time. ControlCallbacks supplies each day's states when a
 * page is bound and receives cell clicks, and OnDayChangeListener hears about page changes.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerex.coach.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class TimePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

	public static final String TAG = "TimePagerAdapter";

	/**
	 * Called with the UTC instant of the new page's local midnight, as computed in onPageSelected.
	 */
	public interface OnDayChangeListener {
		void onDayChange(long day);
	}

	public interface ControlCallbacks {
		void onTimeCellClick(long startTime, CellState state);

		/**
		 * Returns one state per entry of timeCells, in the same order, for the day starting at
		 * dayTime; null makes the page use the default all-NONE states.
		 */
		public CellState[] getDayTimeState(long dayTime);
	}

	public enum State {
		NONE, LOCKED, CLICKED, SELECTED, CHANGING, APPOINTED, DISABLED
	}

	/**
	 * Three groups of eight, each indexed by colour number minus one: plain backgrounds at 0 to 7,
	 * clicked drawables at 8 to 15, 70p colours at 16 to 23; setTimeCell picks a group by adding
	 * 0, 8 or 16.
	 */
	public static final int[] CELL_COLORS = { // 从1开始
    R.color.cell_bg_1, R.color.cell_bg_2, R.color.cell_bg_3, R.color.cell_bg_4, // 0
        R.color.cell_bg_5, R.color.cell_bg_6, R.color.cell_bg_7, R.color.cell_bg_8, // 1
        R.drawable.cell_clicked_1, R.drawable.cell_clicked_2, R.drawable.cell_clicked_3, R.drawable.cell_clicked_4, // 2
        R.drawable.cell_clicked_5, R.drawable.cell_clicked_6, R.drawable.cell_clicked_7, R.drawable.cell_clicked_8, // 3
        R.color.cell_bg_1_70p, R.color.cell_bg_2_70p, R.color.cell_bg_3_70p, R.color.cell_bg_4_70p, // 4
        R.color.cell_bg_5_70p, R.color.cell_bg_6_70p, R.color.cell_bg_7_70p, R.color.cell_bg_8_70p // 5
    };

	/**
	 * Index i is the slot starting at TIME_START + i * TIME_GAP, so every states array must follow
	 * this order and length.
	 */
	private static final int[] timeCells = new int[] { R.id.time_0730, R.id.time_0800, R.id.time_0830, R.id.time_0900,
	    R.id.time_0930, R.id.time_1000, R.id.time_1030, R.id.time_1100, R.id.time_1130, R.id.time_1200, R.id.time_1230,
	    R.id.time_1300, R.id.time_1330, R.id.time_1400, R.id.time_1430, R.id.time_1500, R.id.time_1530, R.id.time_1600,
	    R.id.time_1630, R.id.time_1700, R.id.time_1730, R.id.time_1800, R.id.time_1830, R.id.time_1900, R.id.time_1930,
	    R.id.time_2000, R.id.time_2030, R.id.time_2100, R.id.time_2130, R.id.time_2200 };

	public static class CellState {

		public int position;
		public int time;
		public String text;
		public State state;
		/**
		 * Parsed by setTimeCell as a number from 1 to 8 after one leading character.
		 */
		public String color;

		@Override
		public CellState clone() {
			CellState clone = new CellState();
			clone.position = position;
			clone.time = time;
			clone.text = text;
			clone.state = state;
			clone.color = color;
			return clone;
		}

		/**
		 * Only state and color are compared, so different slots with the same state and colour are
		 * equal.
		 */
		@Override
		public boolean equals(Object object) {
			if (this == object)
				return true;
			if (object == null || getClass() != object.getClass())
				return false;

			CellState other = (CellState) object;

			if (state != other.state)
				return false;
			return !(color != null ? !color.equals(other.color) : other.color != null);

		}

		@Override
		public String toString() {
			return "CellState{" + "position=" + position + ", time=" + time + ", state=" + state + ", color='"
			    + color + '\'' + '}';
		}
	}

	public static final int TIME_START = (7 * 60 + 30) * 60 * 1000;

	public static final int TIME_GAP = 30 * 60 * 1000;
	public static final int HOUR = 60 * 60 * 1000;
	public static final int MINUTE = 60 * 1000;
	/**
	 * 86,400,000 fits in an int, but a day position times DAY does not, so callers cast the
	 * position to long first.
	 */
	public static final int DAY = 24 * HOUR;

	private Context context;
	private LayoutInflater inflater;

	private ControlCallbacks controlCallbacks;
	private OnDayChangeListener onDayChangeListener;

	/**
	 * Detached page views for reuse; instantiateItem takes from the front, destroyItem adds to the
	 * back.
	 */
	private LinkedList<View> views;
	private Map<Integer, View> viewCache;

	private ViewPager pager;

	private Calendar calendar;
	/**
	 * Raw zone offset read once; daylight saving is not included.
	 */
	private int zoneOffset;

	/**
	 * Shared LOCKED state substituted for expired NONE cells; its null color is never read by the
	 * LOCKED branch.
	 */
	private CellState cellLocked;
	private CellState[] defaultStates;

	private int currentDay;
	private int presentDay;

	public void setControlCallbacks(ControlCallbacks controlCallbacks) {
		this.controlCallbacks = controlCallbacks;
	}

	public TimePagerAdapter(Context context, ViewPager pager) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.pager = pager;

		views = new LinkedList<View>();
		viewCache = new HashMap<Integer, View>();
		pager.setAdapter(this);
		pager.setOnPageChangeListener(this);

		calendar = Calendar.getInstance();
		zoneOffset = calendar.get(Calendar.ZONE_OFFSET);

		defaultStates = getDefaultCellStates();
		cellLocked = new CellState();
		cellLocked.state = State.LOCKED;

		// onDayChangeListener is still null here, so this initial jump to today reports no day
		// change.
		presentDay = getPosition(System.currentTimeMillis());
		pager.setCurrentItem(presentDay, false);

	}

	@Override
	public int getCount() {
		// Effectively unbounded so any day position since the epoch is a valid page index.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * setPosition binds the day's states before the view is cached under its position.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view;
		if (views.isEmpty()) {
			view = inflater.inflate(R.layout.week_time_pager_item, null);
			view.setTag(new TimeViewAdapter(view));
		} else {
			view = views.removeFirst();
		}
		TimeViewAdapter holder = (TimeViewAdapter) view.getTag();
		container.addView(view);
		holder.setPosition(position);
		viewCache.put(position, view);
		return view;
	}

	/**
	 * Finds the view by position rather than object and returns it to the pool.
	 */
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

	public void setOnDayChangeListener(OnDayChangeListener onDayChangeListener) {
		this.onDayChangeListener = onDayChangeListener;
	}

	@Override
	public void onPageSelected(int position) {
		if (currentDay != position) {
			if (onDayChangeListener != null) {
				// With an 8-hour offset, position 1 gives 86,400,000 - 28,800,000 = 57,600,000,
				// local midnight of day two.
				long time = (long) position * DAY - zoneOffset;
				onDayChangeListener.onDayChange(time);
			}
			currentDay = position;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * currentDay is advanced before each setCurrentItem, so onPageSelected finds it already equal
	 * and the day-change listener is not called from here.
	 */
	public void selectDay(long time, boolean smooth) {
		int target = getPosition(time);
		while (target != currentDay) {
			if (target < currentDay)
				pager.setCurrentItem(--currentDay, smooth);
			else
				pager.setCurrentItem(++currentDay, smooth);
		}
	}

	/**
	 * With an 8-hour offset, 57,600,000 becomes 86,400,000, giving position 1; integer division
	 * truncates toward zero for instants before the epoch.
	 */
	private int getPosition(long time) {
		time = time + zoneOffset;
		return (int) (time / DAY);
	}

	public static CellState[] getDefaultCellStates() {
		CellState[] states = new CellState[timeCells.length];
		CellState state;
		for (int i = 0; i < timeCells.length; i++) {
			state = new CellState();
			state.position = i;
			state.state = State.NONE;
			state.time = TIME_START + TIME_GAP * i;
			states[i] = state;
		}
		return states;
	}

	/**
	 * Only affects a page currently in viewCache; otherwise the states are dropped and the next
	 * setPosition asks getDayTimeState again.
	 */
	public void setCellStates(long time, CellState[] states) {
		TimeViewAdapter viewAdapter = getTimeViewAdapter(time);
		if (viewAdapter != null)
			viewAdapter.setCellStates(states);
	}

	private TimeViewAdapter getTimeViewAdapter(long time) {
		View view = viewCache.get(getPosition(time));
		return view == null ? null : (TimeViewAdapter) view.getTag();
	}

	class TimeViewAdapter {
		private long dayTime;
		private TextView[] cells = new TextView[timeCells.length];

		public TimeViewAdapter(View view) {
			for (int i = 0; i < timeCells.length; i++) {
				TextView cell = (TextView) view.findViewById(timeCells[i]);
				CellHolder cellHolder = new CellHolder();
				cellHolder.text = cell.getText().toString();
				cellHolder.cellView = cell;
				cellHolder.cellState = defaultStates[i];
				cell.setOnClickListener(cellHolder);
				cell.setTag(cellHolder);
				cells[i] = cell;
			}
		}

		/**
		 * Uses the same midnight formula as onPageSelected before asking ControlCallbacks for that
		 * day.
		 */
		public void setPosition(int position) {
			dayTime = (long) position * DAY - zoneOffset;
			CellState[] states = null;
			if (controlCallbacks != null) {
				states = controlCallbacks.getDayTimeState(dayTime);
			}
			if (states == null) {
				states = defaultStates;
			}
			setCellStates(states);
		}

		/**
		 * states must hold at least cells.length non-null entries in timeCells order.
		 */
		public void setCellStates(CellState[] states) {
			for (int i = 0; i < cells.length; i++) {
				setTimeCell(cells[i], states[i]);
			}
		}

		class CellHolder implements View.OnClickListener {
			String text;
			TextView cellView;
			CellState cellState;

			@Override
			public void onClick(View v) {
				if (controlCallbacks != null) {
					// cellState is the state last drawn in this cell, kept current by setTimeCell.
					controlCallbacks.onTimeCellClick(dayTime, cellState);
				}
			}
		}

		private void setTimeCell(TextView cell, CellState state) {
			CellHolder cellHolder = (CellHolder) cell.getTag();
			int textColor = R.color.black;
			float textSize = 13;
			// Starts from the layout label read at construction, so suffixes added below never
			// pile up on redraw.
			String text = cellHolder.text;
			String color = state.color;
			// 设置 NONE 之前，先进行过期判断，如果过期，设置为 LOCKED
		     if (state.state == State.NONE && (dayTime + state.time - 120 * MINUTE < System.currentTimeMillis())){
				// A 09:00 NONE slot locks once the clock passes 07:00 that day.
				state = cellLocked;
			}

			// Only LOCKED cells lose the click listener; DISABLED ones keep it.
			if (state.state == State.LOCKED) {
				cell.setOnClickListener(null);
			}else {
				cell.setOnClickListener(cellHolder);
			}
			cellHolder.cellState = state;

			int cellBackgroundId = R.color.white;
			switch (state.state) {
			case NONE:
				cellBackgroundId = R.color.white;
				textColor = R.color.black;
				break;
			case LOCKED:
				cellBackgroundId = R.color.grey_f6;
				textColor = R.color.grey_7f;
				break;
			case CLICKED:
				// For colour number 3, CLICKED uses index 3 - 1 + 8 = 10, SELECTED and APPOINTED
				// use 2, CHANGING uses 18.
				cellBackgroundId = CELL_COLORS[Integer.valueOf(color.substring(1)) - 1 + 8];
				textColor = R.color.black;
				break;
			case SELECTED:
				cellBackgroundId = CELL_COLORS[Integer.valueOf(color.substring(1)) - 1];
				textColor = R.color.white;
				break;
			case CHANGING:
				cellBackgroundId = CELL_COLORS[Integer.valueOf(color.substring(1)) - 1 + 16];
				textColor = R.color.white;
				break;
			case APPOINTED:
				cellBackgroundId = CELL_COLORS[Integer.valueOf(color.substring(1)) - 1];
				// Adds a second line meaning booked, with smaller text to fit both lines.
				text = text + "\n已预约";
				textSize = 11;
				textColor = R.color.white;
				break;
			case DISABLED:
				cellBackgroundId = R.color.grey_f6;
				text = text + "\n禁用";
				textSize = 11;
				textColor = R.color.grey_7f;
				break;
			default:
				break;
			}
			cell.setText(text);
			cell.setTextSize(textSize);
			cell.setTextColor(context.getResources().getColor(textColor));
			cell.setBackgroundResource(cellBackgroundId);
		}
	}

}
