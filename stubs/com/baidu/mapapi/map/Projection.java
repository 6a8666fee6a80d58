// Stand-in for the Baidu map SDK's Projection, written from the app's calls: converts between
// screen pixels of the MapView and coordinates, by the spherical Mercator projection with a world
// 256 * 2^zoom pixels wide, centred on the map's target.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Rotation and tilt are ignored, although the SDK's MapStatus carries them and its projection
 * accounts for them. Here the map is always north-up and flat.
 */
public final class Projection {
    private static final double MAX_LATITUDE = 85.05112878;

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double size) {
        return (longitude + 180) / 360 * size;
    }

    static double worldY(double latitude, double size) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * size;
    }

    static LatLng fromWorld(double x, double y, double size) {
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, longitude);
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize(status.zoom);
        double x = worldX(status.target.longitude, size) + point.x - width / 2.0;
        double y = worldY(status.target.latitude, size) + point.y - height / 2.0;
        return fromWorld(x, y, size);
    }

    public Point toScreenLocation(LatLng latLng) {
        double size = worldSize(status.zoom);
        double x = worldX(latLng.longitude, size) - worldX(status.target.longitude, size) + width / 2.0;
        double y = worldY(latLng.latitude, size) - worldY(status.target.latitude, size) + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }
}
