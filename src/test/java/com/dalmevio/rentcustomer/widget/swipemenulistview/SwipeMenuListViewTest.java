/*
 * Checks SwipeMenuListView with three rows whose menus each hold two 100 px items, using the swipe
 * and tap helpers from ServerBackedTest. Menu taps are recorded as position, item index and item
 * count, and plain row taps as positions. The tests cover a full swipe opening a row's menu and a
 * tap on a menu item, a short swipe snapping back, a tap elsewhere only closing an open menu, and
 * a list with no menu creator staying clickable.
 */
package com.dalmevio.rentcustomer.widget.swipemenulistview;

import static com.dalmevio.rentcustomer.ServerBackedTest.swipe;
import static com.dalmevio.rentcustomer.ServerBackedTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuListViewTest {

    private SwipeMenuListView listView;
    private int width;
    /**
     * Each entry holds the row position, the item index and the menu's item count.
     */
    private final List<int[]> menuClicks = new ArrayList<int[]>();
    private final List<Integer> rowClicks = new ArrayList<Integer>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new SwipeMenuListView(activity);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[]{"a", "b", "c"}));
        listView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                for (int i = 0; i < 2; i++) {
                    SwipeMenuItem item = new SwipeMenuItem(listView.getContext());
                    item.setBackground(android.R.color.holo_red_light);
                    // Two items of 100 px give the 200 px that an open row scrolls by.
                    item.setWidth(100);
                    menu.addMenuItem(item);
                }
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                menuClicks.add(new int[]{position, index, menu.getMenuItems().size()});
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rowClicks.add(position);
            }
        });
        activity.setContentView(listView);
        shadowOf(Looper.getMainLooper()).idle();
        // Read after the idle call, because the width is still 0 before layout.
        width = listView.getWidth();
    }

    private float rowY(int position) {
        // Child index equals adapter position here only because the short list is not scrolled.
        View row = listView.getChildAt(position);
        return (row.getTop() + row.getBottom()) / 2f;
    }

    @Test
    public void menuItemTapReportsRowAndItem() {
        swipe(listView, width - 20, width - 270, rowY(1));
        // A 250 px drag opens the row by the menu's width of 200 px, not by the drag distance.
        assertEquals(200, listView.getChildAt(1).getScrollX());

        // The open menu fills the right 200 px: item 0, then item 1 in the last 100 px.
        tap(listView, width - 50, rowY(1));

        assertEquals(1, menuClicks.size());
        assertEquals(1, menuClicks.get(0)[0]);
        assertEquals(1, menuClicks.get(0)[1]);
        assertEquals(2, menuClicks.get(0)[2]);
        assertEquals(0, listView.getChildAt(1).getScrollX());
        assertEquals(0, rowClicks.size());
    }

    @Test
    public void shortSwipeSnapsBackAndTapOutsideOpenMenuOnlyClosesIt() {
        swipe(listView, width - 20, width - 80, rowY(0));
        // A 60 px drag is too short to open the menu, so the row returns to 0.
        assertEquals(0, listView.getChildAt(0).getScrollX());

        swipe(listView, width - 20, width - 270, rowY(0));
        assertEquals(200, listView.getChildAt(0).getScrollX());
        // Tapping row 2 while row 0's menu is open closes that menu and is not delivered as a
        // click.
        tap(listView, 100, rowY(2));

        assertEquals(0, listView.getChildAt(0).getScrollX());
        assertEquals(0, menuClicks.size());
        assertEquals(0, rowClicks.size());

        // With no menu open, the same tap now reaches the row-click listener.
        tap(listView, 100, rowY(2));
        assertEquals(1, rowClicks.size());
        assertEquals(Integer.valueOf(2), rowClicks.get(0));
    }

    @Test
    public void listWithoutCreatorKeepsRowsClickable() {
        listView.setMenuCreator(null);
        listView.setAdapter(new ArrayAdapter<String>(listView.getContext(),
                android.R.layout.simple_list_item_1, new String[]{"a"}));
        shadowOf(Looper.getMainLooper()).idle();

        // Without a creator there is no menu to open, so the swipe leaves the row at 0 and the tap
        // still clicks it.
        swipe(listView, width - 20, width - 270, rowY(0));
        tap(listView, 100, rowY(0));

        assertEquals(0, listView.getChildAt(0).getScrollX());
        assertEquals(1, rowClicks.size());
    }
}
