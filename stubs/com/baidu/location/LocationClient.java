// Stand-in for the Baidu location SDK's LocationClient (a device: positioning is not rebuilt),
// written from the app's calls. The fix comes from the Java system property "stubs.location",
// "latitude,longitude[,radius in meters]" in bd09ll (default "39.915,116.404,30", central Beijing,
// this machine's test position); "none" gives failed fixes. requestLocation on a started client
// hands one fix to the registered listeners on the main looper; a scan span of 1000 ms or more
// also repeats it at that interval until stop. When the option asks for the address, it is filled
// in from the nearest district among the stubs' places (core/places.tsv in the search stand-in).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String SETTING = "stubs.location";
    static final String DEFAULT_FIX = "39.915,116.404,30";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = fix(option);
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            if (started && option.scanSpan >= 1000) {
                deliver.run();
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            if (option.scanSpan >= 1000) {
                handler.postDelayed(repeat, option.scanSpan);
            }
        }
    }

    /** Ignored before start, as the app's calls expect. */
    public void requestLocation() {
        if (started) {
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
        handler.removeCallbacks(repeat);
    }

    static BDLocation fix(LocationClientOption option) {
        BDLocation location = new BDLocation();
        String[] parts = System.getProperty(SETTING, DEFAULT_FIX).split(",");
        if (parts.length < 2) {
            location.locType = BDLocation.TypeServerError;
            return location;
        }
        location.locType = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        location.radius = parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 0;
        if (option.isNeedAddress) {
            LatLng here = new LatLng(location.latitude, location.longitude);
            PlaceTable.Place nearest = null;
            for (PlaceTable.Place place : PlaceTable.all()) {
                if ("区县".equals(place.kind) && (nearest == null
                        || DistanceUtil.getDistance(here, place.location) < DistanceUtil.getDistance(here, nearest.location))) {
                    nearest = place;
                }
            }
            if (nearest != null) {
                location.city = nearest.city;
                location.district = nearest.district;
                location.addrStr = nearest.address;
            }
        }
        return location;
    }
}
