/*
 * Horizontal list of titled entries whose selected flag is stored on the entities themselves.
 * setSelection rewrites every entity's flag so that at most one stays set, and getSelection scans
 * for the first flagged entry. getView paints flagged rows with a highlight color and background
 * and the rest with defaults.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.HListViewEntity;

import java.util.ArrayList;

/**
 * <p>横向列表适配器</p>
 */
public class HListViewAdapter extends BaseListAdapter<HListViewEntity> {
    /**
     * Same list object given to the base class, so flags set by setSelection are what getView
     * reads. Both constructors set it.
     */
    private ArrayList<HListViewEntity> entities;

    public HListViewAdapter(Context context) {
        super(context);
        this.entities = getData();
    }

    public HListViewAdapter(Context context, ArrayList<HListViewEntity> entities) {
        super(context, entities);
        this.entities = entities;
    }

    public int getSelection() {
        // Returns the index of the first selected entity, or -1 when none is selected, e.g. for an
        // empty list or after setSelection(-1).
        int count = entities.size();
        for (int i = 0; i < count; i++) {
            if (entities.get(i).isSelected())
                return i;
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hlistview, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HListViewEntity entity = getItem(position);
        viewHolder.titleView.setText(entity.getTitle());
        if (entity.isSelected()) {//如果是被选中，使用特殊颜色
            viewHolder.titleView.setTextColor(context.getResources().getColor(2131296353));
            viewHolder.titleView.setBackgroundResource(R.drawable.bk_round_red_press);
        } else {
            viewHolder.titleView.setTextColor(context.getResources().getColor(2131296330));
            // Both branches set the color and the background, because a recycled row may still
            // show the other state.
            viewHolder.titleView.setBackgroundResource(R.drawable.default_img_null);
        }
        return convertView;
    }

    /**
     * An in-range position, e.g. 2 in a five-item list, flags entity 2 and clears the other four;
     * an out-of-range value such as -1 clears every flag. Only the flags change here, and rows
     * show the new state once getView runs again.
     */
    public void setSelection(int position) {
        int count = entities.size();
        for (int i = 0; i < count; i++) {
            if (position >= 0 && position < count) {
                entities.get(i).setIsSelected(i == position);
            } else {
                entities.get(i).setIsSelected(false);
            }
        }
    }

    static class ViewHolder {
        TextView titleView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
