// Stand-in for the Baidu search SDK's PoiInfo, written from the app's calls: one place found.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String postCode;
    public LatLng location;
}
