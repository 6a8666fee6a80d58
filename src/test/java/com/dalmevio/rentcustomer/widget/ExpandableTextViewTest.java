package com.dalmevio.rentcustomer.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpandableTextViewTest {

    @Test
    public void tapExpandsAndTapAgainCollapses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableTextView view = new ExpandableTextView(activity);
        TextView content = new TextView(activity);
        TextView more = new TextView(activity);
        view.addView(content);
        view.addView(more);
        activity.setContentView(view);
        view.setText("line\nline\nline\nline\nline\nline");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ExpandableTextView.COLLAPSED_LINES, content.getMaxLines());
        assertEquals(View.VISIBLE, more.getVisibility());

        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
        assertEquals(View.GONE, more.getVisibility());

        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ExpandableTextView.COLLAPSED_LINES, content.getMaxLines());
        assertEquals(View.VISIBLE, more.getVisibility());

        view.setText("short");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, more.getVisibility());
    }
}
