/*
 * Runs a location fix when the app starts. startGetLocation builds a LocationManager with this
 * object as its listener, and the manager reports back through onSucceed or onFailed. On success,
 * the address parts and coordinates are written one by one into LocationSharedPreference, the
 * optional GetMyLocationCallBack receives the raw BDLocation, and the location client is stopped.
 * resolveCityCallBack separately copies a City stored in the inherited modelMap under "city" into
 * the same preferences.
 */
package com.dalmevio.rentcustomer.module;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.dalmevio.rentcustomer.common.BaseAsynObject;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.EallLocation;
import com.dalmevio.rentcustomer.shareprefrence.LocationSharedPreference;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.listener.OnGetLocationListener;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.orhanobut.logger.Logger;

import de.devland.esperandro.Esperandro;

/**
 * 用户App启动时，自动定位，并且将定位信息存储到 SP中
 */
public class AppLocationHelper extends BaseAsynObject<SingleControl> implements OnGetLocationListener
{
	private Context context;
	private GetMyLocationCallBack callBack;

	public interface GetMyLocationCallBack
	{
		void getMyLocation(BDLocation location);
	}

	public GetMyLocationCallBack getmGetMyLocationCallBack()
	{
		return callBack;
	}

	public void setmGetMyLocationCallBack(GetMyLocationCallBack mGetMyLocationCallBack)
	{
		this.callBack = mGetMyLocationCallBack;
	}

	LocationManager locationManager;

	public AppLocationHelper(Context context)
	{
		// Runs the base class setup with the context before this object keeps its own reference to
		// it.
		super.onCreate(context);
		this.context = context;
	}

	/**
	 * 执行定位信息获取
	 */
	public void startGetLocation()
	{
		// Builds a new manager on every call; constructing it calls onPrepare on this object.
		// stopGetLocation nulls the manager's client, so every run needs the fresh manager created
		// here.
		locationManager = new LocationManager(context, this);
		locationManager.startGetLocation();
	}

	@Override
	public void onPrepare()
	{
		// 不需要显示提示信息，直接开始获取定位
	}

	@Override
	public void onSucceed(BDLocation location)
	{

		// 1. 存储所有定位信息到 配置文件中
		LocationSharedPreference locationPre = Esperandro.getPreferences(LocationSharedPreference.class, context);
		locationPre.addrStr(location.getAddrStr()); // 将定位所有信息存储到 sp文件中
		locationPre.province(location.getProvince());
		locationPre.city(location.getCity());
		locationPre.district(location.getDistrict());
		locationPre.street(location.getStreet());
		locationPre.cityCode(location.getCityCode());
		locationPre.streetNumber(location.getStreetNumber());
		// Coordinates are stored as text, e.g. a latitude of 39.9 is saved as "39.9".
		locationPre.latitude(String.valueOf(location.getLatitude()));
		locationPre.longitude(String.valueOf(location.getLongitude()));

		// 2. 处理定位得到的城市信息
		final EallLocation ealLocation = EallLocation.wrapLocationFromBD(location);
		if (ealLocation != null)
		{
			String myCityName = "";
			// When the wrapped location has no city, the city the user selected earlier is read
			// through SpUtil instead.
			if (IsNullOrEmpty.isEmpty(ealLocation.getCity()))
			{
				City city = SpUtil.getSelectedCity(context);
				myCityName = city.getName();
			}

			Logger.i("进入APP时定位 并且定位成功 " + ealLocation.getAddrStr());
			LocationSharedPreference preferences = getSharePreference(LocationSharedPreference.class, context);
			if (preferences.city_location() == null)
			{
			}
		}
		// The callback is optional and gets the raw BDLocation, not the wrapped EallLocation.
		if (callBack != null)
			callBack.getMyLocation(location);

		// 3. 停止 LocationManager
		locationManager.stopGetLocation();

	}

	/**
	 * Stops the location client on failure.
	 */
	@Override
	public void onFailed()
	{
		locationManager.stopGetLocation();
	}

	public void resolveCityCallBack()
	{
		// The cast assumes that anything stored under "city" is a City; if the key is missing, the
		// preferences are left unchanged.
		City city = (City) modelMap.get("city");
		if (city != null)
		{
			LocationSharedPreference apference = Esperandro.getPreferences(LocationSharedPreference.class, context);
			apference.city_location(city);
		}
	}
}
