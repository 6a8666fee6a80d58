/*
 * Base fragment that forwards pause, resume and custom events to the application's analytics agent
 * and logs the fragment's class name on each resume.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dalmevio.rentcustomer.EallApplication;
import com.orhanobut.logger.Logger;

/**
 * BaseFragment is base fragment of the application
 */
public class BaseFragment extends Fragment {


    public void onEvent(Context context, String eventId) {
        EallApplication.getInstance().getMobclickAgent().onEvent(context, eventId);
    }

    @Override
    public void onPause() {
        super.onPause();
        EallApplication.getInstance().getMobclickAgent().onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EallApplication.getInstance().getMobclickAgent().onResume(this);
        // The "(Name.java:1)" form names the fragment class in the log output.
        Logger.i("current_view_fragment","(" + this.getClass().getSimpleName() + ".java:1)");
    }
}
