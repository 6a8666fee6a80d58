/*
 * Pull-to-refresh list base whose list is a SwipeMenuListView. It overrides the list setup to
 * attach the subclass's menu creator and this activity as menu-item listener, uses its own layout,
 * and adds a filter hint that stays hidden until showHint reads a string resource id stored in
 * modelMap under "hint".
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.dalmevio.rentcustomer.widget.FilterHint;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuCreator;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuListView;

public abstract class BaseSwipeMenuListActivity<T extends BaseControl, E, T2 extends BaseListAdapter>
        extends BasePullToRefreshListActivity<T, E, T2> implements SwipeMenuListView.OnMenuItemClickListener {

    public SwipeMenuListView swipeMenuListView;
    private FilterHint filterHint;


    /**
     * Private, so it is separate from the parent's method of the same name; initListView calls it,
     * and the hint starts hidden.
     */
    private void initTitleBarParent() {
        filterHint = (FilterHint) findViewById(R.id.fh_hint);
        filterHint.setVisibility(View.GONE);
        filterHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHintClick();
            }
        });
    }

    public void onHintClick() {

    }

    protected void initTitleBar() {
        titleBar = (ChowTitleBar) findViewById(R.id.title_bar);
        titleBar.setParentActivity(this);
    }

    /**
     * Unlike the parent, sets the plain adapter without the scale-in wrapper and does not call
     * beforeSetAdapter, so the adapter must already be assigned.
     */
    protected void initListView() {
        swipeMenuListView = (SwipeMenuListView) findViewById(R.id.pull_refresh_list);
        initFootView();
        addFootView(swipeMenuListView);
        swipeMenuListView.setAdapter(adapter);
        swipeMenuListView.setMenuCreator(getMenuCreator());
        swipeMenuListView.setOnMenuItemClickListener(this);
        configureListView(swipeMenuListView);
        initTitleBarParent();
    }

    public abstract SwipeMenuCreator getMenuCreator();


    public int getPullLayout() {
        return R.layout.swip_menu_listview_base_layout;
    }

    public void showHint() {
        // The cast assumes modelMap holds an Integer resource id under "hint"; a missing value
        // fails on unboxing.
        int hintMsg = (Integer) modelMap.get("hint");

        filterHint.setText(getString(hintMsg));
        filterHint.setVisibility(View.VISIBLE);
    }

}
