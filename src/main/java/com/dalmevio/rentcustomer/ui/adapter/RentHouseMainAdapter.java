/*
 * Drives the rental home page list from a RentHouseMainManager, which supplies the row count, each
 * row's type and each row's entity by position. initData seeds the search header (type 0) and the
 * carousel (type 1); content rows of type 2 or 3 and footers of type 202 to 204 arrive later
 * through initContentData, addFootItem and the pager callbacks. One MainViewPagerView is placed
 * into whichever carousel holder is bound and reports type switches through updateViewPager and
 * updateViewStatus, which reshape the manager and refresh the list.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.HomePageRecommendHouse;
import com.dalmevio.rentcustomer.entity.TypeName;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.main.entity.MainUIEntity;
import com.dalmevio.rentcustomer.ui.main.manager.RentHouseMainManager;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.views.MainViewPagerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class RentHouseMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
    MainViewPagerView.OnChangedViewPagerListener {
  /**
   * Shared by every cover load: cached in memory and on disc, with one placeholder for loading, an
   * empty URI and failure.
   */
  private DisplayImageOptions displayOptions;
  private RentHouseMainManager manager;
  private Context context;
  private onClickCustomerHouseListener clickListener;
  private OnDataListChangeListener dataListChangeListener;
  /**
   * One pager for the whole adapter; binds move its view into the carousel holder instead of
   * creating a new pager.
   */
  private MainViewPagerView viewPager;

  private ArrayList<MainUIEntity> data = new ArrayList<>();
  private boolean canBeDeleted = false;

  private ArrayList<MainUIEntity> headList = new ArrayList<>();
  private ArrayList<MainUIEntity> itemList = new ArrayList<>();
  private ArrayList<MainUIEntity> recommendList = new ArrayList<>();
  private int headCount = 1;

  /**
   * initData runs first so the manager exists, and the adapter registers as the pager's listener
   * so type switches come back to updateViewPager and updateViewStatus.
   */
  public RentHouseMainAdapter(Context context) {

    this.context = context;
    initData();
    viewPager = new MainViewPagerView(context);
    viewPager.setOnChangedViewPagerListener(this);
    initDisplayOptions();
  }

  private void initDisplayOptions() {
    displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
        .cacheOnDisc(true)
        .showImageOnLoading(R.drawable.default_img_null)
        .showImageForEmptyUri(R.drawable.default_img_null)
        .showImageOnFail(R.drawable.default_img_null)
        .build();
  }

  /**
   * Fills a house row from the HomePageRecommendHouse stored at position; the cast requires every
   * row bound into a ViewItemHolder to carry that entity type.
   */
  private void bindItemView(final int position, ViewItemHolder viewHolder) {

    final HomePageRecommendHouse h =
        (HomePageRecommendHouse) manager.getItem(position).getEntity();

    ImageLoader.getInstance()
        .displayImage(h.getCover_photo(), viewHolder.coverPhoto, displayOptions);

    // The home_recommend format receives title, rent area and rent type as its three arguments, in
    // that order.
    String str = String.format(context.getResources().getString(R.string.home_recommend),
        h.getTitle(),h.getRent_area(), h.getRent_type());
    viewHolder.address.setText(str);
    // Price and unit are joined with no separator, e.g. "2500" and "/month" show as "2500/month".
    viewHolder.salePrice.setText(h.getRent_price() + h.getRent_unit());

    // Type 2 shows the description without the nearby icon, type 3 the formatted distance with it;
    // other types leave both views as the recycled row last had them.
    if (manager.getType(position) == 2) {
      viewHolder.distance.setText(h.getDescription());
      viewHolder.nearbyIcon.setVisibility(View.GONE);
    } else if (manager.getType(position) == 3) {
      viewHolder.distance.setText(FormatUtil.getTwoPointDistance(h.getTwo_points_distance()));
      viewHolder.nearbyIcon.setVisibility(View.VISIBLE);

    }
    // The listener is set again on each bind, so a recycled row opens the detail page for the uid
    // of the house it now shows.
    viewHolder.homeItemLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        NavigateManager.gotoRentHouseDetailActivity(context, h.getUid());
      }
    });
  }

  /**
   * Runs on every header bind, replacing the earlier listeners.
   */
  private void bindHeaderClicks(ViewHeaderHolder holder) {
    holder.entrustButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        NavigateManager.gotoDelegateHouseActivity(context);
      }
    });

    holder.etSearch.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        NavigateManager.gotoSearchActivity(context);
      }
    });
  }

  /**
   * Type 0 has no entity; type 1 holds the static pager items that onBindViewHolder later casts to
   * an ArrayList.
   */
  private void initData() {
    manager = new RentHouseMainManager();
    manager.addHeadItem(new MainUIEntity<>(0));
    manager.addHeadItem(
        new MainUIEntity<>(1,
            RentHouseMainManager.getViewPagerItems()));
  }

  /**
   * Appends the footer through the manager, then refreshes the whole list, because the item count
   * changes.
   */
  public void addFootItem(MainUIEntity typeName) {

    manager.addContentFootItem(typeName);
    notifyDataSetChanged();
  }

  /**
   * Passes deletePosition and the network callback to the manager, then marks rows from headCount
   * on as changed so they rebind from the manager's state.
   */
  public void changeRecommandAndNearbyGetData(int deletePosition,
      RentHouseMainManager.OnCallNetworkDataListener listener) {

    manager.changeRecommandAndNearbyGetData(deletePosition, listener);
    notifyItemRangeChanged(headCount, this.getItemCount());
  }

  public ArrayList<MainUIEntity> getData() {
    return this.data;
  }

  /**
   * Count and type come straight from the manager; the type values are the cases handled in
   * onCreateViewHolder.
   */
  @Override public int getItemCount() {
    return manager.getCount();
  }

  @Override public int getItemViewType(int position) {
    return manager.getType(position);
  }

  /**
   * The manager replaces the content for tag, and the full refresh follows because the row count
   * can change.
   */
  public void initContentData(int tag, ArrayList<MainUIEntity> list) {
    manager.initContentData(tag, list);
    notifyDataSetChanged();
  }

  /**
   * Dispatches on holder class, not view type: types 2, 3 and the default all bind as items, and
   * the loading and failed footers stay as inflated.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    if (holder instanceof ViewHeaderHolder) {
      bindHeaderClicks((ViewHeaderHolder) holder);
      ViewHeaderHolder viewHeaderHolder = (ViewHeaderHolder) holder;
      // A new layout manager and HeaderAwaysAdapter are built on each header bind; the four icons
      // and four labels are paired by index.
      LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
      mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

      int[] logoArrays = new int[] {
          R.drawable.selector_home_home, R.drawable.selector_home_subway,
          R.drawable.selector_home_map, R.drawable.selector_home_apartment
      };
      String[] nameArrays = new String[] {
          context.getResources().getString(R.string.home),
          context.getResources().getString(R.string.home_subway),
          context.getResources().getString(R.string.home_map),
          context.getResources().getString(R.string.home_apartment)
      };
      viewHeaderHolder.recyclerHorizontalView.setLayoutManager(mLayoutManager);
      viewHeaderHolder.recyclerHorizontalView.setAdapter(
          new HeaderAwaysAdapter(context, logoArrays, nameArrays));
    }
    if (holder instanceof ViewViewpagerHolder) {
      ViewViewpagerHolder viewViewpagerHolder = (ViewViewpagerHolder) holder;
      // The carousel entity, cast to a raw ArrayList, is pushed into the shared pager before its
      // view is attached.
      viewPager.updateEntity(
          (ArrayList) manager.getItem(position).getEntity());
      // Clearing the container first keeps the shared pager view as its only child when this
      // holder is rebound.
      viewViewpagerHolder.viewpagerContainer.removeAllViews();
      viewViewpagerHolder.viewpagerContainer.addView(viewPager.getView());
    }

    if (holder instanceof ViewItemHolder) {
      bindItemView(position, (ViewItemHolder) holder);
    }
    if (holder instanceof FootNoDataViewHolder) {
      FootNoDataViewHolder footNoDataViewHolder = (FootNoDataViewHolder) holder;
      footNoDataViewHolder.statusText.setText(R.string.no_data_nearby);
    }
  }

  /**
   * Layouts by type: 0 header, 1 carousel, 2 and 3 item_home_recycler, 202 and 204
   * main_load_status, 203 main_loading, anything else item_customer_house as an item row.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    switch (viewType) {
      case 0:
        View headView = LayoutInflater.from(context)
            .inflate(R.layout.main_renthouse_header, viewGroup, false);
        viewHolder = new ViewHeaderHolder(headView);
        break;
      case 1:
        View viewPagerView = LayoutInflater.from(context)
            .inflate(R.layout.main_viewpager_layout, viewGroup, false);
        viewHolder = new ViewViewpagerHolder(viewPagerView);
        break;

      case 2:
        View itemRecommendView = LayoutInflater.from(context)
            .inflate(R.layout.item_home_recycler, viewGroup, false);
        viewHolder = new ViewItemHolder(itemRecommendView);
        break;
      case 3:
        View itemNearHouse = LayoutInflater.from(context)
            .inflate(R.layout.item_home_recycler, viewGroup, false);
        viewHolder = new ViewItemHolder(itemNearHouse);
        break;
      case 202:

        viewHolder = new FootFailedViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.main_load_status, viewGroup, false));
        break;
      case 203:

        viewHolder = new FootLoadingViewHolder(LayoutInflater.from(context).
            inflate(R.layout.main_loading, viewGroup, false));
        break;
      case 204:
        viewHolder = new FootNoDataViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.main_load_status, viewGroup, false));
        break;

      default:
        View itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_customer_house, viewGroup, false);
        viewHolder = new ViewItemHolder(itemView);
        break;
    }
    return viewHolder;
  }

  public void setCanBeDeleted(boolean canBeDeleted) {
    this.canBeDeleted = canBeDeleted;
  }

  public void setOnClickCustomerHouseListener(onClickCustomerHouseListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setOnDataListChangeListener(OnDataListChangeListener dataListChangeListener) {
    this.dataListChangeListener = dataListChangeListener;
  }

  /**
   * Null is ignored. nearby_house always asks the listener for new data, recommend_house only
   * while recommendList is empty, other types just refresh; the listener must be set first or
   * those calls throw NullPointerException.
   */
  @Override public void updateViewPager(TypeName typeName) {
    if (typeName != null) {
      switch (typeName.getType()) {

        case "nearby_house":
          dataListChangeListener.changeRecommandAndNearbyType(typeName);
          break;
        case "recommend_house":
          if (recommendList == null || recommendList.size() == 0) {
            dataListChangeListener.changeRecommandAndNearbyType(typeName);
          }
          break;
        default:
          break;
      }
      notifyItemRangeChanged(headCount, this.getItemCount());
    }
  }

  /**
   * The manager takes the pager's current entities via updateHead(4, …), then switches content to
   * typeName; a loading footer (type 203) is added for nearby_house or while the manager needs
   * loading, and everything redraws.
   */
  @Override public void updateViewStatus(TypeName typeName) {
    if (typeName != null) {

      manager.updateHead(4, viewPager.getViewEntities());
      manager.toggleData(typeName);

      if ("nearby_house".equals(typeName.getType())
          || manager.getNeedLoading()) {
        manager.addContentFootItem(
            new MainUIEntity<String>(203));
      }
      notifyDataSetChanged();
    }
  }

  public interface OnDataListChangeListener {

    void changeRecommandAndNearbyType(TypeName typeName);
  }

  public interface onClickCustomerHouseListener {
    void onClickCustomerHouseListener(int id, int position, boolean isMy);
  }

  // ViewHolder
  static class FootFailedViewHolder extends RecyclerView.ViewHolder {

    TextView statusText;

    public FootFailedViewHolder(View view) {
      super(view);
      ButterKnife.inject(this, view);
    }
  }

  static class FootLoadingViewHolder extends RecyclerView.ViewHolder {
    public FootLoadingViewHolder(View view) {
      super(view);
    }
  }

  static class FootNoDataViewHolder extends RecyclerView.ViewHolder {

    TextView statusText;

    public FootNoDataViewHolder(View view) {
      super(view);
      ButterKnife.inject(this, view);
    }
  }
  static class ViewViewpagerHolder extends RecyclerView.ViewHolder {
    View topLine;
    LinearLayout viewpagerContainer;

    ViewViewpagerHolder(View view) {
      super(view);
      ButterKnife.inject(this, view);
    }
  }

  static class ViewItemHolder extends RecyclerView.ViewHolder {
    ImageView coverPhoto;
    TextView salePrice;
    LinearLayout layoutSalePrice;
    TextView address;
    TextView distance;
    ImageView nearbyIcon;
    LinearLayout homeItemLayout;

    ViewItemHolder(View view) {
      super(view);
      ButterKnife.inject(this, view);
    }
  }

  static class ViewHeaderHolder extends RecyclerView.ViewHolder {
    TextView etSearch;
    LinearLayout llSearch;
    RecyclerView recyclerHorizontalView;
    TextView serviceNumber;
    TextView entrustButton;

    ViewHeaderHolder(View view) {
      super(view);
      ButterKnife.inject(this, view);
    }
  }
}
