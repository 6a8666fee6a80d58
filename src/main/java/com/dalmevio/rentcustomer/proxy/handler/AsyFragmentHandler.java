package com.dalmevio.rentcustomer.proxy.handler;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * An AsyObjHandler for a fragment: callbacks reach it only while it is attached to an activity,
 * which is also the context for its dialogs and toasts.
 */
public class AsyFragmentHandler extends AsyObjHandler {

    private final Fragment fragment;

    public AsyFragmentHandler(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        return fragment.getActivity();
    }

    @Override
    protected boolean isAlive() {
        return super.isAlive() && fragment.getActivity() != null;
    }
}
