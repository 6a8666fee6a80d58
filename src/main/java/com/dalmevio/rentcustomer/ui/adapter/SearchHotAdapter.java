package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.Community;

/**
 * Autocomplete results of the search screen. Type 2 (picking a community) lists community names;
 * type 1 (house search) lists the mixed community, subway station and business area names.
 */
public class SearchHotAdapter extends BaseListAdapter<Community> {
    private int curType = 1;

    public SearchHotAdapter(Context context) {
        super(context);
    }

    public void setCurType(int curType) {
        this.curType = curType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView nameView = (TextView) (convertView != null ? convertView
                : inflater.inflate(R.layout.screen_item_search_hot, parent, false));
        Community community = getItem(position);
        nameView.setText(curType == 2 ? community.getCommunity() : community.getName());
        return nameView;
    }
}
