package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

/**
 * The apartment entry of the home screen. Its intent carries nothing and no list of apartments is
 * served, so it shows its title and the no-data text.
 */
public class MainFlatActivity extends BaseActivity<BaseControl> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_info);
        initActionBar(true, R.string.home_apartment);
        ((TextView) findViewById(R.id.screen_info_text)).setText(R.string.no_data);
    }
}
