/*
 * Lists filter choices, one title per row, taking each row's title from the first entity returned
 * by the item's warpEntity. A single selected title is kept: setSelectItem stores it and redraws,
 * and getView colors the matching row differently from the rest. resetData replaces the contents
 * in place and redraws. Rows are recycled through a ViewHolder kept as the view's tag.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;

import java.util.List;

/**
 * <p>单列条目过滤器列表适配器</p>
 */
public class FilterAdapter<T extends IFilterEntitySelections> extends BaseListAdapter<T> {

    /**
     * Compared with equals against each row title; while it is null no title matches, so every row
     * takes the unselected color.
     */
    private String selectedTitle;

    public FilterAdapter(Context context) {
        super(context);
    }

    public FilterAdapter(Context context, List<T> data) {
        super(context);
        addALL(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.filter_item_level, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        IFilterEntitySelections entitySelections = (IFilterEntitySelections) getItem(position);
        String title = entitySelections.warpEntity()[0].getFilterTitle();
        viewHolder.titleView.setText(title);
        if (title.equals(selectedTitle))
            viewHolder.titleView.setTextColor(context.getResources().getColor(2131296344));
        else viewHolder.titleView.setTextColor(context.getResources().getColor(2131296442));
        return convertView;
    }

    public void resetData(List<T> data) {
        getData().clear();
        addALL(data);
        notifyDataSetChanged();
    }

    public void setSelectItem(String title) {
        selectedTitle = title;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView titleView;

        ViewHolder(View view) {
            // Fills titleView through FilterAdapter$ViewHolder$$ViewInjector.inject.
            ButterKnife.inject(this, view);
        }
    }

}
