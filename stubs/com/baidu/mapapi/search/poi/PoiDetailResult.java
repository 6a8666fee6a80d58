// Stand-in for the Baidu search SDK's PoiDetailResult, written from the app's calls. The app asks
// for no place details, so the stand-in never produces one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    private PoiDetailResult() {
    }
}
