package com.dalmevio.rentcustomer.proxyhelper;

import android.content.Context;

import com.dalmevio.rentcustomer.proxy.handler.AsyObjHandler;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

/**
 * The helper of an object that is neither screen nor fragment: callbacks go through the handler
 * it was given, with the context given to that handler, if any.
 */
public class AsynObjectHelper<T extends BaseControl> extends BaseHelper<T> {

    private final AsyObjHandler handler;

    public AsynObjectHelper(Object owner, AsyObjHandler handler) {
        super(owner, handler);
        this.handler = handler;
    }

    public Context getContext() {
        return handler.getContext();
    }
}
