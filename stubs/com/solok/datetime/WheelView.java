// Stand-in for the solok datetime WheelView (no registry serves it), written from the app's calls:
// a vertical wheel of an adapter's items that scrolls with a drag, flings, settles on the nearest
// item, and tells its listeners the old and new index each time the current item changes. The
// fields the app sets are the text size (a, in pixels, for every wheel) and this wheel's item
// height (b, in pixels); zero means a default.
package com.solok.datetime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public static int a;
    public int b;

    private static final long FRAME_MILLIS = 16;
    private static final int SNAP_MILLIS = 200;

    private final List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private WheelAdapter adapter;
    private boolean cyclic;
    private boolean needShadows = true;
    private int visibleItems = 5;
    private int currentItem;
    private String label;
    /** How far the items are drawn below their places, in pixels; kept within half an item. */
    private float offset;
    private float lastY;
    private int lastScrollerY;
    private boolean snapping;
    private VelocityTracker velocityTracker;

    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            scrollBy(scroller.getCurrY() - lastScrollerY);
            lastScrollerY = scroller.getCurrY();
            if (more && !scroller.isFinished()) {
                handler.postDelayed(this, FRAME_MILLIS);
            } else if (!snapping) {
                snap();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setNeedShaddos(boolean needShadows) {
        this.needShadows = needShadows;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** An index past either end is wrapped on a cyclic wheel and ignored otherwise. */
    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        offset = 0;
        changeTo(index);
        invalidate();
    }

    private void changeTo(int index) {
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(listeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float textSize() {
        return a > 0 ? a : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
    }

    private int itemHeight() {
        return b > 0 ? b : (int) (textSize() * 2.2f);
    }

    /** Moves the items dy pixels (down is positive), stepping the current item at each half item. */
    private void scrollBy(float dy) {
        int count = count();
        if (count == 0) {
            return;
        }
        int h = itemHeight();
        offset += dy;
        int index = currentItem;
        while (offset > h / 2f) {
            if (!cyclic && index == 0) {
                offset = 0;
                break;
            }
            index = (index - 1 + count) % count;
            offset -= h;
        }
        while (offset < -h / 2f) {
            if (!cyclic && index == count - 1) {
                offset = 0;
                break;
            }
            index = (index + 1) % count;
            offset += h;
        }
        changeTo(index);
        invalidate();
    }

    private void startAnimation() {
        handler.removeCallbacks(animation);
        lastScrollerY = 0;
        handler.post(animation);
    }

    private void snap() {
        snapping = true;
        scroller.startScroll(0, 0, 0, Math.round(-offset), SNAP_MILLIS);
        startAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(animation);
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
                    snapping = false;
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    startAnimation();
                } else {
                    snap();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize());
        float width = 0;
        for (int i = 0; i < count(); i++) {
            width = Math.max(width, paint.measureText(adapter.getItem(i)));
        }
        if (label != null) {
            width += paint.measureText(label) + textSize() / 2;
        }
        int padding = (int) textSize();
        setMeasuredDimension(resolveSize((int) width + 2 * padding, widthMeasureSpec),
                resolveSize(itemHeight() * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setTextSize(textSize());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setShader(null);
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h + offset;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(adapter.getItem(index), centerX, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paint);
        if (label != null && count > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.LEFT);
            float x = centerX + paint.measureText(adapter.getItem(currentItem)) / 2 + textSize() / 4;
            canvas.drawText(label, x, centerY - (paint.ascent() + paint.descent()) / 2, paint);
        }
        if (needShadows) {
            float shadow = h * 1.5f;
            paint.setShader(new LinearGradient(0, 0, 0, shadow, 0xCCFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), shadow, paint);
            paint.setShader(new LinearGradient(0, getHeight() - shadow, 0, getHeight(), 0x00FFFFFF, 0xCCFFFFFF,
                    Shader.TileMode.CLAMP));
            canvas.drawRect(0, getHeight() - shadow, getWidth(), getHeight(), paint);
            paint.setShader(null);
        }
    }
}
