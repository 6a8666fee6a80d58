/*
 * First-level filter list in which each row shows the title of the first entity from an item's
 * warpEntity, and a selected title is colored apart from the rest. One position at a time can also
 * be disabled. That row then reports itself as not enabled and gets a third color, which is
 * painted after the selection color so it wins. Each setter stores its state and then calls
 * notifyDataSetChanged so the rows are redrawn.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;

import java.util.List;

/**
 * <p>第一级过滤器适配器</p>
 */
public class FilterLevelOneAdapter<T extends IFilterEntitySelections> extends BaseListAdapter<T> {
    /**
     * -1 matches no position, so it means nothing is disabled; removeDisablePosition resets to it.
     */
    private int disablePosition = -1;
    private String selectedTitle;

    public FilterLevelOneAdapter(Context context) {
        super(context);
    }

    public FilterLevelOneAdapter(Context context, List<T> data) {
        super(context);
        addALL(data);
    }

    @Override
    public boolean isEnabled(int position) {
        if (position == disablePosition)
            return false;


        return super.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.filter_item_level, null);
            viewHold = new ViewHold();
            // The root of the inflated layout is itself the TextView, so no child lookup is
            // needed.
            viewHold.textView = (TextView) convertView;
            convertView.setTag(viewHold);

        } else {

            viewHold = (ViewHold) convertView.getTag();
        }


        IFilterEntitySelections entitySelections = (IFilterEntitySelections) getItem(position);

        String title = entitySelections.warpEntity()[0].getTitle();
        viewHold.textView.setText(title);
        if (title.equals(selectedTitle))
            viewHold.textView.setTextColor(context.getResources().getColor(2131296344));
        else viewHold.textView.setTextColor(context.getResources().getColor(2131296442));

        // Applied last, so a disabled row keeps this color even when its title is also the
        // selected one.
        if (position == disablePosition)
            viewHold.textView.setTextColor(context.getResources().getColor(2131296342));


        return convertView;
    }


    /**
     * 设置不可用位置
     */
    public void setDisableByPosition(int disablePosition) {
        this.disablePosition = disablePosition;
        notifyDataSetChanged();
    }

    public void removeDisablePosition() {
        setDisableByPosition(-1);
    }

    //移除所有不可选
    public void removeDisableView() {
        setDisableByPosition(-1);
        // Besides clearing the disabled position, drops the first item when its getFilterTitle is
        // "附近". Only index 0 is checked, and this reads getFilterTitle on the item rather than the
        // warpEntity title that getView shows.
        if ("附近".equals(((IFilterEntitySelections) getItem(0)).getFilterTitle())) {
            getData().remove(0);
            notifyDataSetChanged();
        }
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

    private static class ViewHold {
        TextView textView;
    }
}
