package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;

import java.util.List;

/**
 * Preset price ranges of the price filter grid. At most one preset is selected at a time; the
 * selection lives in each entity's select flag.
 */
public class ConfigPriceAdapter extends BaseListAdapter<SelectionEntity> {

    public ConfigPriceAdapter(Context context) {
        super(context);
    }

    public void resetData(List<SelectionEntity> list) {
        clearAll();
        addALL(list);
        notifyDataSetChanged();
    }

    /**
     * Selects the preset at position and clears every other one.
     */
    public void setSelect(int position) {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setIsSelect(i == position);
        }
        notifyDataSetChanged();
    }

    /**
     * The selected preset, or null when none is selected.
     */
    public SelectionEntity getSelectEntity() {
        for (SelectionEntity entity : getData()) {
            if (entity.isSelect()) {
                return entity;
            }
        }
        return null;
    }

    public void resetSelectStatus() {
        setSelect(-1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView titleView = (TextView) (convertView != null ? convertView
                : inflater.inflate(R.layout.screen_item_config_price, parent, false));
        SelectionEntity entity = getItem(position);
        titleView.setText(entity.getTitle());
        titleView.setSelected(entity.isSelect());
        return titleView;
    }
}
