/*
 * Drives the home screen's RecyclerView, whose rows fall into a header, house content and a
 * footer. FormatMainManager holds the ordered items and decides the count and each row's view
 * type; this adapter maps those integer types to layouts and holders and binds them.
 * onCreateViewHolder sends type 0 to the header, 8 and 203 to the loading layout, 201, 202 and 204
 * to a status line, and any other type to a house row. The public data methods change the manager
 * and then refresh the whole list.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.RentHouseListEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.main.entity.MainUIEntity;
import com.dalmevio.rentcustomer.ui.main.manager.FormatMainManager;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * 显示分为3部分: header content footer
 */
public class MainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private FormatMainManager formatManager;
    private DisplayImageOptions imageOptions;
    private ArrayList<RentHouseListEntity> rentHouseList = new ArrayList<>();
    private ArrayList<MainUIEntity> dataList;
    /**
     * Set only in initData, so a city stored later does not reach this field; the header binding
     * checks it for null.
     */
    private City city;
    /**
     * Not read: the data methods below refresh the whole list, as a change of content can also
     * change the count.
     */
    private int contentStartPosition = 4;

    /**
     * The activity is kept only as a Context, used for inflating layouts, reading the stored city
     * and opening the search screen.
     */
    public MainRecyclerAdapter(Activity activity) {
        dataList = new ArrayList<>();

        this.context = activity;
        initData();
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null)
                .build();

    }

    private void initData() {
        city = SpUtil.getSelectedCity(context);
        formatManager = new FormatMainManager();
        // header item and loading item
        formatManager.addHeadItem(new MainUIEntity(0));
        // The numbers 0 and 8 are the ones onCreateViewHolder maps to the header and loading
        // layouts.
        formatManager.addHeadItem(new MainUIEntity(8));
    }

    private void openSearch() {
        NavigateManager.gotoSearchActivity(context);
    }

    /**
     * Each data method changes the manager first and refreshes after, because getItemCount and
     * getItemViewType read the manager directly; refreshing first would bind stale rows.
     */
    public void initContentData(int type, ArrayList<MainUIEntity> list) {
        formatManager.initContentData(type, list);
        notifyDataSetChanged();
    }


    public void addContentData(int type, ArrayList<MainUIEntity> list) {
        formatManager.addContentData(type, list);
        notifyDataSetChanged();
    }

    public void addFootItem(MainUIEntity entity) {
        formatManager.addContentFootItem(entity);
        notifyDataSetChanged();
    }

    public void change(int position, FormatMainManager.OnCallNetworkDataListener listener) {
        formatManager.change(position, listener);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The count comes only from the manager, header and footer rows included; dataList plays
        // no part in it.
        return formatManager.getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // An unknown type falls to default and gets a house row, whose binding then casts the
        // item's entity to RentHouseListEntity.
        switch (viewType) {
            case 0:
                View headerContentView = LayoutInflater.from(context).inflate(R.layout.main_home_header, parent, false);
                holder = new HeaderViewHolder(headerContentView);
                break;
            case 8:
                holder = new DefaultViewHolder(LayoutInflater.from(context).inflate(R.layout.main_loading, parent, false));
                break;
            case 201:
                // Types 201, 202 and 204 share this status layout and differ only in the text
                // onBindViewHolder puts in it.
                holder = new FootNoMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.main_load_status, parent, false));
                break;
            case 202:
                holder = new FootFailedViewHolder(LayoutInflater.from(context).inflate(R.layout.main_load_status, parent, false));
                break;
            case 203:
                // Type 203 reuses the loading layout of type 8, and neither gets any binding.
                holder = new FootLoadingViewHolder(LayoutInflater.from(context).inflate(R.layout.main_loading, parent, false));
                break;
            case 204:
                holder = new FootNoDataViewHolder(LayoutInflater.from(context).inflate(R.layout.main_load_status, parent, false));
                break;

            default:
                //rentHouse/sale house
                View rentContentView = LayoutInflater.from(context).inflate(R.layout.item_erp_house_list, parent, false);
                holder = new RentHouseViewHolder(rentContentView);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // At most one branch below runs, as the holder classes are separate subclasses; loading
        // holders match none and stay as inflated.
        if (holder instanceof RentHouseViewHolder) {
            final RentHouseViewHolder rentHouseViewHolder = (RentHouseViewHolder) holder;
            // Rows of house view types must carry a RentHouseListEntity, or this cast throws.
            final RentHouseListEntity entity = (RentHouseListEntity) formatManager.getItem(position).getEntity() ;
            // The listener is set on every bind, replacing the one left from the holder's previous
            // position.
            rentHouseViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoRentHouseDetail();
                }
            });
        }
        if (holder instanceof FootNoMoreViewHolder) {
            FootNoMoreViewHolder footLoadingViewHolder = (FootNoMoreViewHolder) holder;
            footLoadingViewHolder.statusText.setText(R.string.no_more_message);
        }

        if (holder instanceof FootFailedViewHolder) {
            FootFailedViewHolder footFailedViewHolder = (FootFailedViewHolder) holder;
            footFailedViewHolder.statusText.setText(R.string.loading_failed);
        }
        if(holder instanceof  FootNoDataViewHolder){
            FootNoDataViewHolder noDataViewHolder = (FootNoDataViewHolder) holder;
            noDataViewHolder.statusText.setText(R.string.no_data);
        }

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Opens the search screen through NavigateManager with the adapter's context.
            headerViewHolder.search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSearch();
                }
            });
            // With no city the text keeps whatever the layout or an earlier bind put there.
            if(city != null) {
                headerViewHolder.currentCity.setText(city.getName());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The returned number selects the case in onCreateViewHolder, so the manager and that
        // switch have to use the same numbers.
        return formatManager.getType(position);
    }

    /**
     * Returns the list object itself, so callers share it with the adapter.
     */
    public ArrayList<MainUIEntity> getData() {
        return dataList;
    }

    public void gotoRentHouseDetail() {
    }

    /**
     * Holds the eleven views of a house row, filled by ButterKnife.inject from the row's layout.
     */
    static class RentHouseViewHolder extends RecyclerView.ViewHolder {
        ImageView coverPhoto;
        TextView title;
        TextView houseCommunity;
        TextView salePrice;
         TextView tagNew;
         TextView tagUrgent;
         TextView tagFive;
        TextView district;
        TextView flagSale;
        TextView flagValid;
         RelativeLayout container;

        public RentHouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class FootNoDataViewHolder extends RecyclerView.ViewHolder {
        TextView statusText;

        public FootNoDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class FootNoMoreViewHolder extends RecyclerView.ViewHolder {
        TextView statusText;

        public FootNoMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class FootFailedViewHolder extends RecyclerView.ViewHolder {
        TextView statusText;

        public FootFailedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Has no fields to bind; it only wraps the loading layout.
     */
    static class FootLoadingViewHolder extends RecyclerView.ViewHolder {

        public FootLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Answered entirely by formatManager.
     */
    public boolean isLoadingMore() {
        return formatManager.isLoadingMore();
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder {

        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds seven header views; onBindViewHolder binds only search and currentCity.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout currentLayout;
        LinearLayout chooseCity;
        TextView currentCity;
        GridView cityGridView;
        LinearLayout actionLayout;
        HorizontalScrollView cityWrap;
        ImageView search;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

}
