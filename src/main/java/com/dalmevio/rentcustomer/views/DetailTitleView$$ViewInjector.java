/*
 * Binds DetailTitleView's title, price and price-unit text fields to their views by id, and clears
 * them in reset. Every lookup is required, so the title layout must contain all three ids; the
 * quoted strings only label the field in the failure message.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailTitleView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DetailTitleView target, Object source) {
        target.tvDetailTitle = (TextView) finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvDetailTitle'");
        target.tvDetailTitleHousePrice = (TextView) finder.findRequiredView(source, R.id.tv_detail_title_house_price, "field 'tvDetailTitleHousePrice'");
        target.priceUnitView = (TextView) finder.findRequiredView(source, R.id.tv_detal_title_house_privae_unit, "field 'detailTitleViewdetailTitleView'");
    }

    public static void reset(DetailTitleView target) {
        target.tvDetailTitle = null;
        target.tvDetailTitleHousePrice = null;
        target.priceUnitView = null;
    }
}
