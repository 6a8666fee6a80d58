/*
 * Renders the title row of a detail page from any ITitleEntity. fillContent inflates the title
 * layout, binds the three text views and copies the entity's title, price number and price unit
 * into them. Any type that implements ITitleEntity can feed this same row.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailTitleView extends DetailViewInteface<DetailTitleView.ITitleEntity> {

    TextView tvDetailTitle;
    TextView tvDetailTitleHousePrice;

    TextView priceUnitView;

    public DetailTitleView(Activity activity) {
        super(activity);
    }

    @Override
    protected void fillContent(ITitleEntity data, LinearLayout parent) {
        View detailFieldTitle = LayoutInflater.from(activity).inflate(R.layout.detail_title_layout, null);
        ButterKnife.inject(this, detailFieldTitle);
        bindTitle(data);
        parent.addView(detailFieldTitle);
    }

    /**
     * data is non-null here, because fillView returns before calling fillContent when data is
     * null.
     */
    private void bindTitle(ITitleEntity data) {
        tvDetailTitle.setText(data.getTitleName());
        tvDetailTitleHousePrice.setText(data.getPriceNumber());
        priceUnitView.setText(data.getPriceUnit());
    }

    public interface ITitleEntity {
        String getTitleName();
        String getPriceNumber();
        String getPriceUnit();
    }
}
