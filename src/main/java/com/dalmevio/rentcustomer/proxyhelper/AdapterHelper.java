package com.dalmevio.rentcustomer.proxyhelper;

import com.dalmevio.rentcustomer.proxy.handler.AsyObjHandler;
import com.dalmevio.rentcustomer.ui.adapter.BaseAsyncListAdapter;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

/**
 * A list adapter's helper: callbacks go to the adapter, whose context shows dialogs and toasts.
 */
public class AdapterHelper<T extends BaseControl> extends BaseHelper<T> {

    public AdapterHelper(BaseAsyncListAdapter<T, ?> adapter) {
        super(adapter, new AsyObjHandler(adapter, adapter.getContext()));
    }
}
