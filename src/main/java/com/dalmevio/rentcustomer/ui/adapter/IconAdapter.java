/*
 * Shows a list of cities, each row an image loaded by URL and a name, read from map items under
 * the keys "CityImage" and "CityName". getView reuses recycled rows through a ViewHolder kept in
 * the view's tag, and it hands each image to the Universal Image Loader singleton with memory and
 * disk caching.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IconAdapter extends SimpleAdapter {
    private Context context;
    private DisplayImageOptions displayOptions;

    public IconAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String from[], int to[]) {
        super(context, data, resource, from, to);
        this.context = context;
        // One options object, built once here, serves every row; it sets no placeholder images.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each item has to be a HashMap of strings, or this cast throws ClassCastException.
        HashMap<String, String> map = (HashMap<String, String>) getItem(position);
        ViewHolder viewHolder = null;
        // A recycled row already carries its holder in its tag, set when the row was first
        // inflated below.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.city_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        ImageLoader.getInstance().displayImage(map.get("CityImage"), viewHolder.icon, displayOptions);
        viewHolder.cityName.setText(map.get("CityName"));
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
        TextView cityName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
