/*
 * Hosts a RentEntrustHouseFragment in the fl_container frame beneath a title bar. onCreate injects
 * the views before setupFragment, which sets the title and commits the fragment.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.fragment.RentEntrustHouseFragment;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

/**
 * <p>
 * 委托房源列表页
 * </p>
 */
public class MyRentEntrustHouseActivity extends BaseActivity<SingleControl> {
	ChowTitleBar mTitleBar;
	FrameLayout mFlContainer;

	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private Fragment fragment;

	private void setupFragment() {
		mTitleBar.setParentActivity(this);
		mTitleBar.setTitle(getString(R.string.drawer_right_entrust_house));
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragment = new RentEntrustHouseFragment();
		// replace puts a fresh fragment in the container on every onCreate, swapping out any
		// fragment already there.
		fragmentTransaction.replace(R.id.fl_container, fragment);
		fragmentTransaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_rent_entrust_house);
		// Must precede setupFragment, which calls methods on mTitleBar.
		ButterKnife.inject(this);
		setupFragment();
	}
}
