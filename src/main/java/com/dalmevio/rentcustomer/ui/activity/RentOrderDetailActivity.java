/*
 * Shows the details of one rent order and lets the user place a call for it. onCreate injects the
 * views and hooks the title bar. If the launching intent carries an "orderId" extra, it asks the
 * shared control for that order; without the extra it shows the failure layout at once. When
 * getEntitySuccessCallBack runs, it reads the entity stored under key 1 of modelMap and rebuilds
 * the container from a top view and a content view. The content view's call action comes back to
 * onClickCallListener, which sends the loaded order's id to the control, and
 * callOrderSuccessCallBack shows a toast.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentOrderDetailEntity;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.views.DetailRentOrderContentView;
import com.dalmevio.rentcustomer.views.DetailRentOrderTopView;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class RentOrderDetailActivity extends BaseActivity<SingleControl>
    implements DetailRentOrderContentView.onClickCallListener, ChowTitleBar.OnClickTitleBar {
    /**
     * Set only when the intent carries the extra; otherwise it stays null and no request is made.
     */
    private String orderId;

    ChowTitleBar titleBar;

    LinearLayout containerLayout;

    ScrollView scrollView;

    RelativeLayout loadFailLayout;

    private DetailRentOrderTopView topView;

    private DetailRentOrderContentView contentView;

    /**
     * Last entity read from modelMap; onClickCallListener takes its id, so it has to be set before
     * a call is placed.
     */
    private RentOrderDetailEntity orderDetail;

    private void fillOrderDetail(RentOrderDetailEntity entity) {
        // Clearing first means a repeated success callback replaces the previous views instead of
        // stacking a second copy beneath them.
        containerLayout.removeAllViews();

        topView = new DetailRentOrderTopView(this);
        contentView = new DetailRentOrderContentView(this);

        topView.fillView(entity, containerLayout);
        contentView.fillView(entity, containerLayout);

        // Routes the content view's call action back to this activity's onClickCallListener.
        contentView.setOnClickCallListener(this);
    }

    private void loadOrderDetail() {
        if (getIntent().hasExtra("orderId")) {
            orderId = getIntent().getStringExtra("orderId");
            control.getRentOrderDetail(orderId);
        } else {
            showLoadFailure();
        }
    }

    private void initTitleBar() {
        titleBar.setListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_order_detail);
        // Must follow setContentView so the required ids exist; initTitleBar and loadOrderDetail
        // below both use the injected fields.
        ButterKnife.inject(this);

        initTitleBar();
        loadOrderDetail();
    }

    private void showLoadFailure() {
        // Swaps the order content for the failure layout in the same place.
        scrollView.setVisibility(View.GONE);
        loadFailLayout.setVisibility(View.VISIBLE);
    }

    public void callOrderSuccessCallBack() {
        TipTool.onCreateToastDialog(this,
            getString(R.string.detail_rent_order_content_view_call_success));
    }

    public void getEntitySuccessCallBack() {
        // Key 1 is where this screen expects the order entity. A missing or null value falls
        // through to the failure layout instead of filling the views.
        orderDetail = (RentOrderDetailEntity) modelMap.get(1);
        if (orderDetail != null) {
            fillOrderDetail(orderDetail);
        } else {
            showLoadFailure();
        }
    }

    @Override
    public void onClickCallListener() {
        control.getCallForRentOrder(orderDetail.getId());
    }

    @Override
    public void onClickLeft() {
        // The left title-bar action closes the screen.
        finish();
    }

    @Override
    public void onClickRight() {

    }
}
