/*
 * Draws a bar of tickCount evenly spaced ticks with two thumbs and lets a drag move either thumb.
 * tickX maps a tick index to a pixel position and nearestTick maps a touch back to the closest
 * index; onTouchEvent picks a thumb on press and hands each move and release to moveThumb. After
 * construction only setThumbIndices writes the indices, keeping 0 <= leftIndex <= rightIndex <=
 * tickCount - 1.
 */
package com.dalmevio.rentcustomer.widget.RangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.DisplayUtil;

/**
 * A bar of evenly spaced ticks with two thumbs. Dragging a thumb snaps it to a tick; the left
 * thumb never passes the right one, and both stay between the first and the last tick. Each
 * change made by a drag is reported with the two tick indices.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of both thumbs in pixels; the bar ends are inset by it so a thumb on the first or
     * last tick is drawn whole.
     */
    private final float thumbRadius;
    private int tickCount = 2;
    private int leftIndex = 0;
    private int rightIndex = 1;
    private static final int NONE = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;
    private static final int EITHER = 3;
    private int dragging = NONE;
    private OnRangeBarChangeListener onRangeBarChangeListener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = dp(12);
        linePaint.setColor(getResources().getColor(R.color.rangebar_line));
        linePaint.setStrokeWidth(dp(3));
        activePaint.setColor(getResources().getColor(R.color.rangebar_active));
        activePaint.setStrokeWidth(dp(3));
    }

    int dp(float value) {
        return DisplayUtil.dip2px(getContext(), value);
    }

    /**
     * At least two ticks; the thumbs go back to the first and the last.
     */
    public void setTickCount(int tickCount) {
        this.tickCount = Math.max(2, tickCount);
        setThumbIndices(0, this.tickCount - 1);
    }

    public int getTickCount() {
        return tickCount;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.onRangeBarChangeListener = listener;
    }

    /**
     * Moves the thumbs without telling the listener, clamped like a drag.
     */
    void setThumbIndices(int left, int right) {
        // Right is clamped first so that left can be bounded by it; with 5 ticks, (3, 9) gives
        // right 4 and left 3, and (6, 2) gives right 2 and left 2.
        rightIndex = Math.max(0, Math.min(tickCount - 1, right));
        leftIndex = Math.max(0, Math.min(rightIndex, left));
        invalidate();
    }

    /**
     * Height above the bar kept free for a subclass's text.
     */
    int getLabelHeight() {
        return 0;
    }

    private float barY() {
        return getPaddingTop() + getLabelHeight() + thumbRadius;
    }

    private float tickX(int index) {
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        // tickCount is at least 2, so the divisor is never zero; with 5 ticks and a span from 36
        // to 264 pixels, index 2 lands at 36 + 228 * 2 / 4 = 150.
        return start + (end - start) * index / (tickCount - 1);
    }

    private int nearestTick(float x) {
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        // Before layout, or when padding and thumbs fill the whole width, the span is empty and
        // any touch maps to tick 0.
        if (end <= start) {
            return 0;
        }
        // Touches beyond the bar ends can give an index below 0 or past the last tick;
        // setThumbIndices clamps it. With the span above, x = 100 gives round(64 / 228 * 4) =
        // round(1.12) = 1.
        return Math.round((x - start) / (end - start) * (tickCount - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + getLabelHeight() + thumbRadius * 2 + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = barY();
        canvas.drawLine(tickX(0), y, tickX(tickCount - 1), y, linePaint);
        for (int i = 0; i < tickCount; i++) {
            canvas.drawCircle(tickX(i), y, dp(3), i >= leftIndex && i <= rightIndex ? activePaint : linePaint);
        }
        canvas.drawLine(tickX(leftIndex), y, tickX(rightIndex), y, activePaint);
        canvas.drawCircle(tickX(leftIndex), y, thumbRadius, activePaint);
        canvas.drawCircle(tickX(rightIndex), y, thumbRadius, activePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - tickX(leftIndex));
                float toRight = Math.abs(x - tickX(rightIndex));
                // Thumbs on one tick: the direction of the drag decides which one moves.
                dragging = leftIndex == rightIndex ? EITHER : toLeft < toRight ? LEFT : RIGHT;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over a horizontal drag once this bar
                    // has the press.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int index = nearestTick(x);
                // While EITHER, a move that stays on the shared tick keeps waiting; the first tick
                // to the left picks the left thumb and any tick to the right picks the right one.
                if (dragging == EITHER && index != leftIndex) {
                    dragging = index < leftIndex ? LEFT : RIGHT;
                }
                if (dragging == LEFT || dragging == RIGHT) {
                    moveThumb(dragging == LEFT, index);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dragging = NONE;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(boolean left, int index) {
        int oldLeft = leftIndex;
        int oldRight = rightIndex;
        // The left thumb stops at the right one and the right thumb at the left one, so a drag
        // cannot swap them.
        if (left) {
            setThumbIndices(Math.min(index, rightIndex), rightIndex);
        } else {
            setThumbIndices(leftIndex, Math.max(index, leftIndex));
        }
        // Compared with the values before the move, so repeated events on the same tick call the
        // listener only once.
        if ((leftIndex != oldLeft || rightIndex != oldRight) && onRangeBarChangeListener != null) {
            onRangeBarChangeListener.onIndexChangeListener(this, leftIndex, rightIndex);
        }
    }
}
