/*
 * Lets the user pick a pair of conditions from a two-level list of subway entries, then opens the
 * rent search results for that pair. On create the list is filled from the conditions cached in
 * SubwayListSharePreference. When that returns null, the control requests the list for the
 * selected city instead. getSubwayListCallBack shows the returned list and hands the same list to
 * the control's serialSubway. A tap on the list goes to the search screen with both conditions and
 * the second one's title.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.shareprefrence.SubwayListSharePreference;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.views.twoline.TwoLineListView;
import com.dalmevio.rentcustomer.views.twoline.entity.Condition;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

import java.util.List;

public class SubwaySelectActivity extends BaseActivity<SingleControl> implements
    TwoLineListView.IClickTwoLineView {
    ChowTitleBar titleBar;

    TwoLineListView twoLineList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subway_select);
        ButterKnife.inject(this);
        // Hands the title bar this activity, which it needs before any of its actions run.
        titleBar.setParentActivity(this);
        twoLineList.setListener(this);
        List<Condition> subways =
            ((SubwayListSharePreference) getSharePrefence(SubwayListSharePreference.class))
                .containerValueAsync();

        // Only a null result triggers the request; an empty cached list is shown as it is.
        if (subways == null) {
            control.getSubwayList(SpUtil.getSelectedCity(this));
        } else {
            twoLineList.setData(subways);
        }
    }

    public void getSubwayListCallBack() {
        // Reads the "list" entry of modelMap, and the same raw list is both shown and passed to
        // serialSubway.
        List subways = modelMap.getList("list");
        twoLineList.setData(subways);
        ((SingleControl) control).serialSubway(subways);
    }

    @Override
    public void onClickItem(Condition first, Condition second) {
        // Both search-type constants are fixed to rent, and the second condition's title goes
        // alongside the two conditions themselves.
        NavigateManager.gotoSearchHouseListActivity(this, EFilterList.TYPE_HOUSE_SEARCH_RENT,
            EFilterList.TYPE_HOUSE_RENT, second.getTitle(), first, second);

    }
}
