/*
 * Builds a DetailExpandableTextView from six lines of text inside a LinearLayout. It checks that
 * the resulting ExpandableTextView starts folded, that each tap toggles between folded and fully
 * open, and that text short enough to fit hides the expand control.
 */
package com.dalmevio.rentcustomer.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.views.DetailExpandableTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpandableTextViewTest {

    private static void idle() {
        // Runs the tasks waiting on the main looper. Each assertion below follows a call to this,
        // so that work the views posted has run first.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailTextFoldsAndTapsToggleIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        activity.setContentView(parent);
        new DetailExpandableTextView(activity, 5).fillView(new DetailExpandableTextView.ITextView() {
            @Override
            public String getIContent() {
                return "line\nline\nline\nline\nline\nline";
            }

            @Override
            public String getITitle() {
                return "title";
            }
        }, parent);
        idle();
        ExpandableTextView view = (ExpandableTextView) parent.findViewById(R.id.eptv_update);
        TextView content = (TextView) parent.findViewById(R.id.tv_content);
        View more = parent.findViewById(R.id.tv_expand);
        // When folded, the content is capped at COLLAPSED_LINES and the expand control shows.
        assertEquals(ExpandableTextView.COLLAPSED_LINES, content.getMaxLines());
        assertEquals(View.VISIBLE, more.getVisibility());

        view.performClick();
        idle();
        // When open, the cap is lifted to Integer.MAX_VALUE and the control goes away.
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
        assertEquals(View.GONE, more.getVisibility());

        view.performClick();
        idle();
        assertEquals(ExpandableTextView.COLLAPSED_LINES, content.getMaxLines());
        assertEquals(View.VISIBLE, more.getVisibility());

        view.setText("short");
        idle();
        // Replacing the text re-checks the fit, and a single short line hides the control.
        assertEquals(View.GONE, more.getVisibility());
    }
}
