// Stand-in for the Baidu search SDK's PoiSearch (a server search that can't be had here), written
// from the app's calls: a nearby search over the places shipped with the stubs (core/places.tsv).
// It keeps the places of the keyword's category, or whose name holds the keyword, within the
// radius of the point, nearest first, at most a page of them, and hands the result to the listener
// on the main looper, as the SDK answers asynchronously.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchNearby(PoiNearbySearchOption option) {
        final PoiResult result = new PoiResult(nearby(option));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    static List<PoiInfo> nearby(final PoiNearbySearchOption option) {
        List<PlaceTable.Place> found = new ArrayList<PlaceTable.Place>();
        String keyword = option.keyword == null ? "" : option.keyword;
        for (PlaceTable.Place place : PlaceTable.all()) {
            if ((place.kind.equals(keyword) || place.name.contains(keyword))
                    && DistanceUtil.getDistance(option.location, place.location) <= option.radius) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<PlaceTable.Place>() {
            @Override
            public int compare(PlaceTable.Place a, PlaceTable.Place b) {
                return Double.compare(DistanceUtil.getDistance(option.location, a.location),
                        DistanceUtil.getDistance(option.location, b.location));
            }
        });
        List<PoiInfo> pois = new ArrayList<PoiInfo>();
        for (int i = 0; i < found.size() && i < option.pageCapacity; i++) {
            PlaceTable.Place place = found.get(i);
            PoiInfo info = new PoiInfo();
            info.name = place.name;
            info.address = place.address;
            info.postCode = place.postCode;
            info.location = place.location;
            pois.add(info);
        }
        return pois;
    }
}
