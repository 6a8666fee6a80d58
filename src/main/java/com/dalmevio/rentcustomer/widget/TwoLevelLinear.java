/*
 * Two lists side by side for choosing a filter: the first holds top-level entries, the second the
 * children of the selected entry. setAdapterData and setAdapterDate load data and fill level two
 * from the first entry. setCurrentSelection restores checked rows by title. A click in level one
 * swaps level two's data and expands the layout; a click in level two reports the pair to the
 * listeners. With showNear on, a "附近" entry with three distance children is put first. Flags set
 * by the location callback decide at the next setAdapterData how that entry is treated.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.ui.adapter.FilterAdapter;
import com.dalmevio.rentcustomer.ui.adapter.FilterLevelOneAdapter;
import com.dalmevio.rentcustomer.ui.listener.OnGetLocationListener;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TwoLevelLinear extends LinearLayout implements AdapterView.OnItemClickListener, OnGetLocationListener {

    private ListView levelOneList;

    private ListView levelTwoList;

    private FilterLevelOneAdapter levelOneAdapter;

    private FilterAdapter levelTwoAdapter;

    private ArrayList<IFilterEntitySelections> dataList;

    /**
     * When true, the next level-one click restores the 2 and 1 weights and runs the slide
     * animation, then clears the flag. It is set by collapseToSingleLevel and by setAdapterData.
     */
    private boolean needsRelayout = false;

    private boolean showNear = false;

    /**
     * levelOneWidth and levelTwoWidth are assigned only in init, where getWidth returns 0 because
     * no layout pass has run yet. animateLevels therefore slides both lists from startWidth to 0.
     */
    private int startWidth, levelOneWidth, levelTwoWidth;

    private IFilterEntitySelections selectedItem;

    private OnCustomItemClickListener customItemClickListener;

    private OnDistrictBizItemClickListener districtBizItemClickListener;

    /**
     * Each onSucceed call sets exactly one of these two flags and clears neither. removeStatus
     * clears both, and removeNear clears only the second.
     */
    private boolean cityInBusinessArea = false;//定位的城市是在公司业务列表中的城市

    private boolean cityNotInBusinessArea = false;//定位的城市不在公司业务列表中

    private OnLocationError locationErrorListener;
    private BDLocation location;
    private Context context;

    public TwoLevelLinear(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TwoLevelLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public TwoLevelLinear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Width MATCH_PARENT plus a weight. Weights 2 on level one and 1 on level two form the
     * expanded layout; weight 0 on level one is used for the collapsed one.
     */
    private LinearLayout.LayoutParams createLayoutParams(int weight) {
        return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, weight);
    }

    private void init() {
        // Inflated without a parent, so the layout params given to addView below decide its
        // sizing.
        levelOneList = (ListView) LayoutInflater.from(getContext()).inflate(R.layout.listview_filter, null);
        levelOneList.setOnItemClickListener(this);
        addView(levelOneList, createLayoutParams(2));

        levelTwoList = (ListView) LayoutInflater.from(getContext()).inflate(R.layout.listview_filter, null);
        levelTwoList.setOnItemClickListener(this);
        addView(levelTwoList, createLayoutParams(1));

        levelTwoWidth = levelTwoList.getWidth();
        levelOneWidth = levelOneList.getWidth();

    }

    public void setListener(OnCustomItemClickListener listener) {

        this.customItemClickListener = listener;
    }

    /**
     * Both lists animate translationX together over 1000 ms, each from startWidth to its own
     * stored width.
     */
    private void animateLevels() {
        ObjectAnimator oneAnimator = ObjectAnimator.ofFloat(levelOneList, "translationX",
                new float[]{startWidth, levelOneWidth});

        ObjectAnimator twoAnimator = ObjectAnimator.ofFloat(levelTwoList, "translationX",
                new float[]{startWidth, levelTwoWidth});

        AnimatorSet setAnimator = new AnimatorSet();
        setAnimator.setDuration(1000);
        setAnimator.playTogether(oneAnimator, twoAnimator);
        setAnimator.start();
    }


    /**
     * The list must be non-empty, because of get(0), and an ArrayList, because of the cast. Unlike
     * setAdapterData it inserts no "附近" entry and applies no location flags. It ends by resetting
     * the selection through setCurrentSelection.
     */
    public <P extends IFilterEntitySelections> void setAdapterDate(List<P> list) {

        this.dataList = ((ArrayList<IFilterEntitySelections>) list);
        this.selectedItem = list.get(0);
        if (this.levelOneAdapter == null) {
            this.levelOneAdapter = new FilterLevelOneAdapter(getContext(), list);
            this.levelOneList.setAdapter(this.levelOneAdapter);
        } else {
            this.levelOneAdapter.resetData(list);
        }

        if (this.levelTwoAdapter == null) {
            this.levelTwoAdapter = new FilterAdapter(getContext(), this.selectedItem.getChildList());
            this.levelTwoList.setAdapter(this.levelTwoAdapter);
        } else {
            this.levelTwoAdapter.resetData(this.selectedItem.getChildList());
        }
        // Whether this takes setCurrentSelection's first branch depends on R.string.buxian. If it
        // does not match, the loop there searches for a level-one entry titled "不限".
        this.setCurrentSelection("不限","不限");
    }

    public <P extends IFilterEntitySelections> void setAdapterData(List<P> list, boolean needsRelayout) {
        Logger.i("setAdapterData");
        this.dataList = ((ArrayList<IFilterEntitySelections>) list);
        this.needsRelayout = needsRelayout;
        // Taken before "附近" is inserted, so level two starts with the children of the caller's
        // first entry, not with the distance options.
        this.selectedItem = list.get(0);
        this.levelOneList.setLayoutParams(createLayoutParams(0));
        // Read right after setting params and before any new layout pass, so this is the width
        // from the last layout (0 if the view was never laid out).
        this.startWidth = this.levelOneList.getWidth();

        //附近
        if (showNear) {
            // dataList points to the caller's own list, so this insertion is visible to the
            // caller. It shifts every index by one, and calling again with the same list adds a
            // second entry.
            list.add(0, (P) getNearData());
        }

        if (this.levelOneAdapter == null) {
            this.levelOneAdapter = new FilterLevelOneAdapter(getContext(), list);
            this.levelOneList.setAdapter(this.levelOneAdapter);
        } else {
            this.levelOneAdapter.resetData(list);
        }

        // With showNear on, position 0 is the inserted "附近" entry.
        if (showNear)
            this.levelOneAdapter.setDisableByPosition(0);

        if (this.levelTwoAdapter == null) {
            this.levelTwoAdapter = new FilterAdapter(getContext(), this.selectedItem.getChildList());
            this.levelTwoList.setAdapter(this.levelTwoAdapter);
        } else {
            this.levelTwoAdapter.resetData(this.selectedItem.getChildList());
        }

        // These flags are set by onSucceed and persist across reloads until removeStatus or
        // removeNear clears them.
        if (cityInBusinessArea) {
            levelOneAdapter.removeDisablePosition();
        }
        if (cityNotInBusinessArea) {
            levelOneAdapter.removeDisableView();

        }
    }

    /**
     * Entries are matched by the title of warpEntity()[0]. A null or empty first title, or one
     * equal to R.string.buxian, checks row 0, empties level two and collapses level one. Otherwise
     * the loop tries entries in order until one matches. For ("A", "B"), the entry titled "A" is
     * checked, and so is every child titled "B". Level two then holds A's children and both lists
     * get the expanded weights.
     */
    public void setCurrentSelection(String firstTitle, String secondTitle) {
        if (firstTitle == null || "".equals(firstTitle) || firstTitle.equals(getContext().getString(R.string.buxian))) {
            levelOneList.setItemChecked(0, true);
            levelTwoAdapter.resetData(new ArrayList<IFilterEntitySelections>());
            levelOneList.setLayoutParams(createLayoutParams(0));
        } else {
            levelOneAdapter.setSelectItem(firstTitle);
            levelTwoAdapter.setSelectItem(secondTitle);
            boolean isOK = false;
            for (int i = 0; i < dataList.size(); i++) {

                selectedItem = this.dataList.get(i);
                // Reset on every entry tried, so level two already holds the matched entry's
                // children when the loop breaks. With no match it ends holding the last entry's
                // children until setItem0Selection replaces them.
                levelTwoAdapter.resetData(selectedItem.getChildList());
                if (firstTitle.equals(selectedItem.warpEntity()[0].getFilterTitle())) {
                    levelOneList.setItemChecked(i, true);
                    //level two
                    if (secondTitle == null || "".equals(secondTitle) || secondTitle.equals(getContext().getString(R.string.buxian))) {
                        levelTwoList.setItemChecked(0, true);
                        isOK = true;
                        break;
                    }
                    // level two
                    int len = selectedItem.getChildList().size();
                    // An empty second title breaks out earlier without changing the weights. Here
                    // every child with a matching title is checked, not only the first.
                    int j = 0;
                    for (j = 0; j < len; j++) {
                        if (secondTitle.equals(((IFilterEntitySelections) selectedItem.getChildList().get(j)).warpEntity()[0].getFilterTitle())) {
                            levelTwoList.setItemChecked(j, true);
                        }
                    }
                    this.levelOneList.setLayoutParams(createLayoutParams(2));
                    this.levelTwoList.setLayoutParams(createLayoutParams(1));
                    isOK = true;
                    break;
                }
            }
            // No entry matched, so level one falls back to its first entry and that entry's
            // children.
            if (!isOK) {
                setItem0Selection();
            }
        }
    }

    /**
     * Location callback. It disables position 0, the "附近" entry when showNear inserted it, and
     * only after data has created the adapter.
     */
    public void onPrepare() {
        if (this.levelOneAdapter != null) {
            this.levelOneAdapter.setDisableByPosition(0);
            Logger.i("onPrepare");
        }
    }

    /**
     * Only the flags change here. They take effect at the next setAdapterData, while the stored
     * location is also used by the "附近" click check.
     */
    public void onSucceed(BDLocation bdLocation) {
        this.location = bdLocation;
        String currentCity = location.getCity();
        if (SpUtil.isCityInOurBusinessList(context, currentCity)) {
            cityInBusinessArea = true;
        } else {
            cityNotInBusinessArea = true;
        }

    }

    /**
     * A failure leaves the flags and any earlier location as they were.
     */
    public void onFailed() {

    }

    public void removeStatus() {
        this.cityInBusinessArea = false;
        this.cityNotInBusinessArea = false;
    }


    public void removeNear() {
        this.cityNotInBusinessArea = false;
    }

    public void setOnDistrictBizItemClickListener
            (OnDistrictBizItemClickListener listener) {
        this.districtBizItemClickListener = listener;
    }

    public void setErrorListener(OnLocationError errorListener) {
        this.locationErrorListener = errorListener;
    }

    /**
     * Acts only once data has been loaded. It collapses to one level, which sets needsRelayout, so
     * the next level-one click expands with the animation.
     */
    public void resetAllStatus() {

        if (levelTwoAdapter != null) {
            collapseToSingleLevel();
            levelOneAdapter.setSelectItem("");
            levelOneAdapter.removeDisablePosition();
        }
    }

    /**
     * 默认状态
     *
     */
    public void setItem0Selection() {
        // levelTwoAdapter exists whenever dataList is non-null, because both setAdapter methods
        // create it.
        if (dataList != null && dataList.size() > 0) {
            selectedItem = this.dataList.get(0);
            levelTwoAdapter.resetData(selectedItem.getChildList());
            levelOneList.setItemChecked(0, true);
            levelOneList.setItemChecked(0, true);
        }

    }

    /**
     * Builds a new District on each call, with three BizArea children that share the key
     * "distance". The cast to P is unchecked.
     */
    private <P extends IFilterEntitySelections> P getNearData() {
        List<BizArea> list = new ArrayList<BizArea>();
        list.add(new BizArea("1000米以内", "distance", "1000m"));
        list.add(new BizArea("2000米以内", "distance", "2000m"));
        list.add(new BizArea("3000米以内", "distance", "3000m"));
        return (P) new District("附近", "distance", list);
    }

    /**
     * 是否显示附近的数据
     */
    public void isShowNear(boolean showNear) {
        this.showNear = showNear;
    }

    /**
     * 为false时将附近设为无效
     */
    public void setNearEnable(boolean enable) {
        // Needs levelOneAdapter, so data must be loaded first. Passing true changes nothing.
        if (!enable)
            this.levelOneAdapter.setDisableByPosition(0);
    }

    /**
     * 将地区恢复至第一级
     */
    private void collapseToSingleLevel() {
        if (this.levelTwoAdapter != null)
            this.levelTwoAdapter.resetData(new ArrayList<IFilterEntitySelections>());
        this.levelOneList.setLayoutParams(createLayoutParams(0));
        this.needsRelayout = true;
    }

    /**
     * 重置条件
     */
    public void resetCondition() {
        // Level two is filled with entry 0's children, but selectedItem is left as it was.
        this.levelOneList.setItemChecked(0, true);
        this.levelTwoList.setAdapter(this.levelTwoAdapter);
        if (this.selectedItem != null) {
            this.levelTwoAdapter.resetData(((IFilterEntitySelections) this.dataList.get(0)).getChildList());
            this.levelTwoList.setItemChecked(0, true);
        }

    }

    //AdapterView.OnItemClickListener 接口
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //第一级被点击状态
        //此处的listview控件上的点击事件的接口回调
        if (parent == this.levelOneList) {// 第一级

            // For "附近" with an error listener set, the click is reported and ignored when the
            // located city does not contain the selected city's name. This needs location to have
            // been set by onSucceed; until then the check is skipped.
            IFilterEntitySelections clickedItem = ((IFilterEntitySelections) this.levelOneAdapter.getItem(position));
            // The entry is recognised by its title, not its position, so it still matches after
            // the "附近" insertion shifts the indices.
            if (this.showNear && "附近".equals(clickedItem.getFilterTitle())) {
                if (locationErrorListener != null && location != null) {
                    City currentCity = SpUtil.getSelectedCity(context);
                    if (!location.getCity().contains(currentCity.getName())) {
                        locationErrorListener.locationNotIdentical(location.getCity());
                        return;
                    }
                }
            }
            this.selectedItem = clickedItem;
            // The flag is cleared before the rest of the method, so the else-if below then applies
            // the same weights again.
            if (needsRelayout) {
                needsRelayout = false;
                levelOneList.setLayoutParams(createLayoutParams(2));
                levelTwoList.setLayoutParams(createLayoutParams(1));
                animateLevels();
            }

            this.levelOneAdapter.setSelectItem(this.selectedItem.getFilterTitle());
            this.levelTwoList.setAdapter(this.levelTwoAdapter);

            //装填二级数据
            this.levelTwoAdapter.resetData(this.selectedItem.getChildList());

            //点击“不限”时收起二级列表
            if (this.selectedItem.getFilterTitle().equals("不限") && this.districtBizItemClickListener != null) {
                collapseToSingleLevel();
                this.districtBizItemClickListener.onDistrictBizItemClicked(((District) this.selectedItem), new BizArea("不限", "biz_area_id", "0"));
            } else if (!needsRelayout) {
                this.levelOneList.setLayoutParams(createLayoutParams(2));
                this.levelTwoList.setLayoutParams(createLayoutParams(1));
            }
        } else if (parent == this.levelTwoList) {// 第二级


            // position indexes selectedItem's child list, which is the data level two was last
            // reset with.
            if (this.customItemClickListener != null) {
                // The varargs receive two values, the selected level-one entry and the clicked
                // child, in that order.
                this.customItemClickListener.onItemSureClickListener(this.selectedItem, this.selectedItem.getChildList().get(position));
            }

            this.levelTwoAdapter.setSelectItem(this.selectedItem.getChildList().get(position).getFilterTitle());
            if (this.districtBizItemClickListener != null) {
                // Requires the selected entry to be a District and its children to be BizArea, or
                // the casts throw.
                this.districtBizItemClickListener
                        .onDistrictBizItemClicked(((District) this.selectedItem),
                                ((BizArea) this.selectedItem
                                        .getChildList()
                                        .get(position)));
            }
        }
    }

    public static abstract interface OnDistrictBizItemClickListener {
        public abstract void onDistrictBizItemClicked(
                District district, BizArea bizArea);
    }

    public static abstract interface OnCustomItemClickListener {
        public abstract void onItemSureClickListener(
                IFilterEntitySelections... selections);
    }

    public interface OnLocationError {
        public void locationNotIdentical(String currentCity);
    }

}
