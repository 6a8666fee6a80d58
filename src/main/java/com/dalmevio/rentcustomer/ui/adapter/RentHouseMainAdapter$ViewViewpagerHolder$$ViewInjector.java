/*
 * Binds the carousel holder's top divider and the container that the adapter refills with the
 * shared pager view, and clears both references on reset.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class RentHouseMainAdapter$ViewViewpagerHolder$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final RentHouseMainAdapter.ViewViewpagerHolder target, Object source) {
        // topLine is kept as a plain View, so no cast is applied.
        target.topLine = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
        target.viewpagerContainer = (LinearLayout) finder.findRequiredView(source, R.id.viewpager_container, "field 'viewpagerContainer'");
    }

    public static void reset(RentHouseMainAdapter.ViewViewpagerHolder target) {
        target.topLine = null;
        target.viewpagerContainer = null;
    }

}
