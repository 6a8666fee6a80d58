package com.dalmevio.rentcustomer.ui.calculator;

import android.os.Bundle;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

/**
 * Shows what the caller hands over: the monthly rent ("amount"), the area ("familiesArea") and
 * the region ("type"), which may be absent.
 */
public class CalculatorsActivity extends BaseActivity<BaseControl> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_info);
        initActionBar(true, R.string.screen_calculators_title);
        String region = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.screen_info_text)).setText(getString(R.string.screen_calculators_values,
                String.valueOf(getIntent().getDoubleExtra("amount", 0)),
                String.valueOf(getIntent().getDoubleExtra("familiesArea", 0)),
                region == null ? "" : region));
    }
}
