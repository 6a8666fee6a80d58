package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

/**
 * Shown in place of the user's own screens while nobody is logged in; its button opens the login
 * screen in its place.
 */
public class UnLoginActivity extends BaseActivity<BaseControl> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_info);
        ((TextView) findViewById(R.id.screen_info_text)).setText(R.string.screen_unlogin_tip);
        Button loginButton = (Button) findViewById(R.id.screen_info_button);
        loginButton.setText(R.string.screen_login);
        loginButton.setVisibility(View.VISIBLE);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.goToLoginActivity(UnLoginActivity.this, -1);
                finish();
            }
        });
    }
}
