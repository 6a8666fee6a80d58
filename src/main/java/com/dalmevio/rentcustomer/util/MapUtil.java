package com.dalmevio.rentcustomer.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dalmevio.rentcustomer.entity.map.PoiEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图工具: marker images drawn from views, the overlay level shown at a zoom, and search results
 * turned into the nearby list's entries.
 */
public class MapUtil {

    /**
     * Draws a view that is not on screen (a marker layout) into a bitmap of its natural size.
     */
    public static Bitmap getViewBitmap(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The overlay level for a zoom: above 13 communities, above 12 biz areas, above 9 districts,
     * else cities. Each level's lowest zoom belongs to the coarser level, so 13 (where the map starts
     * at biz areas) gives "biz_area" and 14 "community", 12.5 (a district's biz areas) "biz_area",
     * and 10 (a city's districts) "district".
     */
    public static String getTypeFromZoom(float zoom) {
        if (zoom > 13) {
            return "community";
        } else if (zoom > 12) {
            return "biz_area";
        } else if (zoom > 9) {
            return "district";
        }
        return "city";
    }

    /**
     * One entry per place, in the search's order: its name, its address and its distance from
     * center in whole meters.
     */
    public static List<PoiEntity> wrapPoi(List<PoiInfo> pois, LatLng center) {
        List<PoiEntity> entities = new ArrayList<PoiEntity>();
        for (PoiInfo info : pois) {
            entities.add(new PoiEntity(info.name, info.address,
                    (int) Math.round(DistanceUtil.getDistance(center, info.location))));
        }
        return entities;
    }
}
