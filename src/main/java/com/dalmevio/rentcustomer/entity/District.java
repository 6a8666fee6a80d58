/*
 * Represents a district as one node of a filter tree: it exposes its business areas as children
 * through getChildList and turns itself into a single SelectionEntity via warpEntity, keyed by
 * district_id. Latitude and longitude are only set through their setters; the three-argument
 * constructor leaves them null.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class District implements IFilterEntitySelections, Serializable {
    /**
     * Child business areas; getChildList needs this to be non-null, since the for-each loop over a
     * null list throws NullPointerException.
     */
    private List<BizArea> biz_area;
    private String district;
    private String district_id;
    private String latitude;
    private String longitude;

    public District() {
    }

    public District(String district, String district_id, List<BizArea> biz_ids) {
        this.district = district;
        this.district_id = district_id;
        this.biz_area = biz_ids;
    }

    public List<BizArea> getBiz_area() {
        return biz_area;
    }

    @Override
    public List<IFilterEntitySelections> getChildList() {
        // Copies into a fresh list in the same order, so callers can add or remove entries without
        // changing biz_area.
        List<IFilterEntitySelections> result = new ArrayList<IFilterEntitySelections>();
        List<BizArea> listTemp = this.getBiz_area();
        for (BizArea temp : listTemp) {
            result.add(temp);
        }
        return result;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrict_id() {
        return district_id;
    }

    @Override
    public String getFilterTitle() {
        return district;
    }

    @Override
    public EFilterType getFilterType() {
        return EFilterType.DISTRICT;
    }

    /**
     * Always -1 because setIcon discards its argument.
     */
    @Override
    public int getIcon() {
        return -1;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public boolean isCustomEntity() {
        return false;
    }

    public void setBiz_area(List<BizArea> biz_id) {
        this.biz_area = biz_id;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    @Override
    public void setIcon(int icon) {
        // nothing to do
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public SelectionEntity[] warpEntity() {
        // The title is the district name, the key comes from EFilterType.DISTRICT.getQuery() and
        // the value is district_id; the result is always a one-element array.
        SelectionEntity result = new SelectionEntity(district,
                EFilterType.DISTRICT.getQuery(), district_id);
        return new SelectionEntity[]{result};
    }

}
