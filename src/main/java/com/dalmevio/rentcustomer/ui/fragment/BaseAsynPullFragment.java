/*
 * Adds pull-to-refresh to the list fragments. After the subclass views are built, onViewCreated
 * wraps the root view in a pull-to-refresh layout where the failure, no-data, list and grid views
 * can be pulled, and this fragment gets the refresh callback. completeRefresh ends the indicator
 * once loading finishes or the fragment's visibility hint changes.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * BaseAsynPullFragment with pull to refresh for list or grid view
 */
public abstract class BaseAsynPullFragment<T  extends BaseControl> extends BaseAsynFragment<T> implements OnRefreshListener {


    protected PullToRefreshLayout pullToRefreshLayout;

    /**
     * Does nothing until onViewCreated has created the layout.
     */
    protected void completeRefresh() {
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.setRefreshComplete();
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup viewGroup = (ViewGroup)view;
        this.  pullToRefreshLayout = new PullToRefreshLayout(viewGroup.getContext());
        // Pulling any of these four child views starts a refresh; IDs missing from a given layout
        // are simply not in it.
        ActionBarPullToRefresh.from(getActivity()).insertLayoutInto(viewGroup)
                .theseChildrenArePullable(new int[]{R.id.load_failed,R.id.no_date,R.id.pull_refresh_list,R.id.pull_refresh_grid_view}).listener(this).setup(pullToRefreshLayout);
    }



    /**
     * Clears any running refresh indicator whenever the fragment is shown or hidden, e.g. in a
     * pager.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        completeRefresh();

    }
}
