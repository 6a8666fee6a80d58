/*
 * Drives the map screens through Robolectric, each test putting the location fix in the
 * stubs.location system property before any screen starts, and the @After step clearing it. The
 * map checks read the MapView's markers by field, take each marker's serialized MapOverlayEntity
 * title, and wait until those titles equal an expected list in order. Taps are built as down and
 * up touch events at the point a marker's position projects to on screen. A screen hand-off goes
 * through the started intent: the next activity is either built from it, or its result is handed
 * back with receiveResult. Lists and fragments are reached by field name and polled with waitUntil
 * until they fill.
 */
package com.dalmevio.rentcustomer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.entity.HomePageRecommendHouse;
import com.dalmevio.rentcustomer.entity.RentHouseListEntity;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.map.MapOverlayEntity;
import com.dalmevio.rentcustomer.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.rentcustomer.shareprefrence.LocationSharedPreference;
import com.dalmevio.rentcustomer.ui.fragment.RentHouseMainFragment;
import com.dalmevio.rentcustomer.ui.main.entity.MainUIEntity;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.widget.TwoLevelLinear;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import de.devland.esperandro.Esperandro;

/**
 * The map jobs through their screens: the house map's overlays from city down to a community's
 * houses, the district picked for it, a community found through its search, a house's surroundings, a community shown on the map, and
 * the home screen's nearby list from the location fix.
 */
public class MapJobsTest extends ServerBackedTest {

    @After
    public void clearFix() {
        // Cleared after each test so a later test that sets no fix doesn't start from this one's
        // location.
        System.clearProperty("stubs.location");
    }

    @Test
    public void houseMapDrillsDownFromTheCityToACommunitysHouses() throws Exception {
        lastFixAtGuomao();
        // setup() takes the activity through creation to resumed, so the home screen begins
        // loading at once.
        final NewMainEntryActivity main = Robolectric.buildActivity(NewMainEntryActivity.class).setup().get();
        // Waits for the word 地图找房 to be shown; the click then goes to the first child of the group
        // holding that word.
        waitUntil("the home header", () -> shownWord(main.getWindow().getDecorView(), "地图找房") != null);
        ((ViewGroup) shownWord(main.getWindow().getDecorView(), "地图找房").getParent()).getChildAt(0).performClick();
        MapHouseActivity map = started(main, MapHouseActivity.class);
        MapView view = field(map, "mapView");
        // located at zoom 14: the communities within 1.5 times the visible half-diagonal
        showsOverlays(view, "阳光花园", "国际公寓");

        // Zoom 8 is far enough out that the map shows the city level, a single overlay 北京. Each
        // tap below goes one level down: districts, then business areas, then communities.
        view.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(8).build()));
        showsOverlays(view, "北京");
        tap(view, "北京");
        showsOverlays(view, "朝阳", "海淀", "东城");
        tap(view, "朝阳");
        showsOverlays(view, "国贸", "望京", "中关村", "五道口", "东直门");
        tap(view, "国贸");
        showsOverlays(view, "阳光花园", "国际公寓", "东直门公寓");
        // A tap on a community overlay opens its house list instead of going further down.
        tap(view, "阳光花园");

        assertEquals(View.VISIBLE, map.findViewById(R.id.community_list).getVisibility());
        // The header's count, 9, must equal the number of houses the list loads below it.
        assertEquals("阳光花园 (9套)", ((TextView) map.findViewById(R.id.map_search_community_name)).getText().toString());
        List<RentHouseListEntity> houses = communityHouses(map);
        assertEquals("as many as the map reads", 9, houses.size());
        // Every listed house belongs to the tapped community.
        for (RentHouseListEntity house : houses) {
            assertEquals("阳光花园", house.getCommunity());
        }

        // a tap on the map closes the list; with the list closed, a tap leaves the map where it is
        tapAt(view, 5, 5);
        assertEquals(View.GONE, map.findViewById(R.id.community_list).getVisibility());
        // Moved off the community so that any unwanted re-centring would show in the latitude
        // checked below.
        view.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.993, 116.338)));
        tapAt(view, 5, 5);
        // Runs two seconds of main-looper time so any delayed move the tap scheduled would already
        // have happened.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The 1e-6 tolerance allows for projection rounding but still catches any real move.
        assertEquals(39.993, view.getMap().getMapStatus().target.latitude, 1e-6);
    }

    @Test
    public void communityFoundThroughTheMapSearchReadsTheCountOfItsList() throws Exception {
        lastFixAtGuomao();
        MapHouseActivity map = Robolectric.buildActivity(MapHouseActivity.class).setup().get();
        tapWord(map, "搜索");
        // The first result found for 东直门 is 东直门公寓; idling afterwards lets the map show that
        // community's list.
        assertEquals("东直门公寓", pickFirstFound(map, "东直门").getName());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("东直门公寓 (9套)", ((TextView) map.findViewById(R.id.map_search_community_name)).getText().toString());
        assertEquals("as many as the map reads", 9, communityHouses(map).size());
    }

    /** The houses the map's community list shows, once it shows some. */
    private static List<RentHouseListEntity> communityHouses(final MapHouseActivity map) throws Exception {
        final List<RentHouseListEntity> houses = new ArrayList<RentHouseListEntity>();
        // Polls the fragment in fl_container. The list is cleared on each poll so a retry can't
        // add the same houses twice, and a missing fragment or an empty list keeps the wait going.
        waitUntil("the community's houses", () -> {
            Object list = map.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            houses.clear();
            if (list != null) {
                houses.addAll(ServerBackedTest.<RentHouseListEntity>shown(list));
            }
            return !houses.isEmpty();
        });
        return houses;
    }

    @Test
    public void mapPannedPastItsViewShowsTheOverlaysRoundTheNewCentre() throws Exception {
        lastFixAtGuomao();
        MapHouseActivity map = Robolectric.buildActivity(MapHouseActivity.class).setup().get();
        MapView view = field(map, "mapView");
        showsOverlays(view, "阳光花园", "国际公寓");
        // zoomed in without leaving the communities' level, then panned
        view.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(14.5f).build()));
        // Lets the zoom settle before the pan, so the second set of overlays depends on the new
        // centre alone.
        shadowOf(Looper.getMainLooper()).idle();
        view.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.993, 116.338)));
        showsOverlays(view, "科学院南里", "学府家园");
    }

    @Test
    public void districtPickedForTheMapIsKeptAndItsCommunitiesShow() throws Exception {
        lastFixAtGuomao();
        MapHouseActivity map = Robolectric.buildActivity(MapHouseActivity.class).setup().get();
        final MapView view = field(map, "mapView");
        showsOverlays(view, "阳光花园", "国际公寓");

        map.findViewById(R.id.map_district).performClick();
        // peek leaves the intent queued, so started() can still build the picker from it. The same
        // intent is also the request that the result is delivered against below.
        Intent request = shadowOf(map).peekNextStartedActivity();
        final MapSelectDistrictActivity picker = started(map, MapSelectDistrictActivity.class);
        final TwoLevelLinear selector = field(picker, "districtSelector");
        // The picker's first-level adapter is set only once the districts have loaded.
        waitUntil("the districts", () -> field(selector, "levelOneAdapter") != null);
        // The loaded districts are also kept in DistrictsListSharePreference.
        assertTrue(Esperandro.getPreferences(DistrictsListSharePreference.class, app).containerValueAsync() != null);
        pick(selector, "levelOneList", "朝阳");
        pick(selector, "levelTwoList", "国贸");
        // Picking a business area on the second level finishes the picker with its result.
        assertTrue(picker.isFinishing());

        // Delivers the picker's result code and intent to the map as the answer to the first
        // request.
        shadowOf(map).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // biz area chosen: its communities within 19990m, the map moved there
        showsOverlays(view, "阳光花园", "国际公寓", "望京新城", "科学院南里", "学府家园", "东直门公寓");
        // The map moves to the area's centre at zoom 13; LatLng equality needs the centre to match
        // exactly.
        waitUntil("the map at 国贸", () -> view.getMap().getMapStatus().zoom == 13
                && view.getMap().getMapStatus().target.equals(new LatLng(39.909, 116.461)));

        // A second open carries the kept district and area as extras.
        map.findViewById(R.id.map_district).performClick();
        Intent again = shadowOf(map).getNextStartedActivity();
        assertEquals("朝阳", again.getStringExtra("district"));
        assertEquals("国贸", again.getStringExtra("biz"));
    }

    @Test
    public void houseDetailMapMarksTheCommunityAndListsTheFiveCategoriesRoundIt() throws Exception {
        // Opens the house h1002 directly, by its uid extra.
        final RentHouseDetailActivity detail = Robolectric.buildActivity(RentHouseDetailActivity.class,
                new Intent(app, RentHouseDetailActivity.class).putExtra("uid", "h1002")).setup().get();
        // rentDetail is set once the house has loaded.
        waitUntil("the house", () -> field(detail, "rentDetail") != null);
        detail.findViewById(R.id.map_click).performClick();
        final MapNearbyActivity nearby = started(detail, MapNearbyActivity.class);
        final MapView view = field(nearby, "mapView");
        // The nearby screen starts its list by itself; the checks below run only after it has done
        // so.
        waitUntil("the nearby list", () -> shadowOf(nearby).peekNextStartedActivity() != null);
        // 朝阳 国贸 阳光花园 geocodes to the community: marked, centred, zoomed in
        LatLng community = new LatLng(39.906, 116.463);
        // Exactly one marker, placed at the community's point, which is also the map's centre at
        // zoom 17.
        assertEquals(1, markers(view).size());
        assertEquals(community, markers(view).get(0).getPosition());
        assertEquals(community, view.getMap().getMapStatus().target);
        assertEquals(17, view.getMap().getMapStatus().zoom, 0);

        Intent request = shadowOf(nearby).peekNextStartedActivity();
        MapNearbyListActivity list = started(nearby, MapNearbyListActivity.class);
        final ViewGroup sections = (ViewGroup) list.findViewById(R.id.section_container);
        // loading_rl goes away once the last of the five categories has loaded.
        waitUntil("the last category", () -> list.findViewById(R.id.loading_rl).getVisibility() == View.GONE);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            titles.add(((TextView) sections.getChildAt(i).findViewById(R.id.section_title)).getText().toString());
        }
        assertEquals(Arrays.asList("公交", "地铁", "购物", "学校", "医院"), titles);
        // The bus section's rows come nearest first: 326m, then 558m.
        ViewGroup buses = (ViewGroup) sections.getChildAt(0).findViewById(R.id.three_container);
        assertEquals(2, buses.getChildCount());
        assertEquals("大北窑东", text(buses.getChildAt(0), R.id.section_name));
        assertEquals("326m", text(buses.getChildAt(0), R.id.section_distance));
        assertEquals("郎家园", text(buses.getChildAt(1), R.id.section_name));
        assertEquals("558m", text(buses.getChildAt(1), R.id.section_distance));

        // the list's map button comes back to the map, whose 周边配套 opens it again; its back leaves both
        list.findViewById(R.id.goto_map).performClick();
        shadowOf(nearby).receiveResult(request, shadowOf(list).getResultCode(), null);
        assertFalse(nearby.isFinishing());
        nearby.findViewById(R.id.show_location_nearby).performClick();
        // getNextStartedActivity consumes the intent. Its latitude and longitude extras must give
        // the community's point; a missing extra would read as 0.
        Intent again = shadowOf(nearby).getNextStartedActivity();
        assertEquals(community, new LatLng(again.getDoubleExtra("latitude", 0), again.getDoubleExtra("longitude", 0)));
        MapNearbyListActivity second = Robolectric.buildActivity(MapNearbyListActivity.class, again).setup().get();
        second.findViewById(R.id.back).performClick();
        shadowOf(nearby).receiveResult(again, shadowOf(second).getResultCode(), null);
        assertTrue(nearby.isFinishing());
    }

    @Test
    public void nearbyTabListsTheHousesNearTheFixNearestFirst() throws Exception {
        // A fix near 五道口, so the nearest house found is in that region.
        System.setProperty("stubs.location", "39.992,116.339,30");
        final NewMainEntryActivity main = Robolectric.buildActivity(NewMainEntryActivity.class).setup().get();
        waitUntil("the tabs", () -> shownWord(main.getWindow().getDecorView(), "附近出租") != null);
        shownWord(main.getWindow().getDecorView(), "附近出租").performClick();
        RentHouseMainFragment home = (RentHouseMainFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // The nearby rows are read from the home fragment's adapter, through its manager.
        final List<MainUIEntity> nearby = field(field(field(home, "adapter"), "manager"), "nearbyData");
        // Waits until the list is filled and its first entry has type 3. The casts below take
        // every entry's entity as a HomePageRecommendHouse.
        waitUntil("nearby houses", () -> !nearby.isEmpty() && nearby.get(0).getType() == 3);

        // The fix is also stored: the city name, and the latitude as the same string that was
        // given.
        LocationSharedPreference fix = Esperandro.getPreferences(LocationSharedPreference.class, app);
        assertEquals("北京市", fix.city());
        assertEquals("39.992", fix.latitude());
        HomePageRecommendHouse nearest = (HomePageRecommendHouse) nearby.get(0).getEntity();
        assertEquals("五道口", nearest.getRegion());
        // Distances are strings parsed as doubles. Each must be no less than the one before it, so
        // ties pass.
        for (int i = 1; i < nearby.size(); i++) {
            assertTrue(Double.parseDouble(((HomePageRecommendHouse) nearby.get(i).getEntity()).getTwo_points_distance())
                    >= Double.parseDouble(((HomePageRecommendHouse) nearby.get(i - 1).getEntity()).getTwo_points_distance()));
        }
        waitUntil("the nearest row", () -> main.findViewById(R.id.tv_distance) != null);
        // The first shown tv_distance belongs to the nearest house and is formatted by FormatUtil.
        assertEquals(FormatUtil.getTwoPointDistance(nearest.getTwo_points_distance()), text(main.getWindow().getDecorView(), R.id.tv_distance));
    }

    /** The customer is at 国贸: the app's start locates him there, and the map starts from that fix. */
    private void lastFixAtGuomao() {
        System.setProperty("stubs.location", "39.909,116.461,30");
        // Runs whatever the main looper has queued before the test builds its screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<Marker> markers(MapView view) throws Exception {
        // A copy of the map's marker list, so the loops walk a snapshot while the map may still
        // change its own list.
        return new ArrayList<Marker>(ServerBackedTest.<List<Marker>>field(view.getMap(), "markers"));
    }

    private static List<String> overlayTitles(MapView view) throws Exception {
        List<String> titles = new ArrayList<String>();
        for (Marker m : markers(view)) {
            // Markers without extras, or without an "extra" entry, carry no overlay and are left
            // out. The titles keep the markers' order.
            if (m.getExtraInfo() != null && m.getExtraInfo().getSerializable("extra") != null) {
                titles.add(((MapOverlayEntity) m.getExtraInfo().getSerializable("extra")).getTitle());
            }
        }
        return titles;
    }

    private static void showsOverlays(final MapView view, String... titles) throws Exception {
        final List<String> expected = Arrays.asList(titles);
        // List equality needs the same titles in the same order, so a missing, extra or reordered
        // overlay keeps the wait going.
        waitUntil("overlays " + expected, () -> overlayTitles(view).equals(expected));
    }

    /** Taps the map where the overlay's marker shows. */
    private static void tap(MapView view, String title) throws Exception {
        for (Marker m : markers(view)) {
            // The first marker whose overlay has this title is tapped. Its screen point comes from
            // the map's projection and is then raised two pixels.
            if (m.getExtraInfo() != null && title.equals(((MapOverlayEntity) m.getExtraInfo().getSerializable("extra")).getTitle())) {
                Point p = view.getMap().getProjection().toScreenLocation(m.getPosition());
                tapAt(view, p.x, p.y - 2);
                return;
            }
        }
        throw new AssertionError("no overlay " + title);
    }

    private static void tapAt(MapView view, float x, float y) {
        // A down and an up at one point, 50 ms apart with no move between them, so the map gets a
        // tap and not a drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Clicks the row of one of the selector's lists that shows the title. */
    private static void pick(TwoLevelLinear selector, String list, String title) throws Exception {
        // The named ListView is read from the selector; its adapter's items are filter entries,
        // matched on their title.
        ListView rows = field(selector, list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (title.equals(((IFilterEntitySelections) rows.getAdapter().getItem(i)).getFilterTitle())) {
                // Position and id are both the row index; the row view is passed as null.
                rows.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
