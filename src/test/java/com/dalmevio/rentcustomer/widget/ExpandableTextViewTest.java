package com.dalmevio.rentcustomer.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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
        view.setText("line\nline\nline\nline\nline\nline");
        assertEquals(ExpandableTextView.COLLAPSED_LINES, view.getMaxLines());

        view.performClick();
        assertEquals(Integer.MAX_VALUE, view.getMaxLines());

        view.performClick();
        assertEquals(ExpandableTextView.COLLAPSED_LINES, view.getMaxLines());
    }
}
