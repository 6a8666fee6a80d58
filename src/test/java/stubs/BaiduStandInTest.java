package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules the map jobs rest on: distances, the nearby search, geocoding, the fix's address. */
@RunWith(RobolectricTestRunner.class)
public class BaiduStandInTest {
    private static final LatLng TIANANMEN = new LatLng(39.915, 116.404);

    @After
    public void clearSetting() {
        System.clearProperty(LocationClient.SETTING);
    }

    @Test
    public void distanceIsGreatCircle() {
        assertEquals(111195, DistanceUtil.getDistance(new LatLng(0, 0), new LatLng(0, 1)), 1);
        assertEquals(1068188, DistanceUtil.getDistance(TIANANMEN, new LatLng(31.236, 121.480)), 10);
    }

    @Test
    public void nearbySearchKeepsTheRadiusNearestFirstWithinAPage() {
        final List<PoiResult> results = new ArrayList<PoiResult>();
        PoiSearch search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                results.add(result);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }
        });
        search.searchNearby(new PoiNearbySearchOption().location(TIANANMEN).keyword("地铁").radius(1000).pageCapacity(10));
        search.searchNearby(new PoiNearbySearchOption().location(TIANANMEN).keyword("地铁").radius(1000).pageCapacity(2));
        search.searchNearby(new PoiNearbySearchOption().location(TIANANMEN).keyword("地铁").radius(300).pageCapacity(10));
        assertEquals(0, results.size());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[天安门东站, 天安门西站, 前门站]", names(results.get(0).getAllPoi()));
        assertEquals("[天安门东站, 天安门西站]", names(results.get(1).getAllPoi()));
        assertEquals("[]", names(results.get(2).getAllPoi()));
        assertEquals(SearchResult.ERRORNO.RESULT_NOT_FOUND, results.get(2).error);
    }

    @Test
    public void geocodeFindsTheMostPreciseNamedPlaceInTheCity() {
        final List<GeoCodeResult> results = new ArrayList<GeoCodeResult>();
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                results.add(result);
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            }
        });
        geoCoder.geocode(new GeoCodeOption().city("北京").address("朝阳 望京 望京新城"));
        geoCoder.geocode(new GeoCodeOption().city("北京").address("朝阳  null"));
        geoCoder.geocode(new GeoCodeOption().city("上海").address("浦东  null"));
        geoCoder.geocode(new GeoCodeOption().city("上海").address("朝阳 望京 望京新城"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new LatLng(40.001, 116.470), results.get(0).getLocation());
        assertEquals(new LatLng(39.921, 116.443), results.get(1).getLocation());
        assertEquals(new LatLng(31.221, 121.544), results.get(2).getLocation());
        assertEquals(SearchResult.ERRORNO.RESULT_NOT_FOUND, results.get(3).error);
        assertNull(results.get(3).getLocation());
    }

    @Test
    public void fixComesFromTheSettingWithTheNearestDistrictAsItsAddress() {
        System.setProperty(LocationClient.SETTING, "39.93,116.46,25");
        final List<BDLocation> fixes = new ArrayList<BDLocation>();
        LocationClient client = new LocationClient(RuntimeEnvironment.getApplication());
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                fixes.add(location);
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.requestLocation();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, fixes.size());

        client.start();
        client.requestLocation();
        shadowOf(Looper.getMainLooper()).idle();
        System.setProperty(LocationClient.SETTING, "none");
        client.requestLocation();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(BDLocation.TypeNetWorkLocation, fixes.get(0).getLocType());
        assertEquals(39.93, fixes.get(0).getLatitude(), 0);
        assertEquals("北京市", fixes.get(0).getCity());
        assertEquals("朝阳区", fixes.get(0).getDistrict());
        assertEquals(BDLocation.TypeServerError, fixes.get(1).getLocType());
    }

    private static String names(List<PoiInfo> pois) {
        List<String> names = new ArrayList<String>();
        for (PoiInfo poi : pois) {
            names.add(poi.name);
        }
        return names.toString();
    }
}
