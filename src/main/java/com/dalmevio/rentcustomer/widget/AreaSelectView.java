/*
 * Overlays a district and business-area picker on an activity's decor view. The constructor
 * inflates and binds the layout, pads it below the status bar, asks the SingleControl to load
 * districts for the selected city and starts a loading animation. A load callback then stops the
 * animation and fills the TwoLevelLinear. Choosing an item slides the panel away and passes the
 * district and area to the listener.
 */
package com.dalmevio.rentcustomer.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.common.BaseAsynObject;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.nineoldandroids.animation.ObjectAnimator;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectView extends BaseAsynObject<SingleControl> implements TwoLevelLinear.OnDistrictBizItemClickListener {
    ImageView closeIcon;
    TwoLevelLinear twoLevelList;
    ImageView loadingImg;
    RelativeLayout loadingLayout;
    LinearLayout container;

    private AnimationDrawable loadingAnim;
    private Context context;
    /**
     * The bottom of the window's visible frame, in pixels, used as the slide distance for both
     * show and close.
     */
    private int statusBarBottom;
    private View rootView;
    private OnClickAreaSelectViewItem listener;

    public AreaSelectView(Activity context, OnClickAreaSelectViewItem listener) {
        super.onCreate(context);
        this.context = context;
        ViewGroup decorView = (ViewGroup) context.getWindow().getDecorView();
        rootView = LayoutInflater.from(context).inflate(R.layout.module_area_select, null);
        ButterKnife.inject(this, rootView);
        int height = computeStatusBarHeight(decorView);
        // The view is added directly to the decor view, so top padding keeps its content below the
        // status bar.
        rootView.setPadding(0, height, 0, 0);
        decorView.addView(rootView);
        // The load is requested before initLoadAnim and before the listener check, so a null
        // listener still leaves the view added and the request sent when the exception is thrown.
        control.loadDistrict(SpUtil.getSelectedCity(context));
        initLoadAnim();
        if(listener==null){
            throw new RuntimeException("请在使用AreaSelectView时 实现选择完地区后的回调接口 OnClickAreaSelectViewItem");
        }
        this.listener =listener;
        twoLevelList.setOnDistrictBizItemClickListener(this);
    }

    private int computeStatusBarHeight(ViewGroup decorView) {
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        Logger.i("status bar height is " + (frame.top));
        Logger.i("status bar bottom is " + (frame.bottom));
        statusBarBottom = frame.bottom;
        // A frame.top of 0 falls back to a fixed 30 px; any other value is used as is, so 72 gives
        // 72 px of padding.
        return frame.top == 0 ? 30 : frame.top;
    }

    public void close() {
        // Slides the container down from its rest position by statusBarBottom over 300 ms, and
        // rootView itself stays VISIBLE.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(container, "translationY", 0, statusBarBottom);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    public void getDistrictsFromLocalCallBack() {
        onLoadFinish();
        List<District> list = (List<District>) modelMap.getList("districts");
        twoLevelList.setAdapterData(list, true);
    }

    public void getSearchConfigCallBack() {
        onLoadFinish();
        DistrictsListSharePreference districtsListSharePreference = (DistrictsListSharePreference) getSharePreference(DistrictsListSharePreference.class, context);
        // A null result leaves the list unchanged, although the loading indicator has already been
        // hidden.
        ArrayList data = districtsListSharePreference.containerValueAsync();
        if (data != null) {
            twoLevelList.setAdapterData(data, true);
        }
    }

    public void initLoadAnim() {
        // The drawable of loadingImg must be an AnimationDrawable, or this cast throws.
        loadingAnim = (AnimationDrawable) loadingImg.getDrawable();
        loadingAnim.start();
    }


    public void onClickClose() {
        close();
    }

    @Override
    public void onDistrictBizItemClicked(District part1, BizArea part2) {
        // listener is non-null here, because the constructor throws without one.
        close();
        listener.clickDistrictAndBiz(part1,part2);
    }

    public void onLoadFinish() {
        // Only initLoadAnim sets loadingAnim, and while it is null the loading layout stays
        // visible.
        if (loadingAnim != null) {
            loadingAnim.stop();
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public void setCurrentSelection(String districtId, String areaId) {
        twoLevelList.setCurrentSelection(districtId, areaId);
    }

    public void show() {
        rootView.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(container, "translationY", statusBarBottom, 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }
    public static interface OnClickAreaSelectViewItem{
        void clickDistrictAndBiz(District part1, BizArea part2);  // 两级列表选中区域的回调
    }
}
