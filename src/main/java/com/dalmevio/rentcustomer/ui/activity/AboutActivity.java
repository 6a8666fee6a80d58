/*
 * Shows an about screen: on creation it inflates the layout, has Butter Knife fill the view
 * fields, and writes the installed app's version name into a formatted label. The click handlers
 * bound by the injector then close the screen, open the label's URL text in the system browser, or
 * confirm and dial the service number shown on screen.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.TipDialog;

public class AboutActivity extends BaseActivity<SingleControl> {
    ImageView ivClose;
    ImageView ivAboutApp;
    TextView tvAboutUrl;
    TextView tvAboutService;
    TextView tvAboutVersionNumber;

    /**
     * Reads this package's own PackageInfo; if the lookup throws, packageInfo stays null and the
     * version label keeps whatever text the layout gave it.
     */
    private void showVersionNumber() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo != null) {
            String version = String.format(getString(R.string.about_app_version_number), packageInfo.versionName);
            tvAboutVersionNumber.setText(version);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // Must run after setContentView so the ids exist, and before showVersionNumber, which
        // writes into tvAboutVersionNumber.
        ButterKnife.inject(this);
        showVersionNumber();
    }

    public void close() {
        finish();
    }

    public void turnOnSystemBrowse() {
        // Prefixes the displayed text with the http scheme, so the label is expected to hold a
        // bare host and path without a scheme.
        StringBuffer strBur = new StringBuffer("http://").append(tvAboutUrl.getText().toString());
        NavigateManager.gotoSystemBrowserActivity(AboutActivity.this, strBur.toString());
    }

    public void callServiceNumber() {
        // Dashes are stripped so a display such as 12-34 becomes 1234 in the tel: URI; the call is
        // only started from the dialog's confirm listener, after the user agrees.
        final String serviceNumber = tvAboutService.getText().toString().replace("-", "");
        TipDialog.onWarningDialog(AboutActivity.this, getString(R.string.new_login_now_call_up_title),
                getString(R.string.new_login_phone_tip_title_now_register),getString(R.string.new_login_now_call_up),
                new TipDialog.SureListener() {
                    @Override
                    public void onClick(View view) {
                        if (serviceNumber != null) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + serviceNumber));
                            startActivity(intent);
                        }
                    }
                });
    }

}
