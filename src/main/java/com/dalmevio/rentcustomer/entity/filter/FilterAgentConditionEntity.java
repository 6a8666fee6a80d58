/*
 * Collects search choices (city, district, business area, coordinates, keyword and a recommend
 * flag) and turns them into request parameters or display text. The set*Entity methods copy ids
 * and names from City, District and BizArea objects, and getCityEntity builds a City back.
 * formatParams sends only the filled fields, and getDistrictText joins the chosen place names.
 * Nothing is validated on set.
 */
package com.dalmevio.rentcustomer.entity.filter;

import android.content.Context;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 筛选条件
 */
public class FilterAgentConditionEntity implements Serializable {


    /**
     * city_id stays a string even when it comes from a City, where setCityEntity converts the id
     * by concatenation.
     */
    private String city_id;
    private String city_name;
    private String district_id;
    private String district_name;
    private String biz_area_id;
    private String biz_area_name;

    private String latitude;
    private String longitude;
    /**
     * 是否当前一级城市
     */
    private boolean currentCity = false;
    //搜索关键字
    private String keyword;

    //是否推荐

    private String is_recommend;

    /**
     * 添加key/value
     *
     * @param params
     * @param key
     * @param value
     */
    private void addParam(ArrayList<BasicNameValuePair> params, String key, String value) {
        // The pair is added only when IsNullOrEmpty.isEmpty rejects the value, so unset fields
        // never appear as keys.
        if (!IsNullOrEmpty.isEmpty(value)) {
            params.add(new BasicNameValuePair(key, value));
        }
    }

    /**
     * 转换成网络参数
     *
     * @return NameValuePair[]
     */
    public NameValuePair[] formatParams() {
        // Parameters go out in a fixed order: keyword, latitude, longitude, city_id, is_recommend,
        // district_id, biz_area_id. With only city_id and latitude set, the result holds two
        // pairs, latitude then city_id.
        ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        addParam(params, "keyword", keyword);
        addParam(params, "latitude", latitude);
        addParam(params, "longitude", longitude);
        addParam(params, "city_id", city_id);
        addParam(params, "is_recommend",is_recommend);
        // District and business-area ids must pass isEmptyZero here as well as the isEmpty test
        // inside addParam.
        if (!IsNullOrEmpty.isEmptyZero(district_id)) {
            addParam(params, "district_id", district_id);
        }
        if (!IsNullOrEmpty.isEmptyZero(biz_area_id)) {
            addParam(params, "biz_area_id", biz_area_id);
        }
        BasicNameValuePair[] arrays = new BasicNameValuePair[params.size()];
        params.toArray(arrays);
        return arrays;
    }

    public String getBiz_area_id() {
        return biz_area_id;
    }

    public String getBiz_area_name() {
        return biz_area_name;
    }

    /**
     * 转换一级城市
     *
     * @return City
     */
    public City getCityEntity() {
        // A new City is built from name and id with the currentCity flag copied, so changes to it
        // do not reach this entity.
        City city = new City(getCity_name(), getCity_id());
        city.setCurrentCity(isCurrentCity());
        return city;
    }


    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrictText(Context context) {
        String text;
        // Uses the city name alone when no district is chosen or the district name equals the
        // R.string.buxian text.
        if (IsNullOrEmpty.isEmpty(getDistrict_name()) || getDistrict_name().equals(context.getString(R.string.buxian))) {
            text = getCity_name();
        } else {
            StringBuffer sb = new StringBuffer();
            // City "A", district "B" and area "C" give "A-B-C"; with the area empty or equal to
            // the buxian text, the result is "A-B".
            sb.append(getCity_name() + "-" + getDistrict_name());
            if (IsNullOrEmpty.isEmpty(getBiz_area_name()) || getBiz_area_name().equals(context.getString(R.string.buxian))) {
                text = sb.toString();
            } else {
                sb.append("-" + getBiz_area_name());
                text = sb.toString();
            }
        }
        return text;
    }


    public String getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public boolean isCurrentCity() {
        return currentCity;
    }

    public void setBizAreaEntity(BizArea bizArea) {
        setBiz_area_id(bizArea.getBiz_area_id());
        setBiz_area_name(bizArea.getBiz_area());
    }

    public void setBiz_area_id(String biz_area_id) {
        this.biz_area_id = biz_area_id;
    }

    public void setBiz_area_name(String biz_area_name) {
        this.biz_area_name = biz_area_name;
    }

    /**
     * Only the city fields change; district and area ids and names set earlier stay as they were.
     */
    public void setCityEntity(City city) {
        // Prefixing "" turns whatever getId returns into its string form, so an id of 12 is stored
        // as "12".
        setCity_id("" + city.getId());
        setCity_name(city.getName());
        setCurrentCity(city.isCurrentCity());
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCurrentCity(boolean currentCity) {
        this.currentCity = currentCity;
    }

    public void setDistrictEntity(District district) {
        setDistrict_id(district.getDistrict_id());
        setDistrict_name(district.getDistrict());
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // Lists only place ids and names; coordinates, keyword, recommend flag and currentCity are
        // left out.
        return "FilterAgentConditionEntity{" +
                "city_id='" + city_id + '\'' +
                ", city_name='" + city_name + '\'' +
                ", district_id='" + district_id + '\'' +
                ", district_name='" + district_name + '\'' +
                ", biz_area_id='" + biz_area_id + '\'' +
                ", biz_area_name='" + biz_area_name + '\'' +
                '}';
    }


    public FilterAgentConditionEntity updateEntity(FilterConditionEntity old) {
        return this;
    }

}
