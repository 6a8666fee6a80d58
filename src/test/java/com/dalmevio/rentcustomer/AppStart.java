package com.dalmevio.rentcustomer;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.BindException;
import java.net.URI;
import java.util.Collections;

import rentserver.RentServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the launcher does, with Robolectric as the host: resolves the manifest's
 * launcher intent, lets Robolectric create the Application and that activity, then prints the
 * first screen's visible texts and writes target/start-screen.png. Then it pages the intro to its
 * last page and presses its button, and shows the main screen the same way (target/main-screen.png),
 * with the rent server stand-in started on the manifest's API_URL port unless one runs there.
 * Run: mvn -B test -Dtest=AppStart (not a test; the default test run skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        System.out.println("Application: " + application.getClass().getName());
        System.out.println("Launcher activity: " + launch.getComponent().getClassName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        RentServer server = startServer(application);
        // the app shows its tips only while its own task is in front
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(application, launcher);
        task.topActivity = task.baseActivity;
        shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        show(activity, "target/start-screen.png");

        ViewPager pager = (ViewPager) activity.findViewById(R.id.back_viewpager);
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.btn_splash_use).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        Class<? extends Activity> main = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Next activity: " + main.getName());
        Activity mainActivity = Robolectric.buildActivity(main, next).setup().get();
        for (int i = 0; i < 30; i++) { // the home list arrives from the server on a worker thread
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        show(mainActivity, "target/main-screen.png");
        if (server != null) {
            server.stop();
        }
    }

    private static RentServer startServer(Application application) throws Exception {
        String apiUrl = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                android.content.pm.PackageManager.GET_META_DATA).metaData.getString("API_URL");
        try {
            RentServer server = new RentServer(new File(RentServer.DEFAULT_SEED)).start(URI.create(apiUrl).getPort());
            System.out.println("Rent server stand-in: " + server.baseUrl());
            return server;
        } catch (BindException e) {
            System.out.println("Rent server: using the one already at " + apiUrl);
            return null;
        }
    }

    private static void show(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println(activity.getClass().getSimpleName() + ", visible texts:");
        if (printTexts(root) == 0) {
            System.out.println("  (none: the first intro page is a picture)");
        }
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File png = new File(file);
        FileOutputStream out = new FileOutputStream(png);
        screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static int printTexts(View view) {
        int printed = 0;
        if (!view.isShown()) {
            return printed;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
            printed++;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printed += printTexts(group.getChildAt(i));
            }
        }
        return printed;
    }
}
