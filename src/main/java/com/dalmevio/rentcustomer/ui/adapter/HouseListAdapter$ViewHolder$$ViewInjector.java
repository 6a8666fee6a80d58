/*
 * Binds the twelve views of HouseListAdapter's row holder. inject looks up each id in the row view
 * with findRequiredView and assigns the result to the matching field, and reset sets every one of
 * those fields back to null. All twelve ids must be present in the row layout, because any absent
 * one makes injection fail. The third argument of each lookup is only a description of the field,
 * used when the view is missing.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class HouseListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HouseListAdapter.ViewHolder target, Object source) {
    target.choiceIcon = (ImageView) finder.findRequiredView(source, R.id.iv_choice, "field 'ivChoice'");
    target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.communityView = (TextView) finder.findRequiredView(source, R.id.tv_community, "field 'tvCommunity'");
    target.roomView = (TextView) finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom'");
    target.areaView = (TextView) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.rentTypeView = (TextView) finder.findRequiredView(source, R.id.tv_rent_type, "field 'tvRentType'");
    target.otherView = (TextView) finder.findRequiredView(source, R.id.tv_house_other, "field 'tvHouseOther'");
    target.rentPriceView = (TextView) finder.findRequiredView(source, R.id.tv_house_rent_price, "field 'tvHouseRentPrice'");
    target.coverView = (ImageView) finder.findRequiredView(source, R.id.iv_cover_photo, "field 'ivCoverPhoto'");
    target.statusView = (TextView) finder.findRequiredView(source, R.id.tv_state, "field 'tvStatus'");
    target.invalidView = (TextView) finder.findRequiredView(source, R.id.invalid, "field 'tvInvalid'");
    target.choiceLayout = (FrameLayout) finder.findRequiredView(source, R.id.choice_layout, "field 'choiceLayout'");
  }

  /**
   * Clears the same twelve fields that inject sets, so the holder no longer refers to the row's
   * views.
   */
  public static void reset(HouseListAdapter.ViewHolder target) {
    target.choiceIcon = null;
    target.titleView = null;
    target.communityView = null;
    target.roomView = null;
    target.areaView = null;
    target.rentTypeView = null;
    target.otherView = null;
    target.rentPriceView = null;
    target.coverView = null;
    target.statusView = null;
    target.invalidView = null;
    target.choiceLayout = null;
  }
}
