/*
 * Adds one community row to a container for DetailViewInteface and reports taps on its delete
 * icon. fillContent inflates the row, injects its fields, shows the community value and wires the
 * delete icon to the listener passed in at construction.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.Community;

public class PurchaseDemandPlotView extends DetailViewInteface<Community> {
    @InjectView(R.id.iv_delete)
    ImageView deleteIcon;
    @InjectView(R.id.tv_area_value)
    TextView areaValue;
    private OnPlotChangedListener listener;

    public PurchaseDemandPlotView(Activity activity, OnPlotChangedListener listener) {
        super(activity);
        this.listener = listener;
    }

    public interface OnPlotChangedListener {
        void onPlotDeletedChaged(View view, Community community);
    }

    @Override
    protected void fillContent(final Community community, LinearLayout container) {
        final View plotView = inflater.inflate(R.layout.activity_purchase_demand_plot_detail, null);
        // Injection points both fields at this newly inflated row on every call. The click
        // listener instead captures plotView and community, so each row's icon reports its own
        // row.
        ButterKnife.inject(this, plotView);
        // + "" turns whatever getCommunity returns into text, so a null object shows as "null".
        areaValue.setText(community.getCommunity() + "");
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPlotDeletedChaged(plotView, community);
            }
        });
        container.addView(plotView);
    }
}
