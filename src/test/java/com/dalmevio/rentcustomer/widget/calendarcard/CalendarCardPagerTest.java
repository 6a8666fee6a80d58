/*
 * Checks CalendarCardPager, a pager of CalendarCard month grids, inside a Robolectric activity.
 * Setup attaches the pager under a wrap_content LinearLayout and records the date of each cell
 * that the OnCellItemClick listener reports. The tests check that paging forward shows the next
 * month, that a card starts the month on its weekday with the right day count, and that taps on
 * blank cells go unreported.
 */
package com.dalmevio.rentcustomer.widget.calendarcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarCardPagerTest {

    private CalendarCardPager pager;
    /**
     * Dates reported by the cell listener, in tap order.
     */
    private final List<Calendar> tapped = new ArrayList<Calendar>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pager = new CalendarCardPager(activity);
        pager.setOnCellItemClick(new OnCellItemClick() {
            @Override
            public void onCellClick(View v, CardGridItem item) {
                tapped.add(item.getDate());
            }
        });
        // Inside a wrap_content parent the pager takes its cards' height.
        LinearLayout root = new LinearLayout(activity);
        root.addView(pager, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        activity.setContentView(root);
        // Lets layout finish, so heights and the current card are available.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Day cells follow the title and the weekday row, seven to a row. */
    private static TextView cell(CalendarCard card, int index) {
        // For example, index 32 lands in child 2 + 32 / 7 = 6, column 32 % 7 = 4.
        LinearLayout row = (LinearLayout) card.getChildAt(2 + index / CalendarCard.COLUMNS);
        return (TextView) row.getChildAt(index % CalendarCard.COLUMNS);
    }

    @Test
    public void pagesByMonthFromTheCurrentOne() {
        Calendar now = Calendar.getInstance();
        CalendarCard current = pager.getCardPagerAdapter().getCurrentView();
        assertEquals(now.get(Calendar.MONTH), current.getDateDisplay().get(Calendar.MONTH));
        assertTrue(current.getHeight() > 0);
        // The pager takes exactly its card's height.
        assertEquals(current.getHeight(), pager.getHeight());

        // Passing false skips the scroll animation, and the idle call then lets the new page
        // settle.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();

        Calendar next = (Calendar) now.clone();
        // Starting from the 1st, adding a month gives the next month in every case. Across
        // December the year changes too, which is why both fields are compared.
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        Calendar shown = pager.getCardPagerAdapter().getCurrentView().getDateDisplay();
        assertEquals(next.get(Calendar.YEAR), shown.get(Calendar.YEAR));
        assertEquals(next.get(Calendar.MONTH), shown.get(Calendar.MONTH));
    }

    @Test
    public void monthStartsOnItsWeekdayAndHasItsDayCount() {
        CalendarCard card = pager.getCardPagerAdapter().getCurrentView();
        Calendar leapFebruary = Calendar.getInstance();
        leapFebruary.set(2024, Calendar.FEBRUARY, 20);
        card.setDateDisplay(leapFebruary);

        // 1 February 2024 is a Thursday: column 4 from Sunday. The month has 29 days.
        assertEquals("", cell(card, 3).getText().toString());
        assertEquals("1", cell(card, 4).getText().toString());
        // Day 1 sits at index 4, so day 29 is at 4 + 28 = 32, and index 33 is past the month's
        // end.
        assertEquals("29", cell(card, 32).getText().toString());
        assertEquals("", cell(card, 33).getText().toString());

        cell(card, 33).performClick();
        // A blank cell reports nothing to the listener.
        assertTrue(tapped.isEmpty());

        cell(card, 32).performClick();
        assertEquals(1, tapped.size());
        Calendar day = tapped.get(0);
        assertEquals(2024, day.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, day.get(Calendar.MONTH));
        assertEquals(29, day.get(Calendar.DAY_OF_MONTH));
    }
}
