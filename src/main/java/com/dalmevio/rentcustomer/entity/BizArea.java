/*
 * Describes one business area for the filter UI: a name, an id, an optional query key and optional
 * coordinates. Through IFilterEntitySelections it reports the DISTRICT filter type, no children
 * and no icon. warpEntity turns it into selection entries, and whether query is set decides their
 * shape. The choice of constructor therefore decides both isNear and what warpEntity produces.
 */
package com.dalmevio.rentcustomer.entity;

import android.text.TextUtils;

import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.orm.dsl.Ignore;

import java.io.Serializable;
import java.util.List;

/**
 * 商圈信息
 */
public class BizArea implements IFilterEntitySelections, Serializable {

    private String bizArea;
    private String bizAreaId;
    /**
     * Only the three-argument string constructor sets this. A non-empty value makes isNear true
     * and collapses warpEntity to a single entry.
     */
    @Ignore
    private String query;

    private String latitude;
    private String longitude;

    /**
     * True only when query is non-empty. Both null and "" count as not near.
     */
    public boolean isNear() {
        return !TextUtils.isEmpty(query);
    }

    public BizArea() {
        super();
    }

    public BizArea(String bizArea, String query, String bizAreaId) {
        // Delegates name and id to the two-argument constructor, then adds the query.
        this(bizArea, bizAreaId);
        this.query = query;
    }

    public BizArea(String bizArea, String bizAreaId) {
        super();
        this.bizArea = bizArea;
        this.bizAreaId = bizAreaId;
    }

    /**
     * Leaves query null, so isNear is false and warpEntity also emits a position entry from these
     * coordinates.
     */
    public BizArea(String bizArea, String bizAreaId, String latitude, String longitude) {
        this.bizArea = bizArea;
        this.bizAreaId = bizAreaId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getBiz_area() {
        return bizArea;
    }

    public String getBiz_area_id() {
        return bizAreaId;
    }

    @Override
    public List<IFilterEntitySelections> getChildList() {
        //bizarea没有子集合
        return null;
    }

    @Override
    public String getFilterTitle() {
        return bizArea;
    }

    @Override
    public EFilterType getFilterType() {
        // Reports DISTRICT even though warpEntity keys its main entry with the BIZ_AREA query.
        return EFilterType.DISTRICT;
    }

    @Override
    public int getIcon() {
        // -1 means no icon, and setIcon ignores its argument, so this never changes.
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

    public void setBiz_area(String biz_area) {
        this.bizArea = biz_area;
    }

    public void setBiz_area_id(String biz_area_id) {
        this.bizAreaId = biz_area_id;
    }

    @Override
    public void setIcon(int icon) {

    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return bizArea;
    }

    @Override
    public SelectionEntity[] warpEntity() {
        // With an empty query this returns two entries: the area under the BIZ_AREA key with its
        // id, and an unnamed "position" entry whose value is the coordinates joined by a comma.
        // For example, "39.9" and "116.4" give "39.9,116.4". Unset coordinates give the text
        // "null,null". With a query set, it returns one entry that uses the query as its key.
        return TextUtils.isEmpty(query) ? new SelectionEntity[]{new SelectionEntity(bizArea, EFilterType.BIZ_AREA.getQuery(),
                bizAreaId), new SelectionEntity("", "position", latitude + "," + longitude)} : new SelectionEntity[]{new SelectionEntity(bizArea,
                query, bizAreaId)};
    }

}
