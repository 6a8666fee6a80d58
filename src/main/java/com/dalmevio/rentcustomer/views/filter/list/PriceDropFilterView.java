/*
 * Runs the price drop-down filter, where a price is chosen either from a grid of preset entries or
 * as a custom range on a slider. selectedPrice holds whichever was chosen last. A grid tap sets it
 * and submits at once. Moving the slider rebuilds it as a custom range entry, clears the grid
 * highlight and shows a button whose press submits it. Both routes end in submitPriceFilter, which
 * hands selectedPrice to callback.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import android.content.Context;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.ui.adapter.ConfigPriceAdapter;
import com.dalmevio.rentcustomer.widget.RangeBar.RangeBar;
import com.dalmevio.rentcustomer.widget.RangeBar.RangeTextBar;

import java.util.List;

public class PriceDropFilterView extends AbsDropFilter {

    private ConfigPriceAdapter priceAdapter;
    private SelectionEntity selectedPrice;
    GridView mGvPrice;
    TextView mTvCustomTitle;
    RangeTextBar mRangeTextBar;
    Button mBtnPrice;

    public PriceDropFilterView(Context context, EFilterType type) {
        super(context, type);
    }

    @Override
    public void setUpView() {
        // Average-price entries are laid out in two columns; other types keep the column count set
        // by the layout.
        if (filterType.equals(EFilterType.AVERAGE_PRICE)) {
            mGvPrice.setNumColumns(2);
        }
    }

    @Override
    public void reset() {
        mGvPrice.setSelection(0);
        if (priceAdapter != null) {
            priceAdapter.setSelect(0);
            // After a reset the first preset entry is the selection; before any setData the
            // selection stays as it was.
            selectedPrice = priceAdapter.getSelectEntity();
        }
        mRangeTextBar.resetWithRedText();
        // INVISIBLE hides the button but keeps its space, unlike the GONE used by grid taps and
        // the slider.
        mBtnPrice.setVisibility(INVISIBLE);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_config_price;
    }

    @Override
    public void setData(List list) {
        // The adapter is built and attached only once; later calls just swap its data.
        if (priceAdapter == null) {
            priceAdapter = new ConfigPriceAdapter(getContext());
            priceAdapter.addALL(list);
            mGvPrice.setAdapter(priceAdapter);
        } else {
            priceAdapter.resetData(list);
        }
        setupRangeBar(list);
        priceAdapter.setSelect(0);
    }

    void onItemSelected(int position) {
        priceAdapter.setSelect(position);
        selectedPrice = priceAdapter.getSelectEntity();
        // Picking a preset puts the slider back to its start and hides the custom button before
        // submitting.
        mRangeTextBar.reset();
        mBtnPrice.setVisibility(GONE);
        submitPriceFilter();
    }

    // The last entry's value ("prefix:max") determines how many ticks the range bar gets
    private int calcTickCount(SelectionEntity maxPrice) {
        String price = maxPrice.getValue();
        String[] result = price.split(":");
        int gap = filterType.getRange();
        // With a value of "x:5000" and a step of 500 this gives 10 ticks; a result below 2, such
        // as 5000 / 3000 = 1, is raised to 2 so the bar keeps two ends. A value without ':' or
        // without a number after it throws.
        int tickCount = Integer.valueOf(result[1]) / gap;
        if (tickCount < 2) {
            tickCount = 2;
        }
        return tickCount;
    }

    private void setupRangeBar(List list) {
        // An empty or null list leaves the range bar as it was.
        if (list == null || list.isEmpty()) {
            return;
        }
        int tickCount = calcTickCount((SelectionEntity) list.get(list.size() - 1));
        mTvCustomTitle.setText(filterType.getCustomTitle());
        mRangeTextBar.setTickCount(tickCount);
        mRangeTextBar.setRange(filterType.getRange());
        mRangeTextBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {

            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                // A whole-span range means no custom bound, so the first preset is highlighted
                // again and the button is hidden.
                if (leftThumbIndex == 0 && rightThumbIndex == PriceDropFilterView.this.mRangeTextBar.getTickCount() - 1) {
                    mBtnPrice.setVisibility(GONE);
                    priceAdapter.setSelect(0);
                } else {
                    mBtnPrice.setVisibility(VISIBLE);
                    priceAdapter.resetSelectStatus();
                }
                updateRangeSelection(PriceDropFilterView.this.mRangeTextBar, filterType, leftThumbIndex, rightThumbIndex + 1);
                PriceDropFilterView.this.mRangeTextBar.setTextColor(getResources().getColor(2131296391));
            }
        });
    }

    private void updateRangeSelection(RangeTextBar rangeBar, EFilterType filterType, int leftThumbIndex, int rightThumbIndex) {
        String firstValueStr;
        String secondValueStr;
        if (leftThumbIndex == 0) {
            firstValueStr = "不限";
        } else {
            firstValueStr = filterType.getRange() * leftThumbIndex + filterType.getUnit();
        }
        // The right index arrives one above the thumb position, so the last thumb position equals
        // getTickCount and reads "不限".
        if (rightThumbIndex == rangeBar.getTickCount()) {
            secondValueStr = "不限";
        } else {
            secondValueStr = filterType.getRange() * rightThumbIndex + filterType.getUnit();
        }
        rangeBar.setText(firstValueStr, secondValueStr);
        String title = filterType.getRange() * leftThumbIndex + "-" + secondValueStr;
        String value = "range:" + filterType.getRange() * (leftThumbIndex) + ";" + filterType.getRange() * (rightThumbIndex);
        selectedPrice = new SelectionEntity(title, filterType.getQuery(), value);
        selectedPrice.setIsCustom(true);
    }

    public void onClickPriceAction() {
        // Clears the preset highlight, then submits the custom range held in selectedPrice.
        priceAdapter.resetSelectStatus();
        submitPriceFilter();
    }

    private void submitPriceFilter() {
        callback.onClickPriceActionFilter(selectedPrice);
    }
}
