/*
 * Binds the seventeen view references of a rent-house list row's holder from a row layout and
 * clears them again. inject looks up each resource id inside the given source through the
 * ButterKnife finder and casts the result to the field's widget type. reset sets every one of
 * those fields back to null. ButterKnife.inject, called from the holder's constructor, finds this
 * class by its name and runs inject, so every id listed here has to exist in
 * item_rent_house_adapter.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MyRentHouseAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required: if an id is not found under source, the finder fails with an error
   * quoting the label passed as the third argument, so a row layout missing any of these ids
   * cannot be bound. A view of the wrong widget type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final MyRentHouseAdapter.ViewHolder target, Object source) {
    target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_rent_house_title, "field 'tvRentHouseTitle'");
    target.priceView = (TextView) finder.findRequiredView(source, R.id.tv_rent_house_price, "field 'tvRentHousePrice'");
    target.typeView = (TextView) finder.findRequiredView(source, R.id.tv_rent_house_type, "field 'tvRentHouseType'");
    target.rentTimeView = (TextView) finder.findRequiredView(source, R.id.tv_rent_house_rent_time, "field 'tvRentHouseRentTime'");
    target.middleContent = (LinearLayout) finder.findRequiredView(source, R.id.ll_middle_content, "field 'llMiddleContent'");
    target.galleryContent = (LinearLayout) finder.findRequiredView(source, R.id.rent_house_gallery_content, "field 'rentHouseGalleryContent'");
    target.itemContent = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_rent_house_item_content, "field 'llMyRentHouseItemContent'");
    target.statusView = (TextView) finder.findRequiredView(source, R.id.tv_rent_status, "field 'mTvRentStatus'");
    target.stewardView = (TextView) finder.findRequiredView(source, R.id.tv_rent_steward, "field 'mTvRentSteward'");
    target.rentTitleView = (TextView) finder.findRequiredView(source, R.id.tv_rent_title, "field 'mTvRentTitle'");
    target.nextDateView = (TextView) finder.findRequiredView(source, R.id.tv_next_date, "field 'mTvNextDate'");
    target.currentDateView = (TextView) finder.findRequiredView(source, R.id.tv_current_date, "field 'mTvCurrentDate'");
    target.currentStatusView = (TextView) finder.findRequiredView(source, R.id.tv_current_status, "field 'mTvCurrentStatus'");
    target.moreRecordView = (TextView) finder.findRequiredView(source, R.id.tv_more_record, "field 'mTvMoreRecord'");
    target.moneyLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_money, "field 'mLlMoney'");
    target.moneyContentLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_money_content, "field 'mLlMoneyContent'");
    target.newestInfoLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_newest_info, "field 'mRlNewestInfo'");
  }

  /**
   * Drops each reference so the holder no longer points at the row's views; the holder cannot be
   * bound again until inject runs.
   */
  public static void reset(MyRentHouseAdapter.ViewHolder target) {
    target.titleView = null;
    target.priceView = null;
    target.typeView = null;
    target.rentTimeView = null;
    target.middleContent = null;
    target.galleryContent = null;
    target.itemContent = null;
    target.statusView = null;
    target.stewardView = null;
    target.rentTitleView = null;
    target.nextDateView = null;
    target.currentDateView = null;
    target.currentStatusView = null;
    target.moreRecordView = null;
    target.moneyLayout = null;
    target.moneyContentLayout = null;
    target.newestInfoLayout = null;
  }
}
