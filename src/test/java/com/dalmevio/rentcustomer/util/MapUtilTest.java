package com.dalmevio.rentcustomer.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The map screen's overlay level per zoom, each level at its upper bound. */
public class MapUtilTest {
    @Test
    public void zoomPicksTheOverlayLevel() {
        assertEquals("city", MapUtil.getTypeFromZoom(9));
        assertEquals("district", MapUtil.getTypeFromZoom(12));
        assertEquals("biz_area", MapUtil.getTypeFromZoom(13));
        assertEquals("community", MapUtil.getTypeFromZoom(13.5f));
    }
}
