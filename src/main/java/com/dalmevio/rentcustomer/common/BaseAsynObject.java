/*
 * Lifecycle base for objects tied to a control: a create call (either onCreate variant or
 * initParamManually) builds an AsynObjectHelper around this object and an AsyObjHandler, calls the
 * helper's onCreate, then copies the helper's model map, message proxy and control into the
 * protected fields for subclasses. The other lifecycle methods forward to the helper, so one of
 * the create calls must run first or helper is still null.
 */
package com.dalmevio.rentcustomer.common;

import android.content.Context;
import android.os.Bundle;

import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.proxy.handler.AsyObjHandler;
import com.dalmevio.rentcustomer.proxyhelper.AsynObjectHelper;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

import de.devland.esperandro.Esperandro;

public class BaseAsynObject<T extends BaseControl> implements IRefreshBack {
	private AsynObjectHelper helper;
	protected T control;
	protected MessageProxy messageProxy;
	protected ModelMap modelMap;

	public Context getContext() {
		return helper.getContext();
	}

	public <P> P getSharePreference(Class<P> clazz, Context context) {
		return Esperandro.getPreferences(clazz, context);
	}

	public void initParamManually() {
		helper = new AsynObjectHelper<T>(this, new AsyObjHandler(this));
		helper.onCreate();
		initVar();
	}

	public void initVar() {
		modelMap = helper.getModelMap();
		messageProxy = helper.getMessageProxy();
		// Unchecked cast: the helper's control is taken to be of the subclass's type T.
		control = (T) helper.getControl();
	}

	public void onCreate() {
		helper = new AsynObjectHelper<T>(this, new AsyObjHandler(this));
		helper.onCreate();
		initVar();
	}

	public void onCreate(Context context) {
		// Same as onCreate() except the given context is handed to the handler.
		helper = new AsynObjectHelper<T>(this, new AsyObjHandler(this, context));
		helper.onCreate();
		initVar();
	}

	public void onDestory() {
		helper.onDestroy();
	}

	public void onPause() {
		helper.onPause();
	}

	/**
	 * Does nothing here; subclasses override it to act on a refresh action code and its bundle.
	 */
	public void onRefresh(int object, Bundle data) {

	}

	public void onResume() {
		helper.onResume();
	}

	public void onStart() {
		helper.onStart();
	}

	public void onStop() {
		helper.onStop();
	}

}
