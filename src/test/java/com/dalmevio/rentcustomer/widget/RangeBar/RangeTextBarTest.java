package com.dalmevio.rentcustomer.widget.RangeBar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RangeTextBarTest {

    private RangeTextBar bar;
    private final List<int[]> changes = new ArrayList<int[]>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bar = new RangeTextBar(activity);
        activity.setContentView(bar);
        bar.setTickCount(5);
        bar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                changes.add(new int[]{leftThumbIndex, rightThumbIndex});
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void drag(float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {fromX, toX, toX};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], xs[i], y, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void thumbsClampToTheBarAndToEachOther() {
        float width = bar.getWidth();
        // The left thumb dragged past the right one stops on the right one's tick.
        drag(0, width);
        int[] last = changes.get(changes.size() - 1);
        assertEquals(4, last[0]);
        assertEquals(4, last[1]);

        // With both thumbs on one tick the drag's direction picks the thumb; the right one cannot
        // leave the bar.
        drag(width - 1, width * 3);
        assertEquals(1, changes.size());

        // Dragged left, the left thumb moves and stops on the first tick.
        drag(width - 1, -width);
        last = changes.get(changes.size() - 1);
        assertEquals(0, last[0]);
        assertEquals(4, last[1]);
        assertEquals(2, changes.size());
    }

    @Test
    public void resetPutsThumbsOnTheEndsWithoutReporting() {
        float width = bar.getWidth();
        drag(0, width / 2f);
        drag(width, width / 2f);
        assertEquals(2, changes.size());

        bar.reset();
        assertEquals(2, changes.size());

        // The left thumb moves on from the first tick and the right one is back on the last.
        drag(0, width / 4f);
        int[] last = changes.get(changes.size() - 1);
        assertEquals(1, last[0]);
        assertEquals(4, last[1]);
    }
}
