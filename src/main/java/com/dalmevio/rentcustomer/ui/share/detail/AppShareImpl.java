/*
 * Supplies share content for sharing the app itself rather than a listing: the link comes from the
 * share_app_url string resource, and the descriptive text from share_app_content, returned through
 * getValuationPrice. The title, app-content and house-field getters return null, while getImgUrl
 * and the detail-info getters return empty strings. isAutoPrice is false, so a caller reading this
 * object sees null or "" for every field other than those two resources.
 */
package com.dalmevio.rentcustomer.ui.share.detail;

import android.content.Context;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;

public class AppShareImpl implements IShareDetail{
    @Override
    public String getShareAppTitle(Context context) {
        // Null here, not "": a caller that concatenates this value would get the text "null".
        return null;
    }

    @Override
    public String getUrl(Context context) {
        // Resolved through the passed Context on each call, so the link follows that context's
        // resource configuration, such as its locale.
        return context.getString(R.string.share_app_url);
    }

    @Override
    public String getShareAppContext(Context context) {
        return null;
    }

    @Override
    public String getImgUrl() {
        return "";
    }

    @Override
    public String getShareHouseTitle(Context context) {
        return null;
    }

    @Override
    public String getShareHouseType(Context context) {
        return null;
    }

    @Override
    public String getShareHouseRentArea(Context context) {
        return null;
    }

    @Override
    public String getShareHouseRentType(Context context) {
        return null;
    }

    @Override
    public String getShareHouseRentPrice(Context context) {
        return null;
    }

    @Override
    public String getShareHouseRentCommunityName(Context context) {
        return null;
    }

    @Override
    public String getShareHouseRentCommunityArea(Context context) {
        return null;
    }

    @Override
    public String getShareHouseRentDistrict(Context context) {
        return null;
    }

    @Override
    public String getValuationPrice(Context context) {
        // The app's share text is delivered through the valuation-price getter, the only text
        // getter here besides getUrl that returns content.
        return context.getString(R.string.share_app_content);
    }

    @Override
    public String getAutoValuationPrice(Context context) {
        return null;
    }

    @Override
    public boolean isAutoPrice() {
        // False, and getAutoValuationPrice returns null as well, so this object offers no
        // automatic valuation.
        return false;
    }

    @Override
    public String getUniqueHouseInfo(Context context) {
        // Each detail-info getter from here to the end returns an empty string, which adds no
        // characters when joined into composed text.
        return "";
    }

    @Override
    public String getTowardsInfo(Context context) {
        return "";
    }

    @Override
    public String getCarportCountInfo(Context context) {
        return "";
    }

    @Override
    public String getDecorationInfo(Context context) {
        return "";
    }

    @Override
    public String getFiveYearsInfo(Context context) {
        return "";
    }

    @Override
    public String getCommunityInfo(Context context) {
        return "";
    }

    @Override
    public String getRomeInfo(Context context) {
        return "";
    }

    @Override
    public String getBuildingAreaInfo(Context context) {
        return "";
    }

    @Override
    public String getBuildingInfo(Context context) {
        return "";
    }
}
