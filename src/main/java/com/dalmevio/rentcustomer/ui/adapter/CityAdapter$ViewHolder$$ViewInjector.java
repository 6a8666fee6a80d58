/*
 * Binds the city row holder's name text and current-location icon by resource id, and nulls both
 * fields again in reset.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class CityAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CityAdapter.ViewHolder target, Object source) {
        target.tvCity = (TextView) finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
        target.ivCurrentLocation = (ImageView) finder.findRequiredView(source, R.id.iv_current_location, "field 'mIvCurrentLocation'");
    }

    public static void reset(CityAdapter.ViewHolder target) {
        target.tvCity = null;
        target.ivCurrentLocation = null;
    }
}
