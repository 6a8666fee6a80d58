/*
 * Wraps a Baidu LocationClient set up for high-accuracy bd09ll coordinates with address details,
 * and passes each result to a single OnGetLocationListener. The listener must be set before
 * results arrive; the two-argument constructor sets it right after the client is built.
 * stopGetLocation stops the client and discards it, so this instance cannot be started again.
 */
package com.dalmevio.rentcustomer.module;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalmevio.rentcustomer.ui.listener.OnGetLocationListener;
import com.orhanobut.logger.Logger;

/**
 * 用户定位管理，执行 定位接口，获取定位信息
 */
public class LocationManager
{
	private LocationClient locationClient;
	private OnGetLocationListener listener;

	public LocationManager(Context context)
	{
		this.locationClient = new LocationClient(context);
		initOption();
		locationClient.registerLocationListener(new WarpLocationListener());
	}

	public LocationManager(Context context, OnGetLocationListener listener)
	{
		this(context);
		setGetLocationListener(listener);
	}

	private void initOption()
	{
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		locationClient.setLocOption(option);
	}

	public void setGetLocationListener(OnGetLocationListener listener)
	{
		if (listener == null)
		{
			throw new RuntimeException("请在使用 LocationManager服务获取位置信息时，实现获取位置信息成功后的回调接口 OnGetLocationListener，否则请不要使用...");
		}
		this.listener = listener;
		// onPrepare fires as soon as the listener is registered, before any location is requested.
		this.listener.onPrepare();
	}

	public void startGetLocation()
	{
		locationClient.start();
		locationClient.requestLocation();
	}

	public void stopGetLocation()
	{
		locationClient.stop();
		locationClient = null;
	}

	public class WarpLocationListener implements BDLocationListener
	{
		@Override
		public void onReceiveLocation(BDLocation bdLocation)
		{
			if (bdLocation == null)
			{
				Logger.i("定位失败");
				listener.onFailed();
				return;
			}
			int locType = bdLocation.getLocType();
			// Only GPS and network fixes count as success. Any other type code, including cached
			// or error results, goes to onFailed.
			if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation)
			{
				Logger.i("位置获取成功");
				listener.onSucceed(bdLocation);
			} else
			{
				Logger.i("定位失败");
				listener.onFailed();
			}
		}
	}
}
