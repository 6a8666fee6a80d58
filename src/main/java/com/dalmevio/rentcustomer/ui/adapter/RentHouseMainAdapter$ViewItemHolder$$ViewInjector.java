/*
 * Injects the seven views of a house row into the item holder and releases them on reset. The same
 * holder type serves recommend rows, nearby rows and the fallback row layout, so each of those
 * layouts has to contain every id looked up here, or findRequiredView throws while the holder is
 * being built.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class RentHouseMainAdapter$ViewItemHolder$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final RentHouseMainAdapter.ViewItemHolder target, Object source) {
        target.coverPhoto = (ImageView) finder.findRequiredView(source, R.id.iv_cover_photo, "field 'ivCoverPhoto'");
        target.salePrice = (TextView) finder.findRequiredView(source, R.id.tv_house_sale_price, "field 'tvHouseSalePrice'");
        target.layoutSalePrice = (LinearLayout) finder.findRequiredView(source, R.id.layout_sale_price, "field 'layoutSalePrice'");
        target.address = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.distance = (TextView) finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
        // nearbyIcon is shown for nearby rows and hidden for recommend rows when the adapter binds
        // an item.
        target.nearbyIcon = (ImageView) finder.findRequiredView(source, R.id.nearby_icon, "field 'mNearbyIcon'");
        target.homeItemLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_home_item, "field 'llHomeItem'");
    }

    public static void reset(RentHouseMainAdapter.ViewItemHolder target) {
        target.coverPhoto = null;
        target.salePrice = null;
        target.layoutSalePrice = null;
        target.address = null;
        target.distance = null;
        target.nearbyIcon = null;
        target.homeItemLayout = null;
    }

}
