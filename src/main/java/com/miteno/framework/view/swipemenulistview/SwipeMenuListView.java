/*
 * Wraps whatever adapter is set in MenuAdapter, which puts each item view into a MenuRow whose
 * buttons sit just right of the list's width, off screen until the row scrolls.
 * onInterceptTouchEvent records the down point and the touched row. onTouchEvent turns a mostly
 * horizontal move past the touch slop into a horizontal scroll of that row, clamped between 0 and
 * the menu width, and on release snaps the row open or shut. Without a creator, rows are the
 * adapter's plain views and touches reach the list unchanged.
 */
package com.miteno.framework.view.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * A list whose rows, once the menu creator is set, slide left under the finger to show their
 * swipe menu buttons; tapping a button tells the menu item click listener.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator creator;
    private OnMenuItemClickListener menuItemClickListener;
    /**
     * The distance in pixels a finger must move before the move can count as a swipe, taken from
     * the platform's configuration for this context.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * The row under the last down event, or null when the touch started outside the rows or on a
     * plain view; only this row is swiped.
     */
    private MenuRow touchRow;
    /**
     * Becomes true once the current gesture counts as a swipe and stays true until release, so
     * later moves keep scrolling the row even if they turn vertical.
     */
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnMenuItemClickListener {
        /**
         * Return true to keep the row open after the click; returning false, or having no
         * listener, closes the row.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
        // Makes the list rebuild its current rows, so getView runs again and wraps or unwraps them
        // for the new creator.
        invalidateViews();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every adapter is wrapped, so getAdapter returns the MenuAdapter and not the adapter
        // passed in.
        super.setAdapter(new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Each gesture starts here from scratch: the down point, a cleared swipe flag and the row
        // under the finger.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            // pointToPosition gives an adapter position, or -1 off the rows; subtracting the first
            // visible position turns it into a child index (position 12 with 10 first visible is
            // child 2), and getChildAt returns null for an index out of range.
            View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            touchRow = child instanceof MenuRow ? (MenuRow) child : null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchRow != null) {
            float dx = ev.getX() - downX;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // With a slop of 16, a move with dx -20 and dy 5 starts a swipe, while dx -20
                    // with dy 30 is left to the list to scroll.
                    if (swiping || (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY))) {
                        swiping = true;
                        // Scrolling is measured from where the row rested, and a leftward drag
                        // raises scrollX. With a 200-pixel menu, a closed row dragged by -120
                        // scrolls to 120, a drag of -300 stops at 200, and a rightward drag stays
                        // at 0.
                        int start = touchRow.opened ? touchRow.menuWidth() : 0;
                        touchRow.scrollTo((int) Math.max(0, Math.min(touchRow.menuWidth(), start - dx)), 0);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (swiping) {
                        // A row opens when it is scrolled past half its menu: with a 200-pixel
                        // menu, 120 opens and 90 closes.
                        touchRow.setOpened(touchRow.getScrollX() > touchRow.menuWidth() / 2);
                        swiping = false;
                        // The list gets a cancel instead of the up event, so it ends its own
                        // handling of the gesture without treating the swipe as a tap on the row.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        // The copy made by obtain is recycled once the list is done with it.
                        cancel.recycle();
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A row: the adapter's view at the list's width, with the menu buttons laid out to its right.
     */
    private class MenuRow extends ViewGroup {
        /**
         * The adapter's item view is always child 0, and the buttons follow in menu order.
         */
        final View content;
        final SwipeMenu menu;
        /**
         * Updated on each reuse of the row and read by the button listeners, so a reused row
         * reports its current item.
         */
        int position;
        /**
         * Whether the row rests open; a swipe starts its scroll from the menu width when this is
         * true.
         */
        boolean opened;

        MenuRow(Context context, View content, SwipeMenu menu) {
            super(context);
            this.content = content;
            this.menu = menu;
            addView(content);
            final List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                // A final copy per loop pass, so each listener reports its own button's index.
                final int index = i;
                View button = items.get(i).createView();
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuItemClickListener == null
                                || !menuItemClickListener.onMenuItemClick(position, MenuRow.this.menu, index)) {
                            setOpened(false);
                        }
                    }
                });
                // Each button gets its item's width and the full row height.
                addView(button, new LayoutParams(items.get(i).getWidth(), LayoutParams.MATCH_PARENT));
            }
        }

        /**
         * The sum of the item widths, recomputed on each call; two 100-pixel buttons give 200.
         */
        int menuWidth() {
            int width = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += item.getWidth();
            }
            return width;
        }

        void setOpened(boolean opened) {
            this.opened = opened;
            // Opening scrolls the content left by the menu width so the buttons fill the right
            // edge; closing scrolls back to 0.
            scrollTo(opened ? menuWidth() : 0, 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The content is forced to the row's width, so the buttons placed after it start
            // exactly at the right edge and stay hidden at scroll 0; the content's height becomes
            // the row's height.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            int height = content.getMeasuredHeight();
            // Starts at 1 to skip the content; each button is measured at exactly its layout width
            // and the content's height.
            for (int i = 1; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getChildAt(i).getLayoutParams().width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Children are placed left to right with no gap: content 480 wide puts 100-pixel
            // buttons at 480 and 580, beyond the row's width until it scrolls.
            int left = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            }
        }
    }

    /**
     * Wraps the list's adapter so that each row gets its menu while a creator is set.
     */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            // Passing the inner view types through means the list only hands a row back for reuse
            // to items of the same inner type.
            return inner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is either a MenuRow, when a creator was set, or plain content; in
            // both cases the inner adapter gets its own content view to reuse.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = inner.getView(position, row != null ? row.content : convertView, parent);
            // Without a creator, the plain content is returned, taken out of a recycled row first,
            // because a view can have only one parent.
            if (creator == null) {
                if (row != null) {
                    row.removeView(content);
                }
                return content;
            }
            // A new row is built when none was recycled or when the inner adapter returned a
            // different view; content still held by another row is detached first, and the creator
            // fills a fresh menu.
            if (row == null || row.content != content) {
                if (content.getParent() instanceof MenuRow) {
                    ((MenuRow) content.getParent()).removeView(content);
                }
                SwipeMenu menu = new SwipeMenu();
                creator.create(menu);
                row = new MenuRow(getContext(), content, menu);
            }
            row.position = position;
            // Every row handed out starts closed, so a menu opened on one item does not show on
            // the item that reuses its row.
            row.setOpened(false);
            return row;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers register with the inner adapter, so its data change notices reach the list
            // directly.
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }
    }
}
