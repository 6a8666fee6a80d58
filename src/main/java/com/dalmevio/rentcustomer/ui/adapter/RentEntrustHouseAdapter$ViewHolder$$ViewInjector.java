/*
 * Binds the fifteen view fields of RentEntrustHouseAdapter.ViewHolder to views looked up by
 * resource id in an inflated list row, and clears them again. inject looks up each view through
 * the ButterKnife Finder and casts it to the field's type, while reset sets the same fields back
 * to null. The ViewHolder constructor reaches inject through ButterKnife.inject, so the row must
 * be inflated from a layout that contains every one of these ids.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class RentEntrustHouseAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required: the Finder fails with the quoted field description when an id is
   * missing from source. A view of a different widget type fails at the cast, so the layout and
   * the field types have to change together.
   */
  public static void inject(final ButterKnife.Finder finder, final RentEntrustHouseAdapter.ViewHolder target, Object source) {
    target.communityName = (TextView) finder.findRequiredView(source, R.id.tv_rent_entrust_house_community_name, "field 'tvRentEntrustHouseCommunityName'");
    target.price = (TextView) finder.findRequiredView(source, R.id.tv_rent_entrust_house_price, "field 'tvRentEntrustHousePrice'");
    target.houseType = (TextView) finder.findRequiredView(source, R.id.tv_rent_entrust_house_type, "field 'tvRentEntrustHouseType'");
    target.statusText = (TextView) finder.findRequiredView(source, R.id.tv_rent_entrust_house_status, "field 'tvRentEntrustHouseStatus'");
    target.lookTime = (TextView) finder.findRequiredView(source, R.id.tv_rent_entrust_house_look_time, "field 'tvRentEntrustHouseLookTime'");
    target.bookTime = (TextView) finder.findRequiredView(source, R.id.tv_rent_entrust_house_book_time, "field 'tvRentEntrustHouseBookTime'");
    target.comments = (TextView) finder.findRequiredView(source, R.id.tv_rent_entrust_house_comments, "field 'tvRentEntrustHouseComments'");
    target.statusCommitLayout = (RelativeLayout) finder.findRequiredView(source, R.id.ll_rent_entrust_house_status_commit, "field 'llRentEntrustHouseStatusCommit'");
    target.flaggedText = (TextView) finder.findRequiredView(source, R.id.tv_rent_entrust_house_flagged, "field 'tvRentEntrustHouseFlagged'");
    target.flaggedLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_rent_entrust_house_flagged, "field 'llRentEntrustHouseFlagged'");
    target.managerInfo = (TextView) finder.findRequiredView(source, R.id.tv_rent_entrust_house_manager_info, "field 'tvRentEntrustHouseManagerInfo'");
    target.managerName = (TextView) finder.findRequiredView(source, R.id.tv_rent_entrust_house_manager_name, "field 'tvRentEntrustHouseManagerName'");
    target.managerLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_rent_entrust_house_manager, "field 'llRentEntrustHouseManager'");
    target.photosContent = (LinearLayout) finder.findRequiredView(source, R.id.ll_photos_content, "field 'llPhotosContent'");
    target.allContent = (LinearLayout) finder.findRequiredView(source, R.id.ll_all_content, "field 'llAllContent'");
  }

  /**
   * Nulls exactly the fields that inject sets, so a holder can drop its view references. A field
   * added to inject needs a matching line here.
   */
  public static void reset(RentEntrustHouseAdapter.ViewHolder target) {
    target.communityName = null;
    target.price = null;
    target.houseType = null;
    target.statusText = null;
    target.lookTime = null;
    target.bookTime = null;
    target.comments = null;
    target.statusCommitLayout = null;
    target.flaggedText = null;
    target.flaggedLayout = null;
    target.managerInfo = null;
    target.managerName = null;
    target.managerLayout = null;
    target.photosContent = null;
    target.allContent = null;
  }
}
