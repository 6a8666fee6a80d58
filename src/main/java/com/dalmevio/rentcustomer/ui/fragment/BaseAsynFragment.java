package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;

import com.dalmevio.rentcustomer.common.IRefreshBack;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.proxy.handler.AsyFragmentHandler;
import com.dalmevio.rentcustomer.proxyhelper.FragmentHelper;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

import de.devland.esperandro.Esperandro;

/**
 * BaseAsynFragment is base fragment for asynchronous data loading
 */
public class BaseAsynFragment<T extends BaseControl> extends BaseFragment implements IRefreshBack {
    /**
     * Object of model
     */
    protected ModelMap modelMap;
    /**
     * Proxy of the fragment for message communication
     */
    protected MessageProxy messageProxy;
    /**
     * Control of the fragment in mvc view style
     */
    protected T control;
    private FragmentHelper fragmentHelper;

    /**
     * Reads through getActivity(), so it only works while the fragment is attached.
     */
    public DefaultSharePrefrence getDefaultSharePreference() {
        return getSharePreference(DefaultSharePrefrence.class);
    }

    public <P> P getSharePreference(Class<P> prefrenceClass) {
        return Esperandro.getPreferences(prefrenceClass, getActivity());
    }

    /**
     * Copies the helper's model, proxy and control into fields; all three stay null until onCreate
     * has run.
     */
    public void initVar() {
        modelMap = this.fragmentHelper.getModelMap();
        messageProxy = this.fragmentHelper.getMessageProxy();
        control = (T) this.fragmentHelper.getControl();

    }

    public void launchLoginPop() {
        NavigateManager.goToLoginActivity(getActivity(),1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must exist and run its own onCreate before initVar reads from it.
        fragmentHelper = new FragmentHelper<T>(this, new AsyFragmentHandler(this));
        fragmentHelper.onCreate();
        initVar();
    }

    /**
     * Call when the fragment destroyed
     */
    public void onDestroy() {
        // The helper is torn down before the framework's onDestroy; onPause and onResume below
        // call super first.
        fragmentHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * Call when the fragment view destroyed
     */
    public void onDestroyView() {
        fragmentHelper.onDestoryView();
        super.onDestroyView();
    }

    /**
     * Call when the fragment pause
     */
    public void onPause() {
        super.onPause();
        fragmentHelper.onPause();
    }

    /**
     * Call when the fragment refresh
     */
    @Override
    public void onRefresh(int flag, Bundle data) {

    }

    /**
     * Call when the fragment resume
     */
    public void onResume() {
        super.onResume();
        fragmentHelper.onResume();
    }

}
