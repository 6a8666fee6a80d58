/*
 * Binds the average, saletop icon, price, salediff, room and area views of a DetailIconView from
 * its inflated layout, and nulls all six in reset.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailIconView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.DetailIconView target, Object source) {
    View view;
    // Lookups run in field order and each is required, so a missing id fails with its quoted
    // description before the remaining fields are set.
    view = finder.findRequiredView(source, R.id.tv_average, "field 'mTvAverage'");
    target.averageText = (TextView) view;
    // saleTopIcon is the only ImageView; the other five are cast to TextView, so each id must name
    // a widget of that type.
    view = finder.findRequiredView(source, R.id.iv_saletop, "field 'mIvSaletop'");
    target.saleTopIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.priceText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_salediff, "field 'mTvSalediff'");
    target.saleDiffText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_room, "field 'mTvRoom'");
    target.roomText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.areaText = (TextView) view;
  }

  public static void reset(com.dalmevio.rentcustomer.views.DetailIconView target) {
    target.averageText = null;
    target.saleTopIcon = null;
    target.priceText = null;
    target.saleDiffText = null;
    target.roomText = null;
    target.areaText = null;
  }
}
