// Stand-in for the Baidu search SDK's GeoCoder (a server lookup that can't be had here), written
// from the app's calls: finds an address's coordinates in the places shipped with the stubs
// (core/places.tsv) and hands the result to the listener on the main looper, as the SDK answers
// asynchronously.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult(find(option.city, option.address));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The place in the city whose name occurs in the address, the longest name winning as the
     * most precise ("朝阳 望京 望京新城" finds the community, not the district); null if none.
     */
    static LatLng find(String city, String address) {
        if (address == null) {
            return null;
        }
        String bareCity = PlaceTable.bareCity(city);
        PlaceTable.Place best = null;
        for (PlaceTable.Place place : PlaceTable.all()) {
            if (bareCity != null && !bareCity.isEmpty() && !bareCity.equals(PlaceTable.bareCity(place.city))) {
                continue;
            }
            if (mentions(address, place) && (best == null || place.name.length() > best.name.length())) {
                best = place;
            }
        }
        return best == null ? null : best.location;
    }

    /** A district may be named with or without its 新区/区/县 suffix. */
    private static boolean mentions(String address, PlaceTable.Place place) {
        String name = place.name;
        if (address.contains(name)) {
            return true;
        }
        for (String suffix : new String[]{"新区", "区", "县"}) {
            if (name.length() > suffix.length() + 1 && name.endsWith(suffix)) {
                return address.contains(name.substring(0, name.length() - suffix.length()));
            }
        }
        return false;
    }
}
