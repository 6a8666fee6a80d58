/*
 * Binds the subway, bus and nearby icons of DetailTrafficNearbyView and sends each icon's clicks
 * to the matching method on target. Each id is looked up once and stored in its field, and the
 * view gets a listener that passes the clicked view on.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailTrafficNearbyView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DetailTrafficNearbyView target, Object source) {
        // One View variable is reused for all three lookups. Each listener captures the final
        // target, not view, so reassigning view does not change where earlier clicks go.
        View view;
        view = finder.findRequiredView(source, R.id.iv_subway, "field 'ivSubway' and method 'onClickSubway'");
        target.ivSubway = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClickSubway(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_bus, "field 'ivBus' and method 'onClickBus'");
        target.ivBus = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClickBus(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_nearby, "field 'ivNearby' and method 'onClickNearby'");
        target.ivNearby = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClickNearby(p0);
                    }
                });
    }

    /**
     * Clears only the three field references.
     */
    public static void reset(DetailTrafficNearbyView target) {
        target.ivSubway = null;
        target.ivBus = null;
        target.ivNearby = null;
    }
}
