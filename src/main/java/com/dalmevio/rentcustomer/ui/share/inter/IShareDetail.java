package com.dalmevio.rentcustomer.ui.share.inter;

import android.content.Context;

/**
 * Supplies the text fragments that make up a share message. The first group serves app sharing,
 * the second serves house sharing. An implementation returns "" or null for fields it does not
 * use.
 */
public interface IShareDetail {


    /******APP分享相关******/
    String getShareAppTitle(Context context);

    String getUrl(Context context);

    String getShareAppContext(Context context);

    String getImgUrl();

    /******HOUSE分享相关******/

    /**
     * 分享标题
     *
     * @param context 上下文
     * @return 字符串
     */
    String getShareHouseTitle(Context context);

    /**
     * 分享户型
     *
     * @param context 上下文
     * @return 字符串
     */
    String getShareHouseType(Context context);

    /**
     * 分享面积
     *
     * @param context 上下文
     * @return 字符串
     */
    String getShareHouseRentArea(Context context);

    //分享楼租赁方式
    String getShareHouseRentType(Context context);

    //分享租金
    String getShareHouseRentPrice(Context context);

    /**
     * 分享小区后精简标签
     *
     * @param context 上下文
     * @return 字符串
     */
    String getShareHouseRentCommunityName(Context context);

    //分享小区面积
    String getShareHouseRentCommunityArea(Context context);

    //分享区域
    String getShareHouseRentDistrict(Context context);

    //获得二手房Valuation Price
    String getValuationPrice(Context context);

    //获得自动估价的Valuation Price
    String getAutoValuationPrice(Context context);

    /**
     * Tells the caller which valuation getter applies.
     */
    boolean isAutoPrice();

    /**
     * 独立产权，满5年，是否是高层等信息
     *
     * @param context 上下文
     * @return 字符串
     */
    String getUniqueHouseInfo(Context context);

    String getTowardsInfo(Context context);

    String getCarportCountInfo(Context context);

    String getDecorationInfo(Context context);

    String getFiveYearsInfo(Context context);

    String getCommunityInfo(Context context);

    String getRomeInfo(Context context);

    String getBuildingAreaInfo(Context context);

    String getBuildingInfo(Context context);

}
