/*
 * Binds HeaderAwaysAdapter's item holder: inject looks up the image, the text and the
 * R.id.chow_rent_card layout in the item view and stores them as iconView, titleView and
 * rentCardLayout, and reset nulls all three. Each lookup uses findRequiredView, so a missing id
 * makes injection fail.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class HeaderAwaysAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HeaderAwaysAdapter.ViewHolder target, Object source) {
    target.iconView = (ImageView) finder.findRequiredView(source, R.id.main_buy_house_image, "field 'mMainBuyHouseImage'");
    target.titleView = (TextView) finder.findRequiredView(source, R.id.main_buy_house_text, "field 'mMainBuyHouseText'");
    target.rentCardLayout = (LinearLayout) finder.findRequiredView(source, R.id.chow_rent_card, "field 'mChowRentCard'");
  }

  public static void reset(HeaderAwaysAdapter.ViewHolder target) {
    target.iconView = null;
    target.titleView = null;
    target.rentCardLayout = null;
  }
}
