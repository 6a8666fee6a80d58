/*
 * Binds each DelegateHouseEntity held by BaseListAdapter to a row of the delegate-house layout,
 * reusing rows the list recycles and inflating only when none is offered.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.DelegateHouseEntity;

/**
 * Rows of the user's entrusted houses: community, rooms and halls, and the asked rent.
 */
public class DelegateHouseListAdapter extends BaseListAdapter<DelegateHouseEntity> {

    public DelegateHouseListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing false lets the list attach the row itself, while parent still supplies its
            // layout params.
            convertView = inflater.inflate(R.layout.screen_item_delegate_house, parent, false);
        }
        // Each bind looks up the three TextViews again, since no holder is kept on the row.
        DelegateHouseEntity house = getItem(position);
        ((TextView) convertView.findViewById(R.id.screen_delegate_community)).setText(house.getCommunity());
        ((TextView) convertView.findViewById(R.id.screen_delegate_rooms)).setText(house.getRoomInfo());
        ((TextView) convertView.findViewById(R.id.screen_delegate_price)).setText(house.getRent_price());
        return convertView;
    }
}
