/*
 * Binds the price panel's views into a PriceDropFilterView and releases them again. inject first
 * runs the AbsDropFilter binding, then assigns the grid, the title text, the range bar and the
 * button by id. Grid taps call onItemSelected with the tapped position, and button clicks call
 * onClickPriceAction. reset sets the same four fields to null after the parent reset.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.RangeBar.RangeTextBar;

public class PriceDropFilterView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PriceDropFilterView target, Object source) {
        AbsDropFilter$$ViewInjector.inject(finder, target, source);
        View view;
        // Each lookup throws, with the quoted field and method names in its message, when source
        // has no view with that id.
        view = finder.findRequiredView(source, R.id.gv_price, "field 'mGvPrice' and method 'onItemSelected'");
        target.mGvPrice = (GridView) view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemSelected(position);
            }
        });
        target.mTvCustomTitle = (TextView) finder.findRequiredView(source, R.id.tv_custom_title, "field 'mTvCustomTitle'");
        target.mRangeTextBar = (RangeTextBar) finder.findRequiredView(source, R.id.rtb_rangeTextBar, "field 'mRangeTextBar'");
        view = finder.findRequiredView(source, R.id.btn_price_action, "field 'mBtnPrice' and method 'onClickPriceAction'");
        target.mBtnPrice = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClickPriceAction();
            }
        });
    }

    public static void reset(PriceDropFilterView target) {
        AbsDropFilter$$ViewInjector.reset(target);
        target.mGvPrice = null;
        target.mTvCustomTitle = null;
        target.mRangeTextBar = null;
        target.mBtnPrice = null;
    }
}
