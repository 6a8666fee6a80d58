package com.dalmevio.rentcustomer;

import android.app.Application;

import com.dalmevio.rentcustomer.module.AppLocationHelper;
import com.dalmevio.rentcustomer.shareprefrence.JsonPreferenceSerializer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import de.devland.esperandro.Esperandro;

/**
 * The application: sets up the logger, the image loader the screens display through, and the
 * serializer the preferences store their objects with, then locates the user (AppLocationHelper
 * stores the fix, which the map centres on).
 */
public class EallApplication extends Application {

    private static EallApplication instance;

    private final MobclickAgent mobclickAgent = new MobclickAgent();

    public static EallApplication getInstance() {
        return instance;
    }

    public MobclickAgent getMobclickAgent() {
        return mobclickAgent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.init("rentcustomer");
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Esperandro.setSerializer(new JsonPreferenceSerializer());
        new AppLocationHelper(this).startGetLocation();
    }
}
