package com.dalmevio.rentcustomer.entity.map;

import com.dalmevio.rentcustomer.entity.CommunityMapEntity;

/**
 * A marker on the house map: a city, district, business area or community, with its rent house
 * count. Only the field of its own level (and those above it) is set, which tells the levels
 * apart.
 */
public class MapOverlayEntity extends CommunityMapEntity {

    public void setCommunity_id(String community_id) {
        setCommunity_id(Integer.parseInt(community_id));
    }
}
