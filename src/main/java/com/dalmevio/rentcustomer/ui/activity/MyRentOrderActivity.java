/*
 * Shows the rent order list as a RentOrderFragment inside fl_container, under a title bar whose
 * right side is hidden. onCreate injects the views first, since both setup steps rely on the
 * injected layout.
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
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.fragment.RentOrderFragment;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

/**
 * <p>
 * 租房下订列表页
 * </p>
 */
public class MyRentOrderActivity extends BaseActivity<SingleControl> {
	FrameLayout container;
	ChowTitleBar titleBar;

	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private Fragment fragment;

	/**
	 * Uses add rather than replace; a fragment already restored in fl_container is reused instead
	 * of adding another.
	 */
	private void setupFragment() {
		fragmentManager = getSupportFragmentManager();
		// On a first launch nothing is found here and a new RentOrderFragment is added. When the
		// manager has restored one into this container from saved state, that fragment is returned
		// instead.
		fragment = fragmentManager.findFragmentById(R.id.fl_container);
		if (fragment != null) {
			return;
		}
		fragmentTransaction = fragmentManager.beginTransaction();
		fragment = new RentOrderFragment();
		fragmentTransaction.add(R.id.fl_container, fragment);
		fragmentTransaction.commit();
	}

	private void setupTitleBar() {
		titleBar.setParentActivity(this);
		titleBar.setTitle(getString(R.string.rent_order_detail_valid_title));
		// Hidden unconditionally, unlike the rent house screen, which shows its right text only
		// when the order count is positive.
		titleBar.setRightVisable(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_rent_order);
		ButterKnife.inject(this);
		setupFragment();
		setupTitleBar();
	}
}
