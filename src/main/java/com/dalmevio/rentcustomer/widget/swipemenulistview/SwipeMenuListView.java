/*
 * Wraps the caller's adapter so that every row view is a SwipeMenuLayout: the adapter's view plus
 * a menu strip placed past its right edge. The strip comes into view by scrolling the row
 * horizontally. dispatchTouchEvent sees each gesture before the list does. A mostly horizontal
 * drag past the touch slop takes the gesture from the list and moves the touched row, and lifting
 * the finger snaps the row fully open or shut. openRow remembers the row left open, and the next
 * press outside its visible strip closes it and swallows that whole gesture.
 */
package com.dalmevio.rentcustomer.widget.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * A ListView whose rows slide left to show the menu that the creator builds for them. A tap on a
 * menu item reports the row's adapter position, its menu and the item's index; the row closes
 * again when the listener returns true. A touch outside the open menu only closes it.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    /**
     * Minimum travel in pixels, scaled for the screen density, before a drag counts as a swipe.
     */
    private final int touchSlop;
    /**
     * downX is moved to the point where swiping begins, so the row starts moving from its current
     * offset instead of jumping by the slop already travelled.
     */
    private float downX;
    private float downY;
    /**
     * Row offset when the swipe began; each move sets the offset to it plus the leftward travel
     * since downX.
     */
    private int startOffset;
    private boolean swiping;
    /**
     * Set when the press closed an open row; every later event of that gesture is consumed so
     * nothing under the finger reacts.
     */
    private boolean closingOnly;
    /**
     * Row under the last press, or null when the press hit no row or a child view that
     * SwipeMenuAdapter did not build.
     */
    private SwipeMenuLayout touchedRow;
    /**
     * The row the last swipe left open; cleared when a press closes it or a swipe ends shut.
     */
    private SwipeMenuLayout openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Rows are built when the list lays them out, so the creator may be set before or after the
     * adapter.
     */
    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is passed through unwrapped, so it clears the list as in ListView.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                swiping = false;
                closingOnly = false;
                // pointToPosition gives an adapter position; subtracting the first visible
                // position turns it into a child index.
                int position = pointToPosition((int) x, (int) y);
                View child = position == INVALID_POSITION ? null
                        : getChildAt(position - getFirstVisiblePosition());
                touchedRow = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
                // The visible strip spans x from width minus offset to width, e.g. width 1080 and
                // offset 300 give 780 to 1080. A press on another row, or left of 780 on the open
                // row, closes it; a press inside the strip falls through so the menu item gets its
                // click.
                if (openRow != null && openRow.isOpen()
                        && (openRow != touchedRow || x < openRow.getWidth() - openRow.getOffset())) {
                    openRow.setOffset(0);
                    openRow = null;
                    closingOnly = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (closingOnly) {
                    return true;
                }
                // Rows with no items have menu width 0 and are never swiped, so the list scrolls
                // as usual.
                if (!swiping && touchedRow != null && touchedRow.getMenuWidth() > 0) {
                    float dx = x - downX;
                    // The drag must pass the slop and be more horizontal than vertical; a mostly
                    // vertical drag is left to the list for scrolling.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(y - downY)) {
                        swiping = true;
                        downX = x;
                        startOffset = touchedRow.getOffset();
                        // A cancelled copy goes to the list so it and the row's views drop the
                        // press, and no click, long press or scroll follows the swipe.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (swiping) {
                    // Moving left raises the offset: from offset 0, a finger 120 px left of downX
                    // gives 120, which setOffset clamps to the menu width.
                    touchedRow.setOffset(startOffset - (int) (x - downX));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (closingOnly) {
                    return true;
                }
                if (swiping) {
                    swiping = false;
                    // The row snaps open only past half the menu: with a 300 px menu, offset 151
                    // opens (302 > 300) and 150 closes.
                    boolean open = touchedRow.getOffset() * 2 > touchedRow.getMenuWidth();
                    touchedRow.setOffset(open ? touchedRow.getMenuWidth() : 0);
                    openRow = open ? touchedRow : null;
                    // Up and cancel of a swipe never reach the list, whose press was already
                    // cancelled.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * With no listener, or one that returns false, the row stays open; row.position is whatever
     * the latest getView set for this view.
     */
    private void onMenuItemClick(SwipeMenuLayout row, int index) {
        if (onMenuItemClickListener != null
                && onMenuItemClickListener.onMenuItemClick(row.position, row.menu, index)) {
            row.setOffset(0);
        }
    }

    /**
     * One row: the adapter's view, with the menu laid out just past its right edge. Scrolling the
     * row by up to the menu's width brings the menu into view.
     */
    private class SwipeMenuLayout extends FrameLayout {

        /**
         * Built once per row view and kept when that view is recycled for another position.
         */
        final SwipeMenu menu;
        final LinearLayout menuView;
        View contentView;
        /**
         * Adapter position from the latest getView, reported when a menu item is tapped.
         */
        int position;
        /**
         * Sum of the items' widths; the upper limit for setOffset.
         */
        private int menuWidth;

        SwipeMenuLayout(View contentView, SwipeMenu menu) {
            super(SwipeMenuListView.this.getContext());
            this.contentView = contentView;
            this.menu = menu;
            menuView = new LinearLayout(getContext());
            List<SwipeMenuItem> items = menu.getMenuItems();
            // Each item becomes a FrameLayout with the icon centred over the whole cell and, when
            // a title resource is set, white 12 sp text centred on top of it.
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                FrameLayout itemView = new FrameLayout(getContext());
                itemView.setBackgroundDrawable(item.getBackground());
                ImageView iconView = new ImageView(getContext());
                iconView.setImageDrawable(item.getIcon());
                iconView.setScaleType(ImageView.ScaleType.CENTER);
                itemView.addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (item.getTitle() != 0) {
                    TextView wordView = new TextView(getContext());
                    wordView.setText(item.getTitle());
                    wordView.setTextColor(Color.WHITE);
                    wordView.setTextSize(12);
                    itemView.addView(wordView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
                // The anonymous listener can capture only an effectively final value, so each
                // listener keeps its own copy of the loop index.
                final int index = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuItemClick(SwipeMenuLayout.this, index);
                    }
                });
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(),
                        ViewGroup.LayoutParams.MATCH_PARENT));
                menuWidth += item.getWidth();
            }
            // Content goes in first, so the menu is the second child and is drawn over the content
            // where they overlap.
            addView(contentView);
            addView(menuView, new LayoutParams(menuWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        void setContentView(View view) {
            removeView(contentView);
            contentView = view;
            // Inserting at index 0 keeps the menu as the last child, the same order the
            // constructor sets.
            addView(view, 0);
        }

        int getMenuWidth() {
            return menuWidth;
        }

        int getOffset() {
            // The offset is the horizontal scroll: a scroll of n px shifts the content left and
            // brings n px of the menu into view.
            return getScrollX();
        }

        boolean isOpen() {
            return getScrollX() > 0;
        }

        void setOffset(int offset) {
            // Clamps to 0..menuWidth, e.g. -40 gives 0 and 500 with a 300 px menu gives 300; with
            // no items every offset is 0.
            scrollTo(Math.max(0, Math.min(menuWidth, offset)), 0);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            int width = right - left;
            // FrameLayout first places both children at the left; the menu is then moved to start
            // at the row's right edge, outside the unscrolled view.
            menuView.layout(width, 0, width + menuWidth, bottom - top);
        }
    }

    /**
     * Wraps each row of the caller's adapter in a SwipeMenuLayout, with the menu that the creator
     * fills when the row is first built. Everything else is the caller's adapter.
     */
    private class SwipeMenuAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout row;
            // A recycled row keeps its menu, so the creator runs only for newly built row views,
            // and the row's old content is offered to the caller's adapter as its convertView.
            if (convertView instanceof SwipeMenuLayout) {
                row = (SwipeMenuLayout) convertView;
                View content = adapter.getView(position, row.contentView, parent);
                // When the caller returns a different view than the one offered, that view
                // replaces the old content.
                if (content != row.contentView) {
                    row.setContentView(content);
                }
                // A recycled row always comes back shut, whatever offset it had.
                row.setOffset(0);
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new SwipeMenuLayout(adapter.getView(position, null, parent), menu);
            }
            // Set on both paths, so clicks report the position this view now shows.
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types come from the caller's adapter, so ListView recycles rows by those types
            // and a convertView's content is of the type the caller expects.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
