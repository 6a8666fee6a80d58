/*
 * Common base for the app's activities. An ActivityHelper created in onCreate supplies the model
 * map, message proxy and typed control, and receives each lifecycle callback and options-menu
 * selection. Subclasses read preferences through Esperandro, gate actions on a login token and
 * send events to the application's analytics agent. The transition animation is turned off when
 * finishing and when starting an explicit activity other than NewMainEntryActivity.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.common.IRefreshBack;
import com.dalmevio.rentcustomer.module.AnimManager;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.proxyhelper.ActivityHelper;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.orhanobut.logger.Logger;

import de.devland.esperandro.Esperandro;

public abstract class BaseActivity<T extends BaseControl> extends ActionBarActivity implements IRefreshBack {

    private ActivityHelper activityHelper;

    protected ModelMap modelMap;
    protected MessageProxy messageProxy;
    protected T control;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run after the helper's onCreate because it reads the model map, message
        // proxy and control from the helper, so subclasses can use them only after super.onCreate
        // returns.
        activityHelper = new ActivityHelper<>(this);
        activityHelper.onCreate();
        initVar();
    }

    /**
     * Hook that loginFilter calls when a token is present; empty here, so subclasses override it.
     */
    protected void onLoginSuccess(int request_code, Bundle bundle) {

    }

    /**
     * Every branch passes 0 and 0, so the exit transition animation is turned off after finishing.
     */
    public void finish() {
        super.finish();
        if (!getClass().equals(NewMainEntryActivity.class)) {
            if (AnimManager.isClose(getClass())) {
                overridePendingTransition(0, 0);
            } else {
                overridePendingTransition(0, 0);
            }
        } else
            overridePendingTransition(0, 0);
    }

    public DefaultSharePrefrence getDefaultSharePrefrence() {
        return getSharePrefence(DefaultSharePrefrence.class);
    }

    /**
     * Esperandro supplies the implementation of the given preferences interface for this context.
     */
    public <P> P getSharePrefence(Class<P> clazz) {
        return Esperandro.getPreferences(clazz, this);
    }

    public void initActionBar(boolean canBack, int resId) {
        initActionBar(canBack, getString(resId));
    }

    /**
     * Needs a support action bar; getSupportActionBar returns null when the theme has none.
     */
    public void initActionBar(boolean canBack, String name) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(canBack);
        getSupportActionBar().setTitle(name);
    }

    public void initVar() {
        modelMap = activityHelper.getModelMap();
        messageProxy = activityHelper.getMessageProxy();
        // Unchecked cast: the helper's control must really be the subclass's T, or the error shows
        // up where a T-specific member is first used.
        control = (T) activityHelper.getControl();
    }

    public void launchLoginPop() {
        NavigateManager.goToLoginActivity(this, -1);
    }

    /**
     * With a token, calls onLoginSuccess with the same request code and bundle and returns true.
     * Without one, it opens login with request code -1 and returns false, so the caller's code
     * does not reach the login screen.
     */
    public boolean loginFilter(int request_code, Bundle b) {
        if (UrlManager.checkToken()) {
            onLoginSuccess(request_code, b);
            return true;
        } else {
            launchLoginPop();
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is torn down before the framework's onDestroy.
        activityHelper.onDestroy();
        super.onDestroy();
    }

    public void onEvent(Context mContext, String tengXunStr) {
        EallApplication.getInstance().getMobclickAgent().onEvent(mContext, tengXunStr);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return activityHelper.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityHelper.onPause();
        EallApplication.getInstance().getMobclickAgent().onPause(this);
    }

    @Override
    public void onRefresh(int requestCode, Bundle bundle) {

    }

    @Override
    protected void onResume() {
        // The helper hears onResume and onStart before the framework call, but onPause and onStop
        // after it.
        activityHelper.onResume();
        super.onResume();
        EallApplication.getInstance().getMobclickAgent().onResume(this);
        Logger.i("current_view_activity", "(" + this.getClass().getSimpleName() + ".java:1)");
    }

    @Override
    protected void onStart() {
        activityHelper.onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        activityHelper.onStop();
        super.onStop();
    }

    /**
     * Only explicit intents get the animation turned off, and never for NewMainEntryActivity;
     * implicit intents keep the default transition.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (intent != null && intent.getComponent() != null) {
            if (!intent.getComponent().getClassName().equals(NewMainEntryActivity.class.getName())) {
                if (AnimManager.isClose(intent.getComponent().getClassName())) {

                    overridePendingTransition(0, 0);
                } else {
                    overridePendingTransition(0, 0);
                }

            }
        }


    }
}
