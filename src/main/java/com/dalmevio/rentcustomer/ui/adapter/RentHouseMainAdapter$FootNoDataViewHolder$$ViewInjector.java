/*
 * Looks up the no-data footer's status TextView by id into the holder and nulls it on reset; a
 * missing id makes findRequiredView fail with the quoted field text.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class RentHouseMainAdapter$FootNoDataViewHolder$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final RentHouseMainAdapter.FootNoDataViewHolder target, Object source) {
        target.statusText = (TextView) finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    }

    public static void reset(RentHouseMainAdapter.FootNoDataViewHolder target) {
        target.statusText = null;
    }

}
