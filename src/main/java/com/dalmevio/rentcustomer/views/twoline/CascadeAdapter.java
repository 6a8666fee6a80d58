/*
 * Shows a list of Condition entries as plain text rows, each titled from the entry's getTitle.
 * setData swaps the whole list and asks the list to redraw; getView styles a new TextView only
 * when no row is handed back for reuse, and otherwise just refreshes the text.
 */
package com.dalmevio.rentcustomer.views.twoline;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.dalmevio.rentcustomer.views.twoline.entity.Condition;

import java.util.List;

/**
 * One list of a TwoLineListView: a row with each entry's title. The checked row of the list is
 * shaded.
 */
public class CascadeAdapter extends BaseListAdapter<Condition> {

    public CascadeAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the rows with the given entries.
     */
    public void setData(List<? extends Condition> entries) {
        // Clearing first means a null argument leaves the adapter empty rather than keeping the
        // old rows.
        clearAll();
        if (entries != null) {
            getData().addAll(entries);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            int padding = DisplayUtil.dip2px(context, 14);
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextColor(Color.DKGRAY);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(0xFFEEEEEE));
            // The empty state set matches any state, so it must come after the activated one: a
            // StateListDrawable uses the first entry that matches.
            background.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
            row.setBackgroundDrawable(background);
        }
        row.setText(getItem(position).getTitle());
        return row;
    }
}
