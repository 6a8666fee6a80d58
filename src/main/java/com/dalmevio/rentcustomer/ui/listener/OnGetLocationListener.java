/*
 * Callbacks for one location lookup: a start signal, a success carrying the Baidu BDLocation fix,
 * and a failure with no detail.
 */
package com.dalmevio.rentcustomer.ui.listener;

import com.baidu.location.BDLocation;

/**
 * *************************************************
 * 获取定位的监听器
 * *************************************************
 */
public interface OnGetLocationListener {

    public void onPrepare();

    public void onSucceed(BDLocation location);

    public void onFailed();
}
