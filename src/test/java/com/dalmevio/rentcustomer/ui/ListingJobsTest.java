package com.dalmevio.rentcustomer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.entity.Community;
import com.dalmevio.rentcustomer.entity.CommunityDetailEntity;
import com.dalmevio.rentcustomer.entity.HomePageRecommendHouse;
import com.dalmevio.rentcustomer.entity.RentHouseListEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.SortEntity;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.rentcustomer.ui.activity.CommunityDetailActivity;
import com.dalmevio.rentcustomer.ui.activity.SubwaySelectActivity;
import com.dalmevio.rentcustomer.ui.control.FilterControl;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.fragment.RentSearchFragment;
import com.dalmevio.rentcustomer.views.twoline.entity.SubWay;
import com.dalmevio.rentcustomer.views.twoline.entity.SubwaystationEntity;
import com.dalmevio.rentcustomer.widget.AreaSelectView;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Finding houses: home lists, the filtered rent list, search, a community, a subway station, a district. */
public class ListingJobsTest extends ServerBackedTest {

    public static class HomeOwner extends ControlOwner<SingleControl> {
    }

    public static class FilterOwner extends ControlOwner<FilterControl> {
    }

    @Test
    public void homeListShowsRecommendedThenNearbyNearestFirst() throws Exception {
        HomeOwner home = (HomeOwner) new HomeOwner().start(app);
        home.control().getHomePageHouse(2, "");
        List<HomePageRecommendHouse> recommended = home.await("getHomePageRecommendHouseCallBack").getList(1);
        assertTrue(recommended.size() > 0);
        assertEquals("出租中", recommended.get(0).getStatus());

        home.control().getHomePageHouse(3, "116.338,39.992");
        List<HomePageRecommendHouse> nearby = home.await("getHomePageRecommendHouseCallBack").getList(1);
        assertEquals("五道口", nearby.get(0).getRegion());
        for (int i = 1; i < nearby.size(); i++) {
            assertTrue(Double.parseDouble(nearby.get(i).getTwo_points_distance())
                    >= Double.parseDouble(nearby.get(i - 1).getTwo_points_distance()));
        }
    }

    @Test
    public void rentListIsFilteredSortedAndPaged() throws Exception {
        FilterOwner list = (FilterOwner) new FilterOwner().start(app);
        FilterConditionEntity condition = new FilterConditionEntity();
        condition.addFilterCondition(new SelectionEntity("city", "city_id", "1"));
        list.control().searchHouseRentList(condition, "");
        assertEquals(20, list.await("getDataAdequate").getList(1).size());
        list.control().searchHouseRentListMore(condition, "");
        list.await("getMoreDataAdequate");
        list.control().searchHouseRentListMore(condition, "");
        assertEquals(14, list.await("getMoreDataInadequate").getList(2).size());

        SelectionEntity price = new SelectionEntity("3000-5000", "rent_price", "range:3000;5000");
        price.setIsCustom(true);
        condition.addFilterCondition(price);
        SortEntity cheapFirst = new SortEntity();
        cheapFirst.setSorter("rent_price");
        cheapFirst.setOrder("asc");
        for (SelectionEntity sort : cheapFirst.warpEntity()) {
            condition.addFilterCondition(sort);
        }
        list.control().searchHouseRentList(condition, "");
        List<RentHouseListEntity> found = list.await("getDataInadequate").getList(1);
        assertTrue(found.size() > 1);
        for (int i = 0; i < found.size(); i++) {
            double rent = Double.parseDouble(found.get(i).getRent_price());
            assertTrue(rent >= 3000 && rent <= 5000);
            assertTrue(i == 0 || rent >= Double.parseDouble(found.get(i - 1).getRent_price()));
        }
    }

    @Test
    public void searchSuggestsCommunitiesStationsAndBusinessAreas() throws Exception {
        FilterOwner search = (FilterOwner) new FilterOwner().start(app);
        search.control().getAutoCompleteCommunity("1", "东");
        List<Community> found = search.await("getAutoCompleteCommunityFinish").getList("listCommunity");
        assertEquals(1, found.get(0).getType());
        assertEquals("东直门公寓", found.get(0).getName());
        assertEquals(2, found.get(1).getType());
        assertEquals(3, found.get(found.size() - 1).getType());

        search.control().getAutoCompleteOnlyCommunityName("1", "没有这个小区");
        search.await("getAutoCompleteCommunityEmpty");
    }

    @Test
    public void communityDetailShowsItsHousesForRent() throws Exception {
        final CommunityDetailActivity screen = Robolectric.buildActivity(CommunityDetailActivity.class,
                new Intent(app, CommunityDetailActivity.class).putExtra("community_id", "101")).setup().get();
        waitUntil("the community", () -> field(screen, "communityDetail") != null);
        CommunityDetailEntity community = field(screen, "communityDetail");
        assertEquals("阳光花园", community.getCommunity());
        assertTrue(community.getRent_house_list().size() > 0);
        for (RentHouseListEntity house : community.getRent_house_list()) {
            assertEquals("阳光花园", house.getCommunity());
            assertEquals("出租中", house.getStatus());
        }
    }

    @Test
    public void subwayStationPickedOpensTheHousesNearIt() throws Exception {
        final SubwaySelectActivity picker = Robolectric.buildActivity(SubwaySelectActivity.class).setup().get();
        waitUntil("the subway lines", () -> ((ModelMap) field(picker, "modelMap")).get("list") != null);
        List<SubWay> lines = ((ModelMap) field(picker, "modelMap")).getList("list");
        SubWay line13 = lines.get(1);
        SubwaystationEntity wudaokou = line13.getSubwaystation().get(0);
        assertEquals("五道口", wudaokou.getStation_name());

        picker.onClickItem(line13, wudaokou);
        Intent search = shadowOf(picker).getNextStartedActivity();
        final FilterContainerActivity results = Robolectric.buildActivity(FilterContainerActivity.class, search)
                .setup().get();
        waitUntil("houses near the station", () -> {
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
                assertEquals("五道口", near.get(0).getRegion());
            }
        }
    }

    @Test
    public void areaPickerWithNoSavedDistrictsFetchesThem() throws Exception {
        ((SharedPreferenceActions) Esperandro.getPreferences(DistrictsListSharePreference.class, app)).clear();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AreaSelectView picker = new AreaSelectView(host, (district, bizArea) -> { });
        final ListView districts = field(field(picker, "twoLevelList"), "levelOneList");
        waitUntil("the districts from the server", () -> districts.getAdapter() != null);
        assertEquals("朝阳", ((IFilterEntitySelections) districts.getAdapter().getItem(1)).getFilterTitle());
    }
}
