// Stand-in for the Baidu map SDK's MapPoi (a labelled place on the base map), written from the
// app's calls. The stand-in map draws no base-map labels, so none is ever handed out.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
