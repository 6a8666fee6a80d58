/*
 * List fragment with a tab bar of drop-down filters that gathers choices into one shared
 * filterCondition and asks the subclass to reload through applyFilterCondition. The lifecycle
 * order is fixed: onCreate reads the list type, onViewCreated adds the selected city, runs
 * configureFilter and creates the RadioButtonManager, onActivityCreated asks the control for the
 * filter config (and optionally districts) and applies the first condition, and onResume binds the
 * tab views. Results come back through the *CallBack methods, which read modelMap. onStop clears
 * all tabs and choices, so onResume rebuilds them.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.module.RadioButtonManager;
import com.dalmevio.rentcustomer.ui.FilterContainerActivity;
import com.dalmevio.rentcustomer.ui.MapHouseActivity;
import com.dalmevio.rentcustomer.ui.NewMainEntryActivity;
import com.dalmevio.rentcustomer.ui.activity.RentHouseListActivity;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.ui.callback.OnFilterViewClickCallBack;
import com.dalmevio.rentcustomer.ui.control.FilterControl;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.views.filter.TabFilterView;
import com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter;
import com.dalmevio.rentcustomer.views.filter.list.AreaDropFilterView;
import com.dalmevio.rentcustomer.widget.TwoLevelLinear;

import java.util.List;
import java.util.Map;

/**
 * Most calls into radioButtonManager assume onViewCreated has already run, since that is where it
 * is created.
 */
public abstract class BaseFilterFragment<T extends FilterControl, E, T2 extends BaseListAdapter> extends BaseAsynListPullFragment<T, E, T2> implements OnFilterViewClickCallBack {
    protected LinearLayout filterRadioGroup;
    protected FrameLayout filterListContainer;
    protected EFilterList filterListType;
    protected TwoLevelLinear twoLevelList;
    /**
     * Single condition built up by every filter choice and passed whole to applyFilterCondition.
     */
    protected FilterConditionEntity filterCondition = new FilterConditionEntity();
    private boolean showNear;
    private FrameLayout listContainer;
    private RadioButtonManager radioButtonManager;
    private boolean loadDistrict;
    /**
     * 是否显示筛选控件
     */
    private boolean showFilter = false;

    /**
     * Number of times a condition has been applied since creation or the last onStop; 1 means the
     * initial load.
     */
    private int clickCount=0;

    public BaseFilterFragment() {
        super();
    }

    private void fillFilterConfig(FilterConfigEntity filterConfigEntity) {
        List<List> filterList = getFilterList(filterListType,filterConfigEntity);
        radioButtonManager.fillFilterData(filterList);
    }

    private void updateFilterTitle(String title) {
        radioButtonManager.updateFilterTitle(title);
    }

    /**
     * Each call counts one load; the counter controls tab bar visibility in getDataEmpty.
     */
    private void addConditionAndRefresh(FilterConditionEntity filterCondition) {
        applyFilterCondition(filterCondition);
        clickCount++;
    }


    private void fillDistricts(List<District> districts) {
        radioButtonManager.fillDistrictData(districts, showNear);
        this.onDistrictsFilled(districts);
    }
    //绑定筛选控件
    private void bindFilterViews(){
        // Keeps the two-level list of an area drop-down filter, if one exists, so onStop can reset
        // its selection.
        Map<TabFilterView, AbsDropFilter> viewListMap = filterListType.getTabWithListMap(getActivity());
        radioButtonManager.fillFilterViewV3(viewListMap, this);
        radioButtonManager.setFilterExecuteListener(this);
        for (TabFilterView filterView : viewListMap.keySet()) {

            AbsDropFilter filter = viewListMap.get(filterView);
            if (filter instanceof AreaDropFilterView) {
                AreaDropFilterView areaDropFilterView = (AreaDropFilterView) filter;
                this.twoLevelList = areaDropFilterView.getLvTwoLevelList();
                break;
            }
        }
    }

    /**
     * The stubs are inflated before their children are looked up. A host that is neither a map
     * screen nor a house list activity must be a FilterContainerActivity, or the cast fails.
     */
    private void initFilterViews() {
        findViewById(R.id.stub_rg_filter).setVisibility(View.VISIBLE);
        filterRadioGroup = (LinearLayout) findViewById(R.id.rg_filter);
        findViewById(R.id.stub_rg_filter_list).setVisibility(View.VISIBLE);
        filterListContainer = (FrameLayout) findViewById(R.id.fl_filter_list_container);
        listContainer = (FrameLayout) findViewById(R.id.fl_list_container);
        ActionBarActivity activity = null;
        if (getActivity() instanceof com.dalmevio.rentcustomer.ui.MapHouseActivity) {
            activity = (MapHouseActivity)getActivity();
        } else if (getActivity() instanceof com.dalmevio.rentcustomer.ui.activity.RentHouseListActivity){
            activity = (RentHouseListActivity)getActivity();
        } else  {
            activity = (FilterContainerActivity)getActivity();
        }
        radioButtonManager = new RadioButtonManager(filterRadioGroup, filterListContainer, listContainer, activity.getSupportActionBar(),getActivity());
    }

    /**
     * 加载筛选配置，应用筛选条件，并按需加载区域数据
     */
    private void loadFilterData() {
        // Starts config and district loads; their results arrive in getFilterConfig*CallBack and
        // getDistrictsFromLocalCallBack. Applying filterCondition here brings clickCount to 1.
        City city = SpUtil.getSelectedCity(getActivity());
        control.getFilterConfig(city);
        addConditionAndRefresh(filterCondition);
        if (loadDistrict) {
            control.loadDistrict(city);
        }
    }


    /**
     * The base passes null as the third argument; search fragments override this to pass their
     * search type.
     */
    protected List<List> getFilterList(EFilterList type,FilterConfigEntity filterConfigEntity) {
        return type.getListFilterList(filterConfigEntity,type,null);
    }

    @Override
    protected void initListView(View view) {
        super.initListView(view);
    }

    protected abstract void applyFilterCondition(FilterConditionEntity condition);

    protected abstract void configureFilter();

    @Override
    public void getDataAdequate() {

        super.getDataAdequate();
        updateTableFilterVisibility();

    }

    public void getDataCompleteAndScrollTop(){
        listView.smoothScrollToPosition(0);
    }

    /**
     * Only the initial load (clickCount 1) sets the tab bar visibility; after the user picks
     * filters (count 2 or more) an empty result leaves the tab bar where it is.
     */
    @Override
    public void getDataEmpty() {
        super.getDataEmpty();
        if(clickCount==1){
            updateTableFilterVisibility();

        }
    }

    @Override
    public void getDataInadequate() {
        super.getDataInadequate();
        updateTableFilterVisibility();

    }

    /**
     * Districts are filled only when setLoadDistrict(true) was called, normally from
     * configureFilter.
     */
    public void getDistrictsFromLocalCallBack() {
        if (loadDistrict) {
            fillDistricts((List<District>) modelMap.getList("districts"));
        }
    }

    public void getFilterConfigLocalCallBack() {
        fillFilterConfig((FilterConfigEntity) modelMap.get("filterConfigEntity"));
    }

    /**
     * The network path fills both the config and, when enabled, the districts from the same model
     * map.
     */
    public void getFilterConfigNetCallBack() {
        fillFilterConfig((FilterConfigEntity) modelMap.get("filterConfigEntity"));
        if (loadDistrict) {
            fillDistricts((List<District>) modelMap.getList("districts"));
        }
    }

    /**
     * The layout depends on the host activity: a map variant, a main-entry variant, or the
     * default.
     */
    @Override
    public int getPullLayout() {
        if (getActivity() instanceof MapHouseActivity) {
            return R.layout.fragment_filter_pull_list_v2_map;
        } else if(getActivity() instanceof NewMainEntryActivity){
            return R.layout.fragment_filter_pull_list_main;
        } else {
            return R.layout.fragment_filter_pull_list_v2;
        }
    }
    protected void onDistrictsFilled(List<District> districts) {
    }

    public void hideFilter() {
        radioButtonManager.hideFilter();
    }

    public void hideTabContiner() {
        radioButtonManager.hideTableFilter();
    }

    public void inMoreViewAndBack() {
        radioButtonManager.resetMore();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadFilterData();
    }

    @Override
    public void onClickMoreActionFilter(List<SelectionEntity[]> moreFilterList) {
        int size = moreFilterList.size();
        for (int i = 0; i < size; i++) {
            if (moreFilterList.get(i).length == 1) {
                filterCondition.addFilterCondition(moreFilterList.get(i)[0]);
            }
            if (moreFilterList.get(i).length == 2) {
                filterCondition.addFilterCondition(moreFilterList.get(i)[0]);
                filterCondition.addFilterCondition(moreFilterList.get(i)[1]);
            }

        }
        addConditionAndRefresh(filterCondition);
        hideFilter();
    }

    @Override
    public void onClickPriceActionFilter(SelectionEntity priceFilter) {
        if (priceFilter != null) {
            filterCondition.addFilterCondition(priceFilter);
            addConditionAndRefresh(filterCondition);
            updateFilterTitle(priceFilter.getTitle());
            hideFilter();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterListType = (EFilterList) getArguments().getSerializable("filterListType");
        if (filterListType == null) {
            throw new RuntimeException("请在启动这个Fragment时，通过 fragment.setArguments(data); 设置列表的类型参数  语言描述 待优化");
        }
    }

    @Override
    public void onDistrictBizItemClicked(District district, BizArea bizArea) {
        filterCondition.addFilterCondition(district.warpEntity()[0]);
        filterCondition.addFilterCondition(bizArea.warpEntity()[0]);
        if (bizArea.warpEntity().length == 2) {
            filterCondition.addFilterCondition(bizArea.warpEntity()[1]);
        }
        addConditionAndRefresh(filterCondition);
        if ("不限".equals(district.getDistrict())) {
            updateFilterTitle("不限");
        } else if ("不限".equals(bizArea.getBiz_area())) {
            updateFilterTitle(district.getDistrict());
        } else {
            updateFilterTitle(bizArea.getBiz_area());
        }
        hideFilter();


    }


    /**
     * Rebinds the tab views each time, since onStop removed them.
     */
    public void onResume() {
        super.onResume();
        bindFilterViews();
        radioButtonManager.showCurrentFilterList();
    }

    /**
     * Clears the views and choices and resets clickCount to 0.
     */
    public void onStop() {
        super.onStop();
        if (twoLevelList != null) {
            twoLevelList.resetAllStatus();
        }
        radioButtonManager.resetAllCondition();
        radioButtonManager.resetFilterTabInfo();
        filterRadioGroup.removeAllViews();
        filterListContainer.removeAllViews();
        clickCount=0;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The selected city is added first, so every condition includes a city_id. configureFilter
        // runs before initFilterViews, so radioButtonManager does not exist yet during
        // configureFilter.
        SelectionEntity selectionEntity = new SelectionEntity("city","city_id", SpUtil.getSelectedCity(getActivity()).getId());
        filterCondition.addFilterCondition(selectionEntity);
        configureFilter();
        initFilterViews();
        radioButtonManager.initFilterListViewStatus();
    }

    public void resetAllCondition() {
        radioButtonManager.resetAllCondition();
    }

    public void resetMoreCondition() {
        radioButtonManager.resetMoreCondition();
    }

    public void setDropAreaListNearEnable(boolean isNearEnable) {
        radioButtonManager.setAreaListNearEnable(isNearEnable);
    }


    /**
     * 是否显示筛选ui
     * @param isShowFilter 默认为false 不显示
     */
    public void setIsShowFilter(boolean isShowFilter) {
        this.showFilter = isShowFilter;
    }

    public void setIsShowNear(boolean showNear) {
        this.showNear = showNear;
    }

    /**
     * Works only after onViewCreated has created radioButtonManager.
     */
    protected void setExtendListener(RadioButtonManager.IExtend iExtend) {
        this.radioButtonManager.setExtendListener(iExtend);
    }


    /**
     * 是否加载区域 默认值false
     * @param loadDistrict true，加载数据时会抓取区域信息
     */
    public void setLoadDistrict(boolean loadDistrict) {
        this.loadDistrict = loadDistrict;
    }

    /**
     * Tab filter bar visibility follows showFilter, which is false unless setIsShowFilter(true) is
     * called.
     */
    private void updateTableFilterVisibility() {
        if (showFilter)
            radioButtonManager.showTableFilter();
        else
            radioButtonManager.hideTableFilter();
    }


}
