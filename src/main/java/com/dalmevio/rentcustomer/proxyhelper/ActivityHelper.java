package com.dalmevio.rentcustomer.proxyhelper;

import android.app.Activity;
import android.view.MenuItem;

import com.dalmevio.rentcustomer.proxy.handler.AsyObjHandler;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

/**
 * A screen's helper: callbacks go to the screen, which is also the context for dialogs and toasts.
 */
public class ActivityHelper<T extends BaseControl> extends BaseHelper<T> {

    private final Activity activity;

    public ActivityHelper(Activity activity) {
        super(activity, new AsyObjHandler(activity, activity));
        this.activity = activity;
    }

    /**
     * The action bar's up button closes the screen; other items are left to the menu.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
            return true;
        }
        return false;
    }
}
