/*
 * Hosts a rent-house list fragment with filters below a title bar. onCreate binds the view, reads
 * the selected city, wires the title bar (left finishes, right opens search) and puts a
 * RentHouseFragment set up for the rent filter list into the container. While the title bar is
 * hidden, the back key shows it again and hides the filter instead of leaving the screen.
 * hideTitleBar, showTitleBar and hideFilter are public so other code can switch these states.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.fragment.BaseFilterFragment;
import com.dalmevio.rentcustomer.ui.fragment.RentHouseFragment;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class RentHouseListActivity extends BaseActivity<SingleControl> {

  ChowTitleBar titleBar;

  /**
   * Read from SpUtil during onCreate.
   */
  City selectedCity;
  private BaseFilterFragment filterFragment;

  private void setupTitleBar() {
    titleBar.setParentActivity(this);
    titleBar.setListener(new ChowTitleBar.OnClickTitleBar() {
      @Override
      public void onClickLeft() {
        finish();
      }

      @Override
      public void onClickRight() {
        NavigateManager.gotoSearchActivity(RentHouseListActivity.this);
      }
    });
  }

  private void showRentHouseFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    // The fragment is told to show its filter and gets the rent filter-list type under
    // "filterListType"; the "rentList" tag names it in the fragment manager.
    filterFragment = new RentHouseFragment();
    filterFragment.setIsShowFilter(true);
    Bundle args = new Bundle();
    args.putSerializable("filterListType", EFilterList.TYPE_HOUSE_RENT);

    filterFragment.setArguments(args);
    transaction.replace(R.id.fl_container, filterFragment, "rentList");
    // commitAllowingStateLoss lets the commit go through even after state has been saved, at the
    // risk that this transaction is lost if the state is restored.
    transaction.commitAllowingStateLoss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rent_list);
    ButterKnife.inject(this);
    selectedCity = SpUtil.getSelectedCity(this);
    setupTitleBar();
    showRentHouseFragment();
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is consumed only when handleBackPress handled it; otherwise the default
    // handling runs.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (handleBackPress()) {
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  private boolean handleBackPress() {
    // A GONE title bar is taken to mean the filter is open, so back shows the bar, hides the
    // filter and consumes the press.
    if (titleBar.getVisibility() == View.GONE) {
      showTitleBar();
      hideFilter();
      return true;
    }
    return false;
  }

  public void hideFilter() {
    // Depends on filterFragment, which showRentHouseFragment assigns during onCreate.
    filterFragment.hideFilter();
  }


  public void showTitleBar() {
    titleBar.setVisibility(View.VISIBLE);
  }

  public void hideTitleBar() {
    titleBar.setVisibility(View.GONE);
  }


}
