/*
 * Base for pull-to-refresh list screens. onCreate sets the layout, installs the pull header over
 * the window's decor view, and then finds the title bar, failure, loading, list and no-data views.
 * The getData and getMoreData methods read page lists from modelMap (key 1 for a fresh load, 2 for
 * the next page) and switch the no-data, failure and footer views. Stopping a scroll at the bottom
 * while the footer spinner shows calls onLoadMore. Whether that spinner was visible is saved and
 * restored across recreation.
 */
package com.dalmevio.rentcustomer.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.ScaleInAnimationAdapter;

import java.util.List;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public abstract class BasePullToRefreshListActivity<T extends BaseControl, E, T2 extends BaseListAdapter>
        extends BaseActivity<T> implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnRefreshListener {
    public ListView listView;
    protected T2 adapter;
    protected View footView;
    protected RelativeLayout noDataLayout;
    private RelativeLayout loadFailedLayout;
    private RelativeLayout loadingLayout;
    private AnimationDrawable loadingAnimation;
    /**
     * Set on every onScroll and read when scrolling stops.
     */
    private boolean isAtBottom;
    protected PullToRefreshLayout pullToRefreshLayout;
    protected ChowTitleBar titleBar;


    private void initTitleBarParent() {
        titleBar.setParentActivity(this);
    }

    /**
     * The failure view, the no-data view, the list and a grid id are all pullable, so a failed or
     * empty screen can still be pulled; this activity is the refresh listener, so concrete
     * subclasses supply the refresh handler.
     */
    private void setupPullToRefresh() {
        pullToRefreshLayout = new PullToRefreshLayout(this);

        ActionBarPullToRefresh.from(this)
                .insertLayoutInto((ViewGroup) getWindow().getDecorView())
                .options(Options.create()
                        .headerLayout(R.layout.pull_header)
                        .build())
                .theseChildrenArePullable(R.id.load_failed, R.id.no_date, R.id.pull_refresh_list, R.id.pull_refresh_grid_view)
                .listener(this)
                .setup(pullToRefreshLayout);
    }

    private void initViews() {
        initTitleBar();
        initLoadFailedView();
        initLoadingView();
        initListView();
        initNoDataView();
    }

    private void initLoadFailedView() {
        loadFailedLayout = (RelativeLayout) findViewById(R.id.load_failed);
    }

    /**
     * The spinner animates from creation until getDataComplete stops it; the cast assumes the
     * image's drawable is an AnimationDrawable.
     */
    private void initLoadingView() {
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_rl);
        loadingAnimation = (AnimationDrawable) ((ImageView) findViewById(R.id.loading_img))
                .getDrawable();
        loadingAnimation.start();
    }

    protected ListAdapter getAnimatedAdapter(T2 adapter) {
        return createScaleInAdapter(adapter);
    }

    /**
     * The footer is not selectable and is added before the adapter is set, which ListView required
     * on older Android releases.
     */
    protected void addFootView(ListView listView) {
        listView.addFooterView(footView, null, false);
        listView.setFooterDividersEnabled(false);
    }

    /**
     * The scale-in wrapper is bound to the listView field, so listView must be assigned first, as
     * initListView does.
     */
    protected final ListAdapter createScaleInAdapter(T2 adapter) {
        AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.setAbsListView(listView);
        return animationAdapter;
    }

    protected void configureListView(ListView listView) {
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        listView.setDivider(getResources().getDrawable(2131296317));
        // Divider height is in pixels.
        listView.setDividerHeight(1);
    }

    protected void setTitleText(String title) {
        titleBar.setTitle(title);
    }

    /**
     * initListView calls this just before wrapping adapter, so a subclass must assign adapter by
     * then, here or earlier; the getData methods use it afterwards without a null check.
     */
    public void beforeSetAdapter() {

    }


    protected abstract int getNoDataTextId();

    /**
     * The content layout is set first because the pull setup and initViews look up ids inside it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getPullLayout());
        setupPullToRefresh();
        initViews();
        initTitleBarParent();
    }

    protected void initTitleBar() {
        titleBar = (ChowTitleBar) findViewById(R.id.title_bar);
    }

    protected void initListView() {
        listView = (ListView) findViewById(R.id.pull_refresh_list);
        initFootView();
        addFootView(listView);
        beforeSetAdapter();
        listView.setAdapter(getAnimatedAdapter(adapter));
        configureListView(listView);
    }

    protected void initFootView() {
        footView = getLayoutInflater().inflate(R.layout.foot_load_more_2, null);
    }

    /**
     * noDataLayout is looked up only after stub_nodate_1 is made visible; its message comes from
     * the subclass's getNoDataTextId.
     */
    protected void initNoDataView() {
        findViewById(R.id.stub_nodate_1).setVisibility(View.VISIBLE);
        noDataLayout = (RelativeLayout) findViewById(R.id.no_date);
        ((TextView) this.noDataLayout
                .findViewById(R.id.tv_no_date)).setText(getNoDataTextId());
    }

    /**
     * Null check because pullToRefreshLayout is assigned only in setupPullToRefresh.
     */
    protected void completeRefresh() {
        if (pullToRefreshLayout != null)
            pullToRefreshLayout.setRefreshComplete();
    }

    /**
     * Restores the footer spinner from the "footshow" flag that onSaveInstanceState writes; a null
     * bundle hides it.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("footshow")) {
                footView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
            } else {
                footView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
            }
        } else {
            footView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (footView != null) {
            boolean isFooterShow = (footView.findViewById(R.id.rl_foot_loading).getVisibility() == View.VISIBLE);
            outState.putBoolean("footshow", isFooterShow);
        }
    }

    /**
     * Full first page: replaces the adapter's items with the key-1 list and shows the footer
     * spinner, so reaching the end can load more.
     */
    public void getDataAdequate() {
        loadFailedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        footView.setVisibility(View.VISIBLE);
        footView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
        footView.findViewById(R.id.tv_load_more_err).setVisibility(View.GONE);
        List<E> list = modelMap.getList(new ModelMap.GInteger(1));
        adapter.clearAll();
        adapter.addALL(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops the loading animation, hides the loading overlay and ends the pull-refresh indicator;
     * the list, no-data and failure views are left unchanged.
     */
    public void getDataComplete() {
        loadingAnimation.stop();
        loadingLayout.setVisibility(View.GONE);
        completeRefresh();

    }

    /**
     * Clears the list and shows the no-data view; hiding the footer keeps onScrollStateChanged
     * from calling onLoadMore.
     */
    public void getDataEmpty() {
        adapter.clearAll();
        adapter.notifyDataSetChanged();
        loadFailedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        footView.setVisibility(View.GONE);
    }

    /**
     * The failure view replaces the list only when nothing is shown yet, so a failed refresh over
     * existing items leaves them in place.
     */
    public void getDataFail() {
        if (adapter == null || adapter.getCount() <= 0) {
            footView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            loadFailedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Short first page: the same replacement as getDataAdequate, but the footer is hidden, so no
     * load-more follows.
     */
    public void getDataInadequate() {
        noDataLayout.setVisibility(View.GONE);
        loadFailedLayout.setVisibility(View.GONE);
        footView.setVisibility(View.GONE);
        List<E> list = modelMap.getList(new ModelMap.GInteger(1));
        adapter.clearAll();
        adapter.addALL(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the key-2 page and keeps the spinner visible so the next bottom stop loads again.
     */
    public void getMoreDataAdequate() {
        List<E> list = modelMap.getList(new ModelMap.GInteger(2));
        adapter.addALL(list);
        adapter.notifyDataSetChanged();
        footView.setVisibility(View.VISIBLE);
        footView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
        footView.findViewById(R.id.tv_load_more_err).setVisibility(View.GONE);
    }

    /**
     * No further page: the spinner is hidden and tv_load_more_err is shown, which also stops
     * further onLoadMore calls.
     */
    public void getMoreDataEmpty() {
        footView.setVisibility(View.VISIBLE);
        footView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        footView.findViewById(R.id.tv_load_more_err).setVisibility(View.VISIBLE);
    }

    public void getMoreDataFail() {

    }

    /**
     * Appends the last, short page and switches the footer to the same end state as
     * getMoreDataEmpty.
     */
    public void getMoreDataInadequate() {
        List<E> list = modelMap.getList(new ModelMap.GInteger(2));
        adapter.addALL(list);
        list.clear();
        adapter.notifyDataSetChanged();
        footView.setVisibility(View.VISIBLE);
        footView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        footView.findViewById(R.id.tv_load_more_err).setVisibility(View.VISIBLE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: items 10 to 19 visible out of 20 gives 10 + 10 >= 20, so at bottom; the footer
        // counts in totalItemCount, and an empty list never counts.
        isAtBottom = (firstVisibleItem + visibleItemCount >= totalItemCount) && (totalItemCount > 0);
    }

    protected abstract void onLoadMore();

    /**
     * All four must hold: at bottom, scroll now idle, and both the footer and its spinner visible;
     * hiding the spinner after an empty or short page stops loading.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (isAtBottom && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && footView.findViewById(R.id.rl_foot_loading).getVisibility() == View.VISIBLE
                && footView.getVisibility() == View.VISIBLE) {
            onLoadMore();
        }
    }

    /**
     * A subclass layout must still contain the ids looked up here, such as title_bar, load_failed,
     * loading_rl, loading_img, pull_refresh_list and stub_nodate_1.
     */
    public int getPullLayout() {
        return R.layout.pullrefresh_list_view;
    }
}
