// Stand-in for the Baidu map SDK's BaiduMap (the map renderer is not rebuilt), written from the
// app's calls: keeps the markers added, the map status (centre, zoom) and the listeners set, and
// fires them as the map is driven: status changes from setMapStatus / animateMapStatus / drags /
// zoom buttons, marker and map clicks from taps on the MapView.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    static final long ANIMATION_MILLIS = 300;
    private static final long FRAME_MILLIS = 16;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new ArrayList<Marker>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private OnMapStatusChangeListener statusListener;
    private OnMapTouchListener touchListener;
    private OnMapClickListener clickListener;
    private OnMarkerClickListener markerClickListener;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    private boolean destroyed;

    private MapStatus animationFrom;
    private MapStatus animationTo;
    private long animationStart;
    private boolean animating;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            float t = Math.min(1f, (SystemClock.uptimeMillis() - animationStart) / (float) ANIMATION_MILLIS);
            status = t >= 1f ? animationTo : interpolate(animationFrom, animationTo, t);
            view.invalidate();
            fireChange(status);
            if (t < 1f) {
                handler.postDelayed(this, FRAME_MILLIS);
            } else {
                animating = false;
                fireFinish(status);
            }
        }
    };

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    /**
     * Applies the update at once; the start, change and finish callbacks follow on the main
     * looper, as the renderer would report them after its next frame.
     */
    public void setMapStatus(MapStatusUpdate update) {
        final boolean wasAnimating = cancelAnimation();
        status = update.applyTo(status);
        view.invalidate();
        final MapStatus applied = status;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!wasAnimating) {
                    fireStart(applied);
                }
                fireChange(applied);
                fireFinish(applied);
            }
        });
    }

    /**
     * Moves to the updated status over ANIMATION_MILLIS, reporting each frame; a new animation
     * takes over from wherever a running one has got to, with a single start and finish.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        if (destroyed) {
            return;
        }
        handler.removeCallbacks(frame);
        if (!animating) {
            animating = true;
            fireStart(status);
        }
        animationFrom = status;
        animationTo = update.applyTo(status);
        animationStart = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    /** Stops a running animation where it is; true when one was running (its start was fired). */
    private boolean cancelAnimation() {
        handler.removeCallbacks(frame);
        boolean was = animating;
        animating = false;
        return was;
    }

    private static MapStatus interpolate(MapStatus from, MapStatus to, float t) {
        double lat = from.target.latitude + (to.target.latitude - from.target.latitude) * t;
        double lng = from.target.longitude + (to.target.longitude - from.target.longitude) * t;
        return new MapStatus(new LatLng(lat, lng), from.zoom + (to.zoom - from.zoom) * t);
    }

    void zoomBy(float delta) {
        animateMapStatus(new MapStatusUpdate(null, status.zoom + delta));
    }

    /** A drag or pinch on the view: start, then one change per move, then finish. */
    void gestureStart() {
        if (!cancelAnimation()) {
            fireStart(status);
        }
    }

    void gestureMove(float dx, float dy, float zoomDelta) {
        double size = Projection.worldSize(status.zoom);
        double x = Projection.worldX(status.target.longitude, size) - dx;
        double y = Projection.worldY(status.target.latitude, size) - dy;
        LatLng target = Projection.fromWorld(x, y, size);
        status = new MapStatusUpdate(target, status.zoom + zoomDelta).applyTo(status);
        view.invalidate();
        fireChange(status);
    }

    void gestureFinish() {
        fireFinish(status);
    }

    void touched(MotionEvent event) {
        if (touchListener != null && !destroyed) {
            touchListener.onTouch(event);
        }
    }

    /**
     * A tap goes to the topmost marker whose icon it hits; when no marker listener consumes it,
     * it is a click on the map at that point.
     */
    void tap(float x, float y) {
        if (destroyed) {
            return;
        }
        Marker hit = view.markerAt(x, y);
        if (hit != null && markerClickListener != null && markerClickListener.onMarkerClick(hit)) {
            return;
        }
        if (clickListener != null) {
            clickListener.onMapClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    void destroy() {
        destroyed = true;
        cancelAnimation();
        handler.removeCallbacksAndMessages(null);
    }

    private void fireStart(MapStatus s) {
        if (statusListener != null && !destroyed) {
            statusListener.onMapStatusChangeStart(s);
        }
    }

    private void fireChange(MapStatus s) {
        if (statusListener != null && !destroyed) {
            statusListener.onMapStatusChange(s);
        }
    }

    private void fireFinish(MapStatus s) {
        if (statusListener != null && !destroyed) {
            statusListener.onMapStatusChangeFinish(s);
        }
    }
}
