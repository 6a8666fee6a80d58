/*
 * Renders filter choices of any IFilterEntitySelections type. Each row shows an optional icon and
 * a shortened caption. For property-limit and room filters it hides the condition container and
 * shows a shortened title in titleText instead. Rows are recycled, so getView resets the icon and
 * the title background on each bind.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;

public class PickConditionAdapter<T extends IFilterEntitySelections> extends BaseListAdapter<T> {
    public PickConditionAdapter(Context context) {
        super(context);
    }

    /**
     * Empties the 不限 title, strips the area units and turns a 以下 or 以上 suffix into a leading < or
     * >. For example, 50平米以下 loses 平米, then 以下, giving <50. A null title throws at replace.
     */
    private String formatFilterTitle(IFilterEntitySelections selection) {
        String title = selection.getFilterTitle();
        if ("不限".equals(title)) {
            title = "";
        } else {
            title = title.replace("m²", "").replace("平米", "");
            if (title.contains("以下")) {
                title = "<" + title.replace("以下", "");
            } else if (title.contains("以上")) {
                title = ">" + title.replace("以上", "");
            }
        }
        return title;
    }

    /**
     * For example, 3室以上 becomes 3+ and 2室 becomes 2.
     */
    private String formatRoomCount(String roomCount) {
        if (roomCount.contains("室以上")) {
            return roomCount.replace("室以上", "+");
        } else if (roomCount.contains("厅以上")) {
            return roomCount.replace("厅以上", "+");
        }
        return roomCount.replace("室", "").replace("厅", "");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_condition, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int icon = getItem(position).getIcon();
        // Non-positive icon values clear the background with resource 0, so a recycled row does
        // not keep another item's icon.
        if (icon > 0) {
            holder.upIcon.setBackgroundResource(icon);
        } else {
            holder.upIcon.setBackgroundResource(0);
        }
        holder.downText.setText(formatFilterTitle(getItem(position)));

        EFilterType filterType = getItem(position).getFilterType();
        if (filterType == EFilterType.PROPERTY_LIMIT || filterType == EFilterType.ROOM) {
            holder.conditionContainer.setVisibility(View.GONE);
            String title = getItem(position).getFilterTitle();
            holder.titleText.setText(formatRoomCount(title));
            // The 不限 title gets its own selector and empty text. Any other title restores the
            // background saved when the holder was built, undoing a selector left by a reused row.
            if ("不限".equals(title)) {
                holder.titleText.setBackgroundResource(R.drawable.selector_condition_no_limit);
                holder.titleText.setText("");
            } else {
                holder.titleText.setBackgroundDrawable(holder.titleBackground);
            }
        } else {
            holder.conditionContainer.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView upIcon;
        TextView downText;
        TextView titleText;
        LinearLayout conditionContainer;
        Drawable titleBackground;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            titleBackground = titleText.getBackground();
        }

    }
}
