/*
 * Adds a traffic-and-surroundings row with subway, bus and nearby icons to a detail page.
 * fillContent binds the icons, whose click handlers are connected by the injector, and tags each
 * icon with the data given to fillView. Each handler opens a TipTool toast dialog whose text is
 * the handler's own name.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.TipTool;

public class DetailTrafficNearbyView extends DetailViewInteface<Object> {

    ImageView ivSubway;
    ImageView ivBus;
    ImageView ivNearby;

    public DetailTrafficNearbyView(Activity activity) {
        super(activity);
    }

    @Override
    protected void fillContent(Object data, LinearLayout parent) {
        View detailFieldEnvironment = LayoutInflater.from(activity).inflate(R.layout.detail_traffic_nearby_view, null);
        ButterKnife.inject(this, detailFieldEnvironment);

        // All three icons carry the same data object as their tag, so a handler can read it
        // through view.getTag().
        ivSubway.setTag(data);
        ivBus.setTag(data);
        ivNearby.setTag(data);

        parent.addView(detailFieldEnvironment);
    }

    /**
     * Called by the listener set in the injector, with the icon that was clicked.
     */
    public void onClickSubway(View view){
        TipTool.onCreateToastDialog(activity, "onClickSubway");
    }
    public void onClickBus(View view){
        TipTool.onCreateToastDialog(activity, "onClickBus");
    }
    public void onClickNearby(View view){
        TipTool.onCreateToastDialog(activity, "onClickNearby");
    }
}
