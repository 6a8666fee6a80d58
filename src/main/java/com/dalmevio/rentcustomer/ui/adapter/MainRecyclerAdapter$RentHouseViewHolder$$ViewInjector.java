/*
 * Fills a MainRecyclerAdapter.RentHouseViewHolder from a house list row: inject looks up eleven
 * required views by id (cover photo, title, community, sale price, three tag labels, district, two
 * flag labels and the clickable container), and reset sets them all to null.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MainRecyclerAdapter$RentHouseViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.RentHouseViewHolder target, Object source) {
    View view;
    // A missing id makes findRequiredView throw; the quoted text only describes the view in that
    // error.
    view = finder.findRequiredView(source, R.id.iv_cover_photo, "field 'mIvCoverPhoto'");
    target.coverPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_house_community, "field 'mTvHouseCommunity'");
    target.houseCommunity = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_house_sale_price, "field 'mTvHouseSalePrice'");
    target.salePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tag_value_new, "field 'mTagValueNew'");
    target.tagNew = (TextView) view;
    view = finder.findRequiredView(source, R.id.tag_value_urengt, "field 'mTagValueUrengt'");
    target.tagUrgent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tag_value_five, "field 'mTagValueFive'");
    target.tagFive = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_district, "field 'mTvDistrict'");
    target.district = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_flag_sale, "field 'mTvFlagSale'");
    target.flagSale = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_flag_valid, "field 'mTvFlagValid'");
    target.flagValid = (TextView) view;
    // The view with this id has to be a RelativeLayout, or the cast fails.
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.container = (RelativeLayout) view;
  }

  public static void reset(MainRecyclerAdapter.RentHouseViewHolder target) {
    target.coverPhoto = null;
    target.title = null;
    target.houseCommunity = null;
    target.salePrice = null;
    target.tagNew = null;
    target.tagUrgent = null;
    target.tagFive = null;
    target.district = null;
    target.flagSale = null;
    target.flagValid = null;
    target.container = null;
  }
}
