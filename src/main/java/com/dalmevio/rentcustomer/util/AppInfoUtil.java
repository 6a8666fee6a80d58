package com.dalmevio.rentcustomer.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dalmevio.rentcustomer.entity.AppInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own package, and the installed app stores that can show it.
 */
public class AppInfoUtil {

    public static String getCurrentPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * One entry for each installed app that opens a "market://details" link to this app: its
     * label, package and icon. Empty when there is none.
     */
    public static List<AppInfoEntity> queryAppInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getCurrentPackageName(context)));
        List<AppInfoEntity> apps = new ArrayList<AppInfoEntity>();
        for (ResolveInfo info : pm.queryIntentActivities(marketIntent, 0)) {
            AppInfoEntity entity = new AppInfoEntity();
            entity.setAppLabel(String.valueOf(info.loadLabel(pm)));
            entity.setPkgName(info.activityInfo.packageName);
            entity.setAppIcon(info.loadIcon(pm));
            apps.add(entity);
        }
        return apps;
    }
}
