/*
 * Base for list adapters that take part in the MessageProxy/ModelMap flow through an
 * AdapterHelper. The constructor creates the helper, runs its onCreate and then copies the model
 * map, message proxy and control from it. Owners are expected to forward onResume and onDestroy,
 * and subclasses override onRefresh to react to results.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.os.Bundle;

import com.dalmevio.rentcustomer.common.IRefreshBack;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.proxyhelper.AdapterHelper;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

public abstract class BaseAsyncListAdapter<T extends BaseControl, E> extends
        BaseListAdapter<E> implements
        IRefreshBack {
    private AdapterHelper helper;
    protected T control;
    /**
     * M模块
     */
    protected ModelMap modelMap;
    /**
     * C模块
     */
    protected MessageProxy messageProxy;

    public BaseAsyncListAdapter(Context context) {
        super(context);
        // The helper must exist and be created before initVar, which reads its model map, proxy
        // and control.
        helper = new AdapterHelper(this);
        helper.onCreate();
        initVar();
    }

    public Context getContext() {
        return context;
    }

    /**
     * 初始化必要数据
     */
    public void initVar() {
        if (helper != null) {
            modelMap = helper.getModelMap();
            messageProxy = helper.getMessageProxy();
            // Unchecked cast: the helper's control must really be of type T.
            control = (T) helper.getControl();
        }
    }

    public void onDestroy() {
        helper.onDestroy();
        // After this the adapter holds no context, so context-based calls such as getContext
        // return null.
        context = null;
    }

    @Override
    public void onRefresh(int actionType, Bundle data) {
    }

    public void onResume() {
        if (helper != null) {
            helper.onResume();
        }
    }
}
