package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.fragment.BaseFilterFragment;
import com.dalmevio.rentcustomer.ui.fragment.RentSearchFragment;

/**
 * Hosts the filtered house search list. The intent's extras ("filterListType", "houseType",
 * "community_id", "biz_area_id", "status", "firstCondition", "secondCondition") become the
 * fragment's arguments, and "actionBarTitle" is the title. The title bar makes way while a filter
 * panel is open; back then closes the panel instead of the screen.
 */
public class FilterContainerActivity extends BaseActivity<BaseControl> {
    private BaseFilterFragment filterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_fragment_container);
        initActionBar(true, getIntent().getStringExtra("actionBarTitle"));
        filterFragment = (BaseFilterFragment) getSupportFragmentManager().findFragmentByTag("filterList");
        if (filterFragment == null) {
            filterFragment = new RentSearchFragment();
            filterFragment.setIsShowFilter(true);
            filterFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.screen_fragment_container, filterFragment, "filterList").commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !getSupportActionBar().isShowing()) {
            showTitleBar();
            filterFragment.hideFilter();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void hideTitleBar() {
        getSupportActionBar().hide();
    }

    public void showTitleBar() {
        getSupportActionBar().show();
    }
}
