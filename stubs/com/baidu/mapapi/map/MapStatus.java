// Stand-in for the Baidu map SDK's MapStatus, written from the app's calls: the map's centre and
// zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    /** NaN in a status built without a zoom: applying it keeps the map's zoom. */
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private float zoom = Float.NaN;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Fields left unset stay as the map has them when the status is applied. */
        public MapStatus build() {
            return new MapStatus(null, zoom);
        }
    }
}
