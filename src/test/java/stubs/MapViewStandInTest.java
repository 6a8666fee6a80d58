package stubs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The map house job rests on taps reaching the marker or the map, and on moves being reported. */
@RunWith(RobolectricTestRunner.class)
public class MapViewStandInTest {
    private final List<String> reports = new ArrayList<String>();

    @Test
    public void tapsAndMovesReachTheListeners() {
        MapView mapView = new MapView(RuntimeEnvironment.getApplication());
        mapView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 400, 600);
        assertEquals(ZoomControls.class, mapView.getChildAt(0).getClass());
        final BaiduMap map = mapView.getMap();
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(39.915, 116.404), 13));
        Bundle extra = new Bundle();
        extra.putString("extra", "community 1");
        LatLng community = new LatLng(39.93, 116.42);
        map.addOverlay(new MarkerOptions().position(community).extraInfo(extra)
                .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888))));
        map.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                reports.add(marker.getExtraInfo().getString("extra"));
                return true;
            }
        });
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                reports.add("map");
            }

            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                return false;
            }
        });
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                reports.add("moved to " + status.zoom);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        Point p = map.getProjection().toScreenLocation(community);
        tap(mapView, p.x + 15, p.y - 5);
        tap(mapView, p.x, p.y + 30);
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(community, 14));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("[moved to 13.0, community 1, map, moved to 14.0]", reports.toString());
        assertEquals(community, map.getMapStatus().target);
        Point center = map.getProjection().toScreenLocation(community);
        assertEquals(new Point(200, 300), center);
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
