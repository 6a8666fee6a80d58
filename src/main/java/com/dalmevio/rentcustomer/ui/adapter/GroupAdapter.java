/*
 * Shows group entries as icon-plus-name rows and marks as selected the row whose name equals
 * typeString. Selection is shown through the views' selected state, so the look of a selected row
 * comes from the view resources. setTypeString only stores the new name, and rows change once
 * getView runs again, for example after a data-set change notification.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.GroupItemEntity;

import java.util.ArrayList;

public class GroupAdapter extends BaseListAdapter<GroupItemEntity> {

    private String typeString;
    public GroupAdapter(Context context, ArrayList<GroupItemEntity> data,String typeString) {
        super(context, data);
        this.typeString=typeString;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View holderView;
        if (convertView != null) {
            holderView = convertView;
            viewHolder = (ViewHolder) holderView.getTag();
        } else {
            // Inflating against parent with attachToRoot false keeps the row's layout params from
            // its XML.
            holderView = LayoutInflater.from(context).inflate(R.layout.group_item, parent, false);
            viewHolder = new ViewHolder(holderView);
            holderView.setTag(viewHolder);
        }
        GroupItemEntity entity = getItem(position);
        // typeString is the receiver here, so it must not be null. Both views are set in either
        // branch because a recycled row may still carry the previous row's selected state.
        if(typeString.equals(entity.getName())){
            viewHolder.nameView.setSelected(true);
            viewHolder.iconView.setSelected(true);
        }else{
            viewHolder.nameView.setSelected(false);
            viewHolder.iconView.setSelected(false);
        }

        viewHolder.nameView.setText(entity.getName());
        viewHolder.iconView.setImageResource(entity.getResDrawable());
        return holderView;
    }

    public void setTypeString(String typeString){
        this.typeString=typeString;
    }

    static class ViewHolder {
        ImageView iconView;
        TextView nameView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
