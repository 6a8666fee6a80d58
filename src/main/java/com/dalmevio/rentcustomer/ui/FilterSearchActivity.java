package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.fragment.MainSearchFragment;

/**
 * Hosts the search fragment, which brings its own title and close button. The intent's
 * "filterListType" becomes its argument; a picked community or map result is set as this screen's
 * result by the fragment, which then finishes it.
 */
public class FilterSearchActivity extends BaseActivity<BaseControl> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_fragment_container);
        getSupportActionBar().hide();
        if (savedInstanceState == null) {
            MainSearchFragment searchFragment = new MainSearchFragment();
            searchFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.screen_fragment_container, searchFragment).commit();
        }
    }
}
