package com.dalmevio.rentcustomer.entity.map;

import java.util.List;

/**
 * One category of places near a house (bus, subway, schools...) and the places found.
 */
public class NearbyEntity {

    private String name;
    private List<PoiEntity> infos;

    public NearbyEntity(String name, List<PoiEntity> infos) {
        this.name = name;
        this.infos = infos;
    }

    public String getName() {
        return name;
    }

    public List<PoiEntity> getInfos() {
        return infos;
    }
}
