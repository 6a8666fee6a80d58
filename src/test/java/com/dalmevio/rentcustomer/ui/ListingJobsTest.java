/*
 * Builds separate listing screens under Robolectric and checks what each shows once its data has
 * loaded: the home page's recommended houses, search suggestions, a community's detail, the houses
 * near a picked subway station and the districts of the area picker. Each test waits with
 * waitUntil on a named condition, then reads private state through field and the shown rows
 * through shown. No test depends on another.
 */
package com.dalmevio.rentcustomer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.entity.Community;
import com.dalmevio.rentcustomer.entity.CommunityDetailEntity;
import com.dalmevio.rentcustomer.entity.HomePageRecommendHouse;
import com.dalmevio.rentcustomer.entity.RentHouseListEntity;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.rentcustomer.ui.activity.CommunityDetailActivity;
import com.dalmevio.rentcustomer.ui.activity.SubwaySelectActivity;
import com.dalmevio.rentcustomer.ui.fragment.RentSearchFragment;
import com.dalmevio.rentcustomer.ui.main.entity.MainUIEntity;
import com.dalmevio.rentcustomer.views.twoline.entity.SubWay;
import com.dalmevio.rentcustomer.views.twoline.entity.SubwaystationEntity;
import com.dalmevio.rentcustomer.widget.AreaSelectView;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Finding houses: the home list, search, a community, a subway station, a district (the rent list: FilterPanelTest). */
public class ListingJobsTest extends ServerBackedTest {

    @Test
    public void homeListShowsTheRecommendedHouses() throws Exception {
        NewMainEntryActivity main = Robolectric.buildActivity(NewMainEntryActivity.class).setup().get();
        // The home page fragment is found by its "home" tag; its recommended data sits two objects
        // deep behind the adapter.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        final List<MainUIEntity> recommended = field(field(field(home, "adapter"), "manager"), "recommendData");
        // Waits until the first entry is of type 2, the type whose entity is read as a
        // HomePageRecommendHouse below.
        waitUntil("the recommended houses", () -> !recommended.isEmpty() && recommended.get(0).getType() == 2);
        assertEquals("出租中", ((HomePageRecommendHouse) recommended.get(0).getEntity()).getStatus());
    }

    @Test
    public void searchSuggestsCommunitiesStationsAndBusinessAreas() throws Exception {
        FilterSearchActivity screen = Robolectric.buildActivity(FilterSearchActivity.class,
                new Intent(app, FilterSearchActivity.class).putExtra("filterListType", EFilterList.TYPE_HOUSE_RENT))
                .setup().get();
        Fragment search = screen.getSupportFragmentManager().findFragmentById(R.id.screen_fragment_container);
        ((EditText) field(search, "searchInput")).setText("东");
        final ListView suggestions = field(search, "searchList");
        waitUntil("the suggestions", () -> suggestions.getAdapter() != null);
        Adapter found = suggestions.getAdapter();
        // Suggestions come ordered by type: type 1 first, then type 2, with type 3 at the end of
        // the list.
        assertEquals(1, ((Community) found.getItem(0)).getType());
        assertEquals("东直门公寓", ((Community) found.getItem(0)).getName());
        assertEquals(2, ((Community) found.getItem(1)).getType());
        assertEquals(3, ((Community) found.getItem(found.getCount() - 1)).getType());

        ((EditText) field(search, "searchInput")).setText("没有这个小区");
        final TextView result = field(search, "resultText");
        waitUntil("no suggestion", () -> result.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.search_result_rent_house_no_data), result.getText().toString());
    }

    @Test
    public void communityDetailShowsItsHousesForRent() throws Exception {
        final CommunityDetailActivity screen = Robolectric.buildActivity(CommunityDetailActivity.class,
                new Intent(app, CommunityDetailActivity.class).putExtra("community_id", "101")).setup().get();
        // communityDetail stays null until the community has loaded.
        waitUntil("the community", () -> field(screen, "communityDetail") != null);
        CommunityDetailEntity community = field(screen, "communityDetail");
        assertEquals("阳光花园", community.getCommunity());
        assertTrue(community.getRent_house_list().size() > 0);
        // Every house listed under the community must belong to it and be for rent.
        for (RentHouseListEntity house : community.getRent_house_list()) {
            assertEquals("阳光花园", house.getCommunity());
            assertEquals("出租中", house.getStatus());
        }
        // each info row shows the community's data, never its own label a second time
        ViewGroup rows = field(field(screen, "infoItemView"), "containerLayout");
        // A row whose value equals its label would show the label twice instead of the community's
        // data.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = field(rows.getChildAt(i), "tvTitle");
            TextView value = field(rows.getChildAt(i), "tvContent");
            assertNotEquals(label.getText().toString(), value.getText().toString());
        }
    }

    @Test
    public void subwayStationPickedOpensTheHousesNearIt() throws Exception {
        final SubwaySelectActivity picker = Robolectric.buildActivity(SubwaySelectActivity.class).setup().get();
        // The picker's lines are ready once its modelMap holds a "list" entry.
        waitUntil("the subway lines", () -> ((ModelMap) field(picker, "modelMap")).get("list") != null);
        List<SubWay> lines = ((ModelMap) field(picker, "modelMap")).getList("list");
        SubWay line13 = lines.get(1);
        SubwaystationEntity wudaokou = line13.getSubwaystation().get(0);
        assertEquals("五道口", wudaokou.getStation_name());

        // Picking a station starts FilterContainerActivity, taken below as the started activity.
        picker.onClickItem(line13, wudaokou);
        final FilterContainerActivity results = started(picker, FilterContainerActivity.class);
        waitUntil("houses near the station", () -> {
            // The results screen can hold several fragments; the wait ends only when a
            // RentSearchFragment shows at least one house.
            for (Fragment f : results.getSupportFragmentManager().getFragments()) {
                if (f instanceof RentSearchFragment && !shown(f).isEmpty()) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : results.getSupportFragmentManager().getFragments()) {
            if (f instanceof RentSearchFragment) {
                List<RentHouseListEntity> near = shown(f);
                // Only the first house's region is checked against the picked station.
                assertEquals("五道口", near.get(0).getRegion());
            }
        }
    }

    @Test
    public void areaPickerWithNoSavedDistrictsFetchesThem() throws Exception {
        ((SharedPreferenceActions) Esperandro.getPreferences(DistrictsListSharePreference.class, app)).clear();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The picker only needs a host activity; its selection callback does nothing here.
        AreaSelectView picker = new AreaSelectView(host, (district, bizArea) -> { });
        final ListView districts = field(field(picker, "twoLevelList"), "levelOneList");
        waitUntil("the districts from the server", () -> districts.getAdapter() != null);
        // The check reads item 1, not item 0, which it expects to be the district 朝阳.
        assertEquals("朝阳", ((IFilterEntitySelections) districts.getAdapter().getItem(1)).getFilterTitle());
    }
}
