/*
 * Runs the rent search screen of FilterContainerActivity under Robolectric and checks its house
 * list and its "more" filter panel. Setup builds the screen with rent-search extras, takes the
 * MORE_SEARCH_RENT panel and tab for it, and waits until both are usable. Every test then works on
 * the screen, panel and tab fields set there. The list test compares prices read through rents.
 * The other tests reach private views and state through the inherited field helper, which they use
 * instead of view ids.
 */
package com.dalmevio.rentcustomer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.entity.RentHouseListEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.SortEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.ui.fragment.RentSearchFragment;
import com.dalmevio.rentcustomer.views.filter.MoreConditionItemView;
import com.dalmevio.rentcustomer.views.filter.TabFilterView;
import com.dalmevio.rentcustomer.views.filter.list.MoreDropFilterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The rent search: its list paged, filtered by price and sorted, and its "更多" filter panel, opened
 * from its tab as the search screen builds it.
 */
public class FilterPanelTest extends ServerBackedTest {

    private FilterContainerActivity screen;
    private TabFilterView moreTab;
    private MoreDropFilterView more;

    @Before
    public void openTheRentSearch() throws Exception {
        // The extras pick the rent-search filter list and the rent house type; setup() takes the
        // activity through create, start and resume, so its views exist before anything below
        // touches them.
        screen = Robolectric.buildActivity(FilterContainerActivity.class,
                new Intent(app, FilterContainerActivity.class).putExtra("actionBarTitle", "租房")
                        .putExtra("filterListType", EFilterList.TYPE_HOUSE_SEARCH_RENT)
                        .putExtra("houseType", EFilterList.TYPE_HOUSE_RENT)).setup().get();
        more = (MoreDropFilterView) EFilterType.MORE_SEARCH_RENT.getFilterListView(screen, EFilterList.TYPE_HOUSE_SEARCH_RENT);
        moreTab = EFilterType.MORE_SEARCH_RENT.getTabFilterView(screen, EFilterList.TYPE_HOUSE_SEARCH_RENT);
        // Both conditions are needed: selectionGrid stays null until the panel's features are
        // built, and a tab width of 0 means the tab is not laid out yet, so the touch coordinates
        // computed in the tap test would miss the label.
        waitUntil("the features from the config", () -> field(more, "selectionGrid") != null && moreTab.getWidth() > 0);
    }

    /**
     * Parses each shown house's rent_price string to a Double, keeping display order; a price that
     * is not a number throws NumberFormatException and fails the test.
     */
    private static List<Double> rents(Object list) throws Exception {
        List<Double> rents = new ArrayList<Double>();
        for (Object house : shown(list)) {
            rents.add(Double.parseDouble(((RentHouseListEntity) house).getRent_price()));
        }
        return rents;
    }

    @Test
    public void rentListIsPagedFilteredAndSorted() throws Exception {
        final RentSearchFragment list = field(screen, "filterFragment");
        // The list expects 54 houses in pages of 20: the first load gives 20, each scroll to the
        // end adds a page, 20 more and then the last 14.
        waitUntil("the first page", () -> shown(list).size() == 20);
        list.onScrollLast();
        waitUntil("the second page", () -> shown(list).size() == 40);
        list.onScrollLast();
        waitUntil("the last page", () -> shown(list).size() == 54);

        // A custom price choice whose value "range:3000;5000" bounds rent_price on both ends; the
        // wait below checks the bounds inclusively.
        SelectionEntity price = new SelectionEntity("3000-5000", "rent_price", "range:3000;5000");
        price.setIsCustom(true);
        list.onClickPriceActionFilter(price);
        // More than one house is needed so the sort check can see an order, and fewer than 20
        // shows the unfiltered pages were replaced rather than added to.
        waitUntil("houses within the range", () -> rents(list).size() > 1 && rents(list).size() < 20
                && Collections.min(rents(list)) >= 3000 && Collections.max(rents(list)) <= 5000);
        // Prices in the order the range filter returned them; sorted below, they are the exact
        // list the sorted search must show, e.g. [4500, 3200, 3800] becomes [3200, 3800, 4500].
        List<Double> within = rents(list);
        SortEntity cheapFirst = new SortEntity();
        cheapFirst.setSorter("rent_price");
        cheapFirst.setOrder("asc");
        // The sort goes through the "more" filter path, and the equality with within also fails if
        // applying it dropped the price range.
        list.onClickMoreActionFilter(Collections.singletonList(cheapFirst.warpEntity()));
        Collections.sort(within);
        waitUntil("the cheapest first", () -> rents(list).equals(within));
    }

    @Test
    public void tapOnTheTabLabelOpensItsPanel() {
        View label = moreTab.findViewById(R.id.rb_tab_filter);
        // The touch point is the label's center from its bounds within its parent, which is only
        // meaningful after the layout waited for in setup.
        float x = label.getLeft() + label.getWidth() / 2f;
        float y = label.getTop() + label.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A real down and up pair with the same down time, instead of performClick, so the tab's
        // own touch handling decides whether the panel opens.
        moreTab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        moreTab.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click and the panel's show work before the asserts read
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, more.getVisibility());
        assertFalse(screen.getSupportActionBar().isShowing());
    }

    @Test
    public void conditionRowsHoldTheirLayoutOnce() throws Exception {
        ViewGroup rows = field(more, "mLlMoreConditionContainer");
        assertTrue(rows.getChildCount() > 1);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof MoreConditionItemView) {
                // A MoreConditionItemView with more than one child would mean its layout was added
                // to it more than once.
                assertEquals(1, ((ViewGroup) rows.getChildAt(i)).getChildCount());
            }
        }
    }

    @Test
    public void deselectedFeatureLeavesTheSearch() throws Exception {
        // The panel is opened first, as a user would, before its grid is clicked.
        moreTab.performClick();
        GridView features = field(field(more, "selectionGrid"), "gridView");
        // The trailing comments name the features these positions are expected to hold; position 1
        // is clicked twice to toggle it on and off again.
        features.performItemClick(null, 0, 0); // 精装修
        features.performItemClick(null, 1, 1); // 近地铁
        features.performItemClick(null, 1, 1); // 近地铁 off again
        // bt_action applies the panel's choice to the search fragment's filterCondition, which is
        // then read back.
        more.findViewById(R.id.bt_action).performClick();
        FilterConditionEntity searched = field(field(screen, "filterFragment"), "filterCondition");
        String wanted = null;
        // If several house_features pairs exist, the last one wins; with none, wanted stays null
        // and the assert fails.
        for (NameValuePair pair : searched.formatParams()) {
            if ("house_features".equals(pair.getName())) {
                wanted = pair.getValue();
            }
        }
        assertEquals("精装修", wanted);
    }
}
