package com.dalmevio.rentcustomer.ui.calculator;

import android.os.Bundle;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

/**
 * The tax calculator screen. Its intent carries nothing, so it shows only its title.
 */
public class TaxCalculatorActivity extends BaseActivity<BaseControl> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_info);
        initActionBar(true, R.string.screen_tax_calculator_title);
    }
}
