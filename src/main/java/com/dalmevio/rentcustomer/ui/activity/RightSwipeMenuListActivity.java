/*
 * Base for swipe-menu list screens that share the wish list layout and have a configurable empty
 * state. initNoDataView makes the no-data stub visible, caches the contents and add-wish layouts,
 * and fills the empty view's text, image and button label from getNoDataTextId, setupPullToRefresh
 * and initViews. It also wires the button to initTitleBarParent. When the base reports no data,
 * getDataEmpty calls initLoadFailedView, which shows the empty view and hides the other two
 * layouts.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseSwipeMenuListActivity;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

public abstract class RightSwipeMenuListActivity<T extends BaseControl, E, T2 extends BaseListAdapter>
    extends BaseSwipeMenuListActivity<T, E, T2> {

    RelativeLayout addWishLayout;

    LinearLayout contentsLayout;

    @Override
    protected void initNoDataView() {
        // Made visible before the lookups below, which find views inside it.
        findViewById(R.id.stub_nodate_1).setVisibility(View.VISIBLE);
        contentsLayout = (LinearLayout) findViewById(R.id.contents);
        addWishLayout = (RelativeLayout) findViewById(R.id.add_wish_layout);
        noDataLayout = (RelativeLayout) findViewById(R.id.no_date);
        ((TextView) noDataLayout.findViewById(R.id.tv_no_date)).setText(getNoDataTextId());
        ((ImageView) noDataLayout.findViewById(R.id.loading_nodate_img))
            .setImageResource(setupPullToRefresh());
        ((TextView) noDataLayout.findViewById(R.id.tv_bt_nodata)).setText(initViews());
        noDataLayout.findViewById(R.id.rl_empty_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTitleBarParent();
            }
        });
    }

    /**
     * Action for the empty-state button; subclasses navigate elsewhere here.
     */
    protected abstract void initTitleBarParent();

    /**
     * Returns the drawable for the empty-state image.
     */
    protected abstract int setupPullToRefresh();

    /**
     * Returns the string resource for the empty-state button.
     */
    protected abstract int initViews();

    @Override
    public int getPullLayout() {
        return R.layout.wish_list_layout;
    }

    @Override
    public void getDataEmpty() {
        super.getDataEmpty();
        // Runs after the base handling, so this subclass's layout toggling comes last.
        initLoadFailedView();
    }

    /**
     * Depends on initNoDataView having run, because it uses the three layouts cached there;
     * subclasses also call it directly.
     */
    protected void initLoadFailedView() {
        noDataLayout.setVisibility(View.VISIBLE);
        addWishLayout.setVisibility(View.GONE);
        contentsLayout.setVisibility(View.GONE);
    }
}
