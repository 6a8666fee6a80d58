/*
 * Drives TwoLineListView inside a Robolectric activity. Its first child lists subway lines and its
 * second child lists the stations of the picked line. Picking on the left refills the right list,
 * and picking on the right hands the line and the station together to the IClickTwoLineView
 * listener.
 */
package com.dalmevio.rentcustomer.views.twoline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.ListView;

import com.dalmevio.rentcustomer.views.twoline.entity.Condition;
import com.dalmevio.rentcustomer.views.twoline.entity.SubWay;
import com.dalmevio.rentcustomer.views.twoline.entity.SubwaystationEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TwoLineListViewTest {

    /**
     * Builds a SubWay line whose stations carry only their names, which the right list shows as
     * titles.
     */
    private static SubWay line(String name, String... stations) {
        List<SubwaystationEntity> children = new ArrayList<SubwaystationEntity>();
        for (String station : stations) {
            SubwaystationEntity entity = new SubwaystationEntity();
            entity.setStation_name(station);
            children.add(entity);
        }
        SubWay line = new SubWay();
        line.setStation_line(name);
        line.setSubwaystation(children);
        return line;
    }

    @Test
    public void leftPickFillsRightListAndRightPickReportsBoth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TwoLineListView view = new TwoLineListView(activity);
        // A two-slot array, so the anonymous listener can store what it is handed.
        final Condition[] picked = new Condition[2];
        view.setListener(new TwoLineListView.IClickTwoLineView() {
            @Override
            public void onClickItem(Condition parent, Condition child) {
                picked[0] = parent;
                picked[1] = child;
            }
        });
        SubWay first = line("1", "A", "B");
        SubWay second = line("2", "C", "D", "E");

        // Mode 1 picks the first line itself.
        view.setData(Arrays.asList(first, second));
        ListView left = (ListView) view.getChildAt(0);
        ListView right = (ListView) view.getChildAt(1);
        // Right after setData, the right list already holds the first line's two stations.
        assertEquals(2, right.getAdapter().getCount());

        // Position 1 picks the second line, so the right list switches to its three stations C, D
        // and E.
        left.performItemClick(null, 1, 1);
        assertEquals(3, right.getAdapter().getCount());
        assertEquals("E", ((Condition) right.getAdapter().getItem(2)).getTitle());

        right.performItemClick(null, 2, 2);
        // The parent passed is the same SubWay object that was given to setData.
        assertSame(second, picked[0]);
        assertEquals("E", picked[1].getTitle());
    }
}
