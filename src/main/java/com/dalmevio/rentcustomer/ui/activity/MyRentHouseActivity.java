/*
 * Hosts a MyRentHouseFragment in fl_container under a title bar whose right-hand text opens the
 * rent order list. The order count arrives as a string extra and decides whether that right text
 * is shown, so onCreate parses it before it configures the title bar.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.fragment.MyRentHouseFragment;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

/**
 * <p>
 * 我的租房
 * </p>
 */
public class MyRentHouseActivity extends BaseActivity<SingleControl> implements ChowTitleBar.OnClickTitleBar {
	FrameLayout container;
	ChowTitleBar titleBar;

	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private Fragment fragment;

	private int rentHouseOrderNumber;

	private void parseOrderNumber() {
		// Expects a numeric string extra; a missing or non-numeric value makes Integer.parseInt
		// throw NumberFormatException.
		rentHouseOrderNumber = Integer.parseInt(getIntent().getStringExtra("rentHouseOrderNumber"));
	}

	private void setupTitleBar() {
		titleBar.setListener(this);
		titleBar.setParentActivity(this);
		titleBar.setTitle(getString(R.string.rent_order_house_detail_valid_title));
		titleBar.setRightText(getString(R.string.drawer_right_rent_house_order));
		titleBar.setRightTextColor(getResources().getColor(R.color.title_bar_text_lay_color_selector));
		// Example: an extra of "3" parses to 3 and shows the right text, while "0" or a negative
		// count hides it, so the order list link appears only when the count is positive.
		if (rentHouseOrderNumber > 0) {
			titleBar.setRightVisable(View.VISIBLE);
		} else {
			titleBar.setRightVisable(View.GONE);
		}
	}

	private void setupFragment() {
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragment = new MyRentHouseFragment();
		fragmentTransaction.replace(R.id.fl_container, fragment);
		fragmentTransaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_rent_order);
		ButterKnife.inject(this);
		parseOrderNumber();
		setupTitleBar();
		setupFragment();
	}

	@Override
	public void onClickLeft() {

	}

	/**
	 * Fires from the title bar's right text; setupTitleBar registers this activity as the listener
	 * through setListener.
	 */
	@Override
	public void onClickRight() {
		NavigateManager.goToMyRentOrderActivity(this);
	}
}
