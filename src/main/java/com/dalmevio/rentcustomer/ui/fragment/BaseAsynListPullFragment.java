package com.dalmevio.rentcustomer.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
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

/**
 * Base asynchronous pull-to-refresh list fragment
 */
public abstract class BaseAsynListPullFragment<T extends BaseControl, E, T2 extends BaseListAdapter> extends BaseAsynPullFragment<T>
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * Footer under the list. Its rl_foot_loading spinner is shown after a full page and hidden
     * once no more pages are expected, which gates onScrollLast.
     */
    protected View footView;
    /**
     * 底部的一条分界线
     *
     */
    protected View footDivider;
    /**
     * Title bar of the list
     */
    public ChowTitleBar titleBar;
    /**
     * Object of the listView
     */
    public ListView listView;
    /**
     * Last item of the most recently loaded page, kept so subclasses can request the page after
     * it.
     */
    private E lastEntity;
    private RelativeLayout loadFailedLayout;
    private RelativeLayout noDataLayout;
    private RelativeLayout loadingLayout;
    /**
     * Object of the loadingAnimation
     */
    private AnimationDrawable loadingAnimation;
    /**
     * Layout from onCreateView; the findViewById override below searches only this view, so
     * lookups work only after onCreateView.
     */
    private View rootView;
    /**
     * Updated on every onScroll; read when scrolling stops to decide whether to load more.
     */
    private boolean isLastItemVisible;
    /**
     * Object of the listBaseListAdapter
     */
    protected T2 adapter;

    public BaseAsynListPullFragment() {
        super();
    }

    /**
     * Order matters: the list and its footer are built before the no-data view, and onContentReady
     * runs last, so subclasses see every view already set up.
     */
    private void initViews(View view) {
        titleBar = (ChowTitleBar) view.findViewById(R.id.title_bar);
        // a host screen with its own title bar is headed by that one alone
        if (getActivity().findViewById(R.id.title_bar) != null) titleBar.setVisibility(View.GONE);
        loadFailedLayout = (RelativeLayout) view.findViewById(R.id.load_failed);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.loading_rl);
        ImageView loadingImg = (ImageView) view.findViewById(R.id.loading_img);
        loadingImg.clearAnimation();
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.loading);
        loadingImg.setImageDrawable(loadingAnimation);
        loadingAnimation.start();
        initListView(view);
        initNoDataView(view);
        onContentReady();
    }

    private void initNoDataView(View view) {
        view.findViewById(R.id.stub_nodate_1).setVisibility(View.VISIBLE);
        noDataLayout = (RelativeLayout) view.findViewById(R.id.no_date);
        TextView description = (TextView) noDataLayout.findViewById(R.id.tv_no_date);

        description.setText(getNoDataRes());
    }

    protected ListAdapter wrapAdapter(T2 adapter) {
        return createAnimationAdapter(adapter);

    }

    protected void initFootView() {
        footView = this.getLayoutInflater(null).inflate(R.layout.foot_load_more_2, null);
        footDivider = footView.findViewById(R.id.last_divider);
    }

    /**
     * The footer is added before setAdapter, and wrapAdapter gets the listView field already
     * assigned, which createAnimationAdapter needs.
     */
    protected void initListView(View view) {
        listView = (ListView) view.findViewById(R.id.pull_refresh_list);
        initFootView();
        addFootView();
        listView.setFooterDividersEnabled(false);
        listView.setAdapter(wrapAdapter(adapter));
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        listView.setDivider(getResources().getDrawable(2131296317));//列表间的分界线
        listView.setDividerHeight(1);//高度为1px
    }

    /**
     * Wraps the list adapter in a scale-in animation adapter bound to listView, so listView must
     * be assigned before this is called.
     */
    protected final ListAdapter createAnimationAdapter(T2 mAdapter) {
        final AnimationAdapter animAdapter = new ScaleInAnimationAdapter(mAdapter);
        animAdapter.setAbsListView(listView);
        return animAdapter;
    }


    protected void addFootView() {
        listView.addFooterView(footView, null, false);
    }


    protected void onContentReady() {

    }

    abstract int getNoDataRes();

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * A full page arrived: replaces the adapter contents with the list under key 1 and shows the
     * footer spinner so scrolling to the end asks for more. The list must be non-empty, because
     * its last element is read.
     */
    public void getDataAdequate() {
        loadFailedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        footView.setVisibility(View.VISIBLE);
        footDivider.setVisibility(View.GONE);
        footView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
        footView.findViewById(R.id.tv_load_more_err).setVisibility(View.GONE);
        List<E> dataList = (List<E>) modelMap.getList(new ModelMap.GInteger(1));
        adapter.clearAll();
        adapter.addALL(dataList);
        adapter.notifyDataSetChanged();
        lastEntity = (E) (dataList.get(dataList.size() - 1));
    }

    /**
     * Ends both the first-load overlay animation and the pull-to-refresh indicator.
     */
    public void getDataComplete() {
        loadingAnimation.stop();
        loadingLayout.setVisibility(View.GONE);
        completeRefresh();
    }

    public void getDataEmpty() {
        adapter.clearAll();
        adapter.notifyDataSetChanged();
        loadFailedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        updateNoData(getNoDataRes());
        footView.setVisibility(View.GONE);
    }

    /**
     * The failure panel replaces the list only when nothing is shown yet; with items already
     * loaded the list stays as it was.
     */
    public void getDataFail() {
        if (adapter == null || adapter.getCount() <= 0) {
            footView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            loadFailedLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A short first page: fills the adapter as in getDataAdequate but hides the footer spinner and
     * shows the divider, so reaching the end does not trigger onScrollLast.
     */
    public void getDataInadequate() {
        noDataLayout.setVisibility(View.GONE);
        loadFailedLayout.setVisibility(View.GONE);
        footView.setVisibility(View.VISIBLE);
        footDivider.setVisibility(View.VISIBLE);
        footView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        footView.findViewById(R.id.tv_load_more_err).setVisibility(View.GONE);
        List<E> dataList = (List<E>) modelMap.getList(new ModelMap.GInteger(1));
        adapter.clearAll();
        adapter.addALL(dataList);
        adapter.notifyDataSetChanged();
        lastEntity = (E) (dataList.get(dataList.size() - 1));
        dataList.clear();

    }

    public E getLastEntity() {
        return lastEntity;
    }

    /**
     * Appends the next page stored under key 2 and keeps the footer spinner visible so further
     * pages can load. The list must be non-empty.
     */
    public void getMoreDataAdequate() {
        List<E> dataList = (List<E>) modelMap.getList(new ModelMap.GInteger(2));
        adapter.addALL(dataList);
        adapter.notifyDataSetChanged();
        lastEntity = (E) (dataList.get(dataList.size() - 1));
        footView.setVisibility(View.VISIBLE);
        footDivider.setVisibility(View.GONE);
        footView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
        footView.findViewById(R.id.tv_load_more_err).setVisibility(View.GONE);
        dataList.clear();


    }

    /**
     * No further items: hiding the spinner stops onScrollLast from firing, and the end/error text
     * is shown in the footer.
     */
    public void getMoreDataEmpty() {
        footView.setVisibility(View.VISIBLE);
        footDivider.setVisibility(View.GONE);
        footView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        footView.findViewById(R.id.tv_load_more_err).setVisibility(View.VISIBLE);

    }

    public void getMoreDataFail() {

    }

    /**
     * Last, short page: appends it, then hides the spinner so no more loads are requested.
     */
    public void getMoreDataInadequate() {
        List<E> dataList = (List<E>) modelMap.getList(new ModelMap.GInteger(2));
        adapter.addALL(dataList);
        adapter.notifyDataSetChanged();
        lastEntity = (E) (dataList.get(dataList.size() - 1));
        dataList.clear();
        footView.setVisibility(View.VISIBLE);
        footDivider.setVisibility(View.GONE);
        footView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        footView.findViewById(R.id.tv_load_more_err).setVisibility(View.VISIBLE);

    }

    public int getPullLayout() {
        return R.layout.pullrefresh_list_view;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getPullLayout(), null);
        return rootView;
    }

    /**
     * Records whether the footer spinner was visible so onViewStateRestored can bring back the
     * load-more state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (footView != null) {
            outState.putBoolean("footshow", footView.findViewById(R.id.rl_foot_loading).getVisibility() == View.VISIBLE);
        }

    }

    /**
     * True when the visible window reaches the last row, e.g. first 5 + visible 5 >= total 10; an
     * empty list (total 0) always gives false.
     */
    public void onScroll(AbsListView view, int fistVisbleItem, int visbleItemCount, int itemTotalCount) {
        this.isLastItemVisible = (fistVisbleItem + visbleItemCount >= itemTotalCount) && (itemTotalCount > 0);
    }

    abstract void onScrollLast();

    /**
     * Loads more only when the end was reached, scrolling has come to rest, and the spinner shows
     * more pages are expected.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if ((isLastItemVisible) && (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)) {

            if (footView.findViewById(R.id.rl_foot_loading).getVisibility() == View.VISIBLE) {
                onScrollLast();
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Runs after onViewCreated, so footView already exists; with no saved state the spinner starts
     * hidden.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getBoolean("footshow")) {
            footView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
        } else {
            footView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    public void setFootDividerVisibility(int visibility){
        footDivider.setVisibility(visibility);
    }

    public void setFootViewVisibility(int visibility) {
        if (footView != null)
            footView.setVisibility(visibility);
    }

    public void updateNoData(int res) {
        TextView noDateTv = (TextView) noDataLayout.findViewById(R.id.tv_no_date);
        noDateTv.setText(getString(res));
    }

}
