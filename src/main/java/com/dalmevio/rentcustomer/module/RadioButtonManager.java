/*
 * Manages a filter bar whose tabs are each paired with a drop-down filter view, across three
 * containers: the tab bar, a filter layer and a content layer. fillFilterViewV3 must run first. It
 * moves each tab and each filter into its container, makes this object every tab's click listener,
 * and appends the filters to a list in map iteration order. A tab click makes that tab current,
 * shows its filter and animates the containers; hideFilter reverses this. The index-based fill and
 * reset methods rely on that list order.
 */
package com.dalmevio.rentcustomer.module;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.ui.callback.OnFilterViewClickCallBack;
import com.dalmevio.rentcustomer.views.filter.TabFilterView;
import com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter;
import com.dalmevio.rentcustomer.views.filter.list.AreaDropFilterView;
import com.dalmevio.rentcustomer.views.filter.list.MoreDropFilterView;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 筛选栏 Tab 与对应下拉过滤视图的管理
 */
public class RadioButtonManager implements View.OnClickListener {

    private Context context;

    /* 过滤小项目 **/
    private List<AbsDropFilter> filters = new ArrayList<AbsDropFilter>();

    /** 存储各个Tab栏目所对应的 FilterView */
    private Map<TabFilterView, AbsDropFilter> tabFilterMap;

    /**
     * Optional; it is told when a filter opens or closes.
     */
    private IExtend extendListener;

    /** 记录当前的Tab项 */
    private TabFilterView currentTab;

    /** 过滤器TabBar 父容器 */
    private LinearLayout tabBar;
    /** 过滤器列表项 父容器 */
    private FrameLayout filterLayer;
    /** 内容父容器 */
    private FrameLayout contentLayer;

    /** TabBar默认的高度 */
    private int topHeight;
    /** 内容默认的高度 */
    private int bottomHeight;

    /** ActionBar */
    private ActionBar actionBar;


    public interface IExtend {
        public void onShowFilter();

        public void onHideFilter();
    }

    /**
     * 构造函数
     */
    public RadioButtonManager(LinearLayout tabBar, FrameLayout filterLayer, FrameLayout contentLayer, ActionBar bar, Context context) {
        // Only stores the containers; nothing is shown until fillFilterViewV3 adds the tabs and
        // filters.
        super();
        this.actionBar = bar;
        this.tabBar = tabBar;
        this.filterLayer = filterLayer;
        this.contentLayer = contentLayer;
        this.context = context;
    }

    private void playShowAnimation() {
        // Moves the tab bar up and the content down, each by its own height, while the filter
        // layer fades in over 1000 ms. For example, a 120 px tab bar ends at translationY -120.
        ObjectAnimator tabAnimator = ObjectAnimator.ofFloat(tabBar, "translationY", 0, -topHeight);
        ObjectAnimator layerAnimator = ObjectAnimator.ofFloat(contentLayer, "translationY", 0, bottomHeight);
        ObjectAnimator mUpAnimator = ObjectAnimator.ofFloat(filterLayer, "alpha", 0.0f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.playTogether(tabAnimator, layerAnimator, mUpAnimator);
        set.start();
    }



    private void removeFromParent(View v) {
        // A view can have only one parent, and addView throws IllegalStateException for a view
        // that is still attached, so each view is detached first.
        ViewGroup goup = (ViewGroup) v.getParent();
        if (goup != null)
            goup.removeView(v);
    }

    private void addTabView(ViewGroup goup, TabFilterView v) {
        goup.addView(v);
    }

    private void addFilterView(ViewGroup goup, AbsDropFilter v) {
        // Gives the filter a back reference to this manager before it is attached.
        v.setManager(this);
        goup.addView(v);
    }

    private void setTabClickListener(TabFilterView v) {
        v.setOnClickListener(this);
    }

    private void playHideAnimation() {
        // Exact reverse of playShowAnimation, using the heights captured at the last tab click.
        ObjectAnimator tabAnimator = ObjectAnimator.ofFloat(tabBar, "translationY", -topHeight, 0);
        ObjectAnimator layerAnimator = ObjectAnimator.ofFloat(contentLayer, "translationY", bottomHeight, 0);
        ObjectAnimator mUpAnimator = ObjectAnimator.ofFloat(filterLayer, "alpha", 1.0f, 0.0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.playTogether(tabAnimator, layerAnimator, mUpAnimator);
        set.start();
    }

    /**
     * 设置地域的数据源
     */

    public <P extends IFilterEntitySelections> void fillDistrictData(List<P> data,boolean hasNear){
        // Assumes data is non-empty and the area filter is first in filters. The data is applied
        // only when its first item has type DISTRICT.
        if(data.get(0).getFilterType().equals(EFilterType.DISTRICT) && (filters.get(0) instanceof AreaDropFilterView)){
            AreaDropFilterView areaDropFilterView = (AreaDropFilterView) filters.get(0);
            areaDropFilterView.setIsShowNear(hasNear);
            areaDropFilterView.fillData(data);
        }
    }

    /**
     * 设置各个过滤器的二级列表
     */
    @SuppressWarnings("rawtypes")
    public void fillFilterData(List<List> data) {
        // Entry i of data goes to filters.get(i), so data must follow the order from
        // fillFilterViewV3 and have no more entries than filters. An empty list leaves that filter
        // unchanged.
        for (int index = 0; index < data.size(); index++) {
            List list = data.get(index);
            if (list.isEmpty())
                continue;
            filters.get(index).fillData(list);
        }
    }

    /**
     * 添加新版筛选子视图
     *
     * @param tabFilterMap Tab与过滤视图的映射
     * @param listener     回调接口
     */
    public void fillFilterViewV3(Map<TabFilterView, AbsDropFilter> tabFilterMap, OnFilterViewClickCallBack listener) {
        // The tab bar and the filters list get their entries in this map's iteration order. A
        // second call appends to filters without clearing it.
        this.tabFilterMap = tabFilterMap;
        Iterator iterator = this.tabFilterMap.keySet().iterator();

        while (iterator.hasNext()) {
            TabFilterView tabFilterView = (TabFilterView) iterator.next();
            AbsDropFilter filter = this.tabFilterMap.get(tabFilterView);
            removeFromParent(filter);
            removeFromParent(tabFilterView);
            // TAB添加响应事件
            setTabClickListener(tabFilterView);
            addTabView(tabBar, tabFilterView);
            // Tab对应的视图View添加
            addFilterView(filterLayer, filter);
            // INVISIBLE keeps the filter's layout space, unlike the GONE that hideFilter uses.
            filter.setVisibility(View.INVISIBLE);
            filters.add(filter);
            filter.setListener(listener);

        }
    }


    public void hideFilter() {
        // Does nothing when no tab is open, so a repeated hide replays neither the animation nor
        // the listener call.
        if (currentTab != null) {
            currentTab.setChecked(false);
            // Hides only the current tab's filter; the others keep whatever visibility they had.
            tabFilterMap.get(currentTab).setVisibility(View.GONE);
            currentTab = null;
            playHideAnimation();
            if (extendListener != null)
                extendListener.onHideFilter();
        }
    }

    /**
     * 隐藏筛选器栏
     */
    public void hideTableFilter() {
        tabBar.setVisibility(View.GONE);
    }

    public void initFilterListViewStatus() {
        for (AbsDropFilter listView : filters) {
            listView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TabFilterView) {
            TabFilterView tabView = (TabFilterView) v;
            EFilterType type = (EFilterType) (tabView.getTag());
            // If another tab is already open, its filter is not hidden here; the clicked tab
            // simply becomes current.
            currentTab = tabView;
            showCurrentFilterList();
            // The heights are read in a posted Runnable so that the read happens after pending
            // layout; reading them at once could give 0 for views not yet laid out.
            tabBar.post(new Runnable() {
                @Override
                public void run() {
                    topHeight = tabBar.getHeight();
                    bottomHeight = contentLayer.getHeight();
                    playShowAnimation();
                }

            });
            // The listener is notified at once, before the posted animation starts.
            if (extendListener != null) {
                extendListener.onShowFilter();
            }
        }
    }

    /**
     * 重置条件，所有过滤条件重置为初始状态
     */
    public void resetAllCondition() {
        for (AbsDropFilter listView : filters) {
            listView.reset();
        }
    }

    /**
     * 重置过滤栏目的TAB标题
     */
    public void resetFilterTabInfo() {
        // Every child of tabBar must be a TabFilterView tagged with its EFilterType, or the cast
        // throws ClassCastException.
        int childCount = tabBar.getChildCount();
        TabFilterView child;
        for (int i = 0; i < childCount; i++) {
            child = (TabFilterView) tabBar.getChildAt(i);
            child.setText(((EFilterType) (child.getTag())).getTitle());
        }
    }

    public void resetMore() {
        for (AbsDropFilter listView : filters) {
            // Resets every MoreDropFilterView wherever it sits in the list, unlike
            // resetMoreCondition, which resets only the last filter.
            if (listView instanceof MoreDropFilterView) {
                listView.reset();
            }
        }
    }

    /**
     * 选择更多搜索，重置用户选择的条件
     */
    public void resetMoreCondition() {
        if (!filters.isEmpty()) {
            int size = filters.size();
            // Assumes the more filter was added last; with three filters, this resets
            // filters.get(2).
            AbsDropFilter absDropFilter = filters.get(size - 1);
            if (absDropFilter != null){
                absDropFilter.reset();
          }
        }
    }

    /**
     * 设置远郊区域选项卡
     */
    public void setAreaListNearEnable(boolean isShow) {
        // Makes the same first-position assumption as fillDistrictData, and throws
        // IndexOutOfBoundsException if no filters have been added yet.
        if(filters.get(0) instanceof AreaDropFilterView){
            AreaDropFilterView areaDropFilterView = (AreaDropFilterView) filters.get(0);
            areaDropFilterView.setAreaListNearEnable(isShow);
        }
    }

    public void setExtendListener(IExtend listener) {
        this.extendListener = listener;
    }

    /**
     * 二级列表选择回调
     */
    public void setFilterExecuteListener(OnFilterViewClickCallBack listener){
        // Replaces the listener given to fillFilterViewV3, for every filter added so far.
        for(AbsDropFilter filter:filters){
            filter.setListener(listener);
        }
    }

    public void showCurrentFilterList() {
        if (currentTab != null) {
            EFilterType type = (EFilterType) (currentTab.getTag());
            // The current tab must be a key in tabFilterMap, as every tab added by
            // fillFilterViewV3 is.
            AbsDropFilter filter2 = tabFilterMap.get(currentTab);
            filter2.setVisibility(View.VISIBLE);
        }

    }

    public void showTableFilter() {
        tabBar.setVisibility(View.VISIBLE);
    }


    public void updateFilterTitle(String title) {
        // Changes only the open tab's label; resetFilterTabInfo restores every title from its
        // tab's EFilterType.
        if (currentTab != null) {
            currentTab.setText(title);
        }
    }

}
