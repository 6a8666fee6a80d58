/*
 * Feeds a RecyclerView with fixed entries built from parallel arrays of icon resource ids and
 * titles, one item per title. Tapping an item's icon opens a screen through NavigateManager,
 * chosen by the item's position. The order of the arrays must therefore match the order of the
 * switch cases.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

public class HeaderAwaysAdapter extends RecyclerView.Adapter{

    private String[] titles;
    private int[] iconIds;
    private Context context;
    public HeaderAwaysAdapter(Context context, int[] iconIds, String[] titles) {
        this.context = context;
        this.iconIds = iconIds;
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // The count comes from titles alone, so iconIds needs at least as many entries or binding
        // indexes past its end.
        return titles.length;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.iconView.setImageResource(iconIds[position]);
        viewHolder.titleView.setText(titles[position]);
        // The listener captures the bound position, and positions beyond 3 fall through the switch
        // and do nothing.
        viewHolder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (position){
                    case 0:
                        NavigateManager.gotoRentHouseListActivity(context);
                        break;
                    case 1:
                        NavigateManager.goToSubwaySelectActivity(context);
                        break;
                    case 2:
                        NavigateManager.MapView.gotoMapHouseActivity(context);
                        break;
                    case 3:
                        NavigateManager.gotoFlatActivity(context);
                        break;
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root drops the layout params declared on the item's root in
        // XML.
        View view = View.inflate(context, R.layout.item_renthouse_aways,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Keeps the three views that ButterKnife.inject looks up, so binding does not search the item
     * view each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;
        LinearLayout rentCardLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
