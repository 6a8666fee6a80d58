package com.dalmevio.rentcustomer.proxyhelper;

import android.support.v4.app.Fragment;

import com.dalmevio.rentcustomer.proxy.handler.AsyFragmentHandler;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

/**
 * A fragment's helper: callbacks go to the fragment while it is attached.
 */
public class FragmentHelper<T extends BaseControl> extends BaseHelper<T> {

    public FragmentHelper(Fragment fragment, AsyFragmentHandler handler) {
        super(fragment, handler);
    }

    // The fragment's view is rebuilt on its return; callbacks still reach the fragment meanwhile.
    public void onDestoryView() {
    }
}
