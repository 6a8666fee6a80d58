package com.dalmevio.rentcustomer.util;

import static org.junit.Assert.assertEquals;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dalmevio.rentcustomer.entity.map.PoiEntity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The map screen's overlay level per zoom, and the nearby list's entries. */
public class MapUtilTest {
    @Test
    public void zoomPicksTheOverlayLevel() {
        assertEquals("city", MapUtil.getTypeFromZoom(9));
        assertEquals("district", MapUtil.getTypeFromZoom(10));
        assertEquals("district", MapUtil.getTypeFromZoom(12));
        assertEquals("biz_area", MapUtil.getTypeFromZoom(12.5f));
        assertEquals("biz_area", MapUtil.getTypeFromZoom(13));
        assertEquals("community", MapUtil.getTypeFromZoom(13.5f));
        assertEquals("community", MapUtil.getTypeFromZoom(14));
    }

    @Test
    public void poisBecomeEntriesWithTheirDistanceInWholeMeters() {
        PoiInfo station = new PoiInfo();
        station.name = "天安门东站";
        station.address = "地铁1号线";
        station.location = new LatLng(39.9140, 116.4085);
        List<PoiEntity> entries = MapUtil.wrapPoi(Arrays.asList(station), new LatLng(39.915, 116.404));
        assertEquals(1, entries.size());
        assertEquals("天安门东站", entries.get(0).getTitle());
        assertEquals("地铁1号线", entries.get(0).getDetail());
        assertEquals(400, entries.get(0).getDistance());
    }
}
