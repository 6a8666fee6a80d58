/*
 * Adapts one rental listing, a RentDetailEntity, to the share-detail contract so share text can be
 * assembled from it. Most house getters return a fragment ending in the full-width comma "，", so
 * the fragments can be concatenated directly. Fields that are empty or not positive yield "" and
 * drop out of the text. Price, area and community text is formatted through string resources, and
 * the page link is built from the listing uid. Fields this listing does not supply return "" or
 * null.
 */
package com.dalmevio.rentcustomer.ui.share.detail;

import android.content.Context;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.util.CommonUtils;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

public class HouseDetailShareImpl implements IShareDetail {

    /**
     * Both are set only by the constructor; the context field is what getValuationPrice formats
     * with, while the other methods use their Context argument.
     */
    private RentDetailEntity rentDetail;
    private Context context;

    public HouseDetailShareImpl(RentDetailEntity rentDetail, Context context) {
        this.rentDetail = rentDetail;
        this.context = context;
    }


    @Override
    public String getShareAppTitle(Context context) {
        return null;
    }

    @Override
    public String getUrl(Context context) {

        // Appends the listing uid as the uid query value of the mobile detail page; a null uid
        // becomes the text "null".
        return "http://m.rental.example/rent/detail?uid=" + rentDetail.getUid();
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
        // The title is taken from CommonUtils.getShareRandomTitle and does not read the listing.
        return CommonUtils.getShareRandomTitle();
    }


    @Override
    public String getShareHouseType(Context context) {
        // Joins the room and living-room counts: room 2 and living room 1 give "2室1厅，".
        return rentDetail.getRoom() + "室" + rentDetail.getLiving_room() + "厅，";
    }

    @Override
    public String getShareHouseRentArea(Context context) {
        // Unlike the price and community getters, rent area, rent type and district have no empty
        // check, so a null value is rendered as "null，".
        return rentDetail.getRentArea() + "，";
    }

    @Override
    public String getShareHouseRentType(Context context) {
        return rentDetail.getRentType() + "，";
    }

    @Override
    public String getShareHouseRentPrice(Context context) {
        // When IsNullOrEmpty.isEmpty reports the price empty the fragment is dropped; otherwise
        // "3500" gives "3500元/月，".
        return IsNullOrEmpty.isEmpty(rentDetail.getRent_price()) ? "" : rentDetail.getRent_price() + "元/月，";
    }

    @Override
    public String getShareHouseRentCommunityName(Context context) {
        return IsNullOrEmpty.isEmpty(rentDetail.getCommunity()) ? "" : rentDetail.getCommunity() + "，";
    }

    @Override
    public String getShareHouseRentCommunityArea(Context context) {
        return "";
    }

    @Override
    public String getShareHouseRentDistrict(Context context) {
        return rentDetail.getDistrict() + "，";
    }

    @Override
    public String getValuationPrice(Context context) {
        // The price must be non-empty and parse to a value above zero: "3500" is formatted into
        // share_item_erp_price plus "，", while "0" or "-20" gives "". A non-numeric price makes
        // parseDouble throw NumberFormatException out of this method.
        if (!IsNullOrEmpty.isEmpty(rentDetail.getRent_price()) && !(Double.parseDouble(rentDetail.getRent_price()) <= 0)) {
            return String.format(this.context.getString(R.string.share_item_erp_price), rentDetail.getRent_price()).concat("，");
        }
        return "";
    }

    @Override
    public String getAutoValuationPrice(Context context) {
        return "";
    }

    @Override
    public boolean isAutoPrice() {
        return false;
    }

    @Override
    public String getUniqueHouseInfo(Context context) {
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
        // Wraps the community name in share_item_community, resolved through the argument Context;
        // an empty name gives "".
        return IsNullOrEmpty.isEmpty(rentDetail.getCommunity()) ? "" : String.format(context.getString(R.string.share_item_community), rentDetail.getCommunity()).concat("，");
    }

    @Override
    public String getRomeInfo(Context context) {
        return "";
    }

    @Override
    public String getBuildingAreaInfo(Context context) {
        // Applies the same positive-number rule as the valuation price to rent_area and formats it
        // with unit_sqmeter_m2_: "85" yields that resource filled with 85 plus "，", and "0" yields
        // "". It reads getRent_area, a different getter from the getRentArea used in
        // getShareHouseRentArea.
        return !IsNullOrEmpty.isEmpty(rentDetail.getRent_area()) && !(Double.parseDouble(rentDetail.getRent_area()) <= 0) ? String.format(context.getString(R.string.unit_sqmeter_m2_), rentDetail.getRent_area()).concat("，") : "";
    }

    @Override
    public String getBuildingInfo(Context context) {
        return "";
    }
}
