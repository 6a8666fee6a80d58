/*
 * Shows city names in a list, with a location marker on the current city when it heads the list.
 * Unlike the base class, addALL and update refresh the list view themselves.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.City;

import java.util.List;

public class CityAdapter extends BaseListAdapter<City> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public void addALL(List<City> entiys) {
        super.addALL(entiys);
        // Notifies even when super.addALL ignored a null or empty list.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_city, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        City city = getItem(position);
        holder.tvCity.setText(city.getName());
        holder.ivCurrentLocation.setVisibility(
                (position == 0 && city.isCurrentCity()) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    public void update(List<City> cities) {
        super.clearAll();
        // Calls the base addALL, not the override, so the list is notified once, after both steps.
        // A null or empty list leaves the adapter empty.
        super.addALL(cities);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @InjectView(R.id.tv_city)
        TextView tvCity;
        @InjectView(R.id.iv_current_location)
        ImageView ivCurrentLocation;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
