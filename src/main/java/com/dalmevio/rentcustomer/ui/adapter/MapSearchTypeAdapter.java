/*
 * Lists group entries for a map search, showing each name and marking as selected the row whose
 * name equals the current type string. It takes its items and context from GroupAdapter, binds
 * rows through a ViewHolder stored in the view tag, and keeps its own copy of the type string for
 * that comparison.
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

public class MapSearchTypeAdapter extends GroupAdapter {
    private String typeString;

    public MapSearchTypeAdapter(Context context, ArrayList<GroupItemEntity> entities, String typeString) {
        super(context, entities, typeString);
        this.typeString = typeString;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_item, parent, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        GroupItemEntity entity = (GroupItemEntity) getItem(position);
        // The icon is hidden on every row, whether recycled or new.
        viewHolder.groupIcon.setVisibility(View.GONE);
        // typeString must not be null. With "A" as the type, only rows named "A" get
        // setSelected(true), and every other row is set back to false so a recycled row loses an
        // old mark.
        if (typeString.equals(entity.getName())) {
            viewHolder.groupName.setSelected(true);
        }else{
            viewHolder.groupName.setSelected(false);
        }
        viewHolder.groupName.setText(entity.getName());
        return convertView;
    }

    @Override
    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    static class ViewHolder {
        ImageView groupIcon;
        TextView groupName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
