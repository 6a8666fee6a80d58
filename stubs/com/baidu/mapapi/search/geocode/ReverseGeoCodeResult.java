// Stand-in for the Baidu search SDK's ReverseGeoCodeResult, written from the app's calls. The app
// handles it but never asks for a reverse geocode, so the stand-in never produces one.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String city;
        public String district;
    }

    private List<PoiInfo> poiList;
    private AddressComponent addressDetail;

    private ReverseGeoCodeResult() {
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
