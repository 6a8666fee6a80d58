package com.dalmevio.rentcustomer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.dalmevio.rentcustomer.api.EallApi;
import com.dalmevio.rentcustomer.common.BaseAsynObject;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AccountEntity;
import com.dalmevio.rentcustomer.entity.AccountVerifyCode;
import com.dalmevio.rentcustomer.proxy.ControlProxy;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rentserver.RentServer;

/**
 * Starts the rent server stand-in on a free loopback port and points the manifest's API_URL at it,
 * so the app's own calls reach it. The seeded customer's phone is CUSTOMER.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EallApplication.class)
public abstract class ServerBackedTest {

    protected static final String CUSTOMER = "13800000000";
    protected RentServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = new RentServer(new File(RentServer.DEFAULT_SEED)).start(0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("API_URL", server.baseUrl());
        // the app shows its tips only while its own task is in front
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, app.getClass());
        task.topActivity = task.baseActivity;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        // UrlManager keeps the token in a static field, which outlives one test's preferences
        Field token = UrlManager.class.getDeclaredField("token");
        token.setAccessible(true);
        token.set(null, null);
        // nineoldandroids lists the running animations per thread, and drives none while one is
        // listed whose next frame went with an earlier test's looper
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs the phone in through the app's calls: image code, texted code, token from the seed. */
    protected void login(String phone) throws Exception {
        EallApi api = new EallApi("", app);
        String picture = api.sendImageVerify();
        new URL(picture).openStream().close();
        String udid = Uri.parse(picture).getQueryParameter("c_u");
        AccountVerifyCode sent = api.sendVerifyCode(phone, server.imageCode(udid));
        AccountEntity account = api.newLogin(phone, smsCode(phone), sent.getVerify_key());
        UrlManager.initTokenWithSeed(account.getToken_seed());
    }

    protected String smsCode(String phone) {
        return server.lastSms(phone).replaceAll("\\D", "").substring(0, 6);
    }

    /** Runs the main looper (and its delayed posts) until done holds, for at most ten seconds. */
    protected static void waitUntil(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until no control's async method is still at work, e.g. a second load. */
    protected static void waitForControls() throws Exception {
        Field pool = ControlProxy.class.getDeclaredField("WORKERS");
        pool.setAccessible(true);
        final ThreadPoolExecutor workers = (ThreadPoolExecutor) pool.get(null);
        waitUntil("the controls' work", () -> workers.getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A field of the object or its superclasses, e.g. a screen's adapter. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** What a list screen or fragment shows: its adapter's data. */
    protected static <T> List<T> shown(Object listOwner) throws Exception {
        BaseListAdapter<T> adapter = field(listOwner, "adapter");
        return adapter.getData();
    }

    /**
     * Owns a control the way a screen does and records the callbacks the control sends it; a
     * concrete subclass names the control, e.g. {@code class Owner extends ControlOwner<PageControl>}.
     */
    public abstract static class ControlOwner<C extends BaseControl> extends BaseAsynObject<C> {
        public final List<String> calls = new ArrayList<String>();

        public ControlOwner<C> start(Application app) {
            onCreate(app);
            return this;
        }

        public C control() {
            return control;
        }

        public ModelMap model() {
            return modelMap;
        }

        /** Waits for the callback and returns the model it left. */
        public ModelMap await(final String callback) throws Exception {
            waitUntil(callback, new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return calls.contains(callback);
                }
            });
            calls.remove(callback);
            return modelMap;
        }

        public void getDataAdequate() { calls.add("getDataAdequate"); }
        public void getDataInadequate() { calls.add("getDataInadequate"); }
        public void getDataEmpty() { calls.add("getDataEmpty"); }
        public void getDataFail() { calls.add("getDataFail"); }
        public void getMoreDataAdequate() { calls.add("getMoreDataAdequate"); }
        public void getMoreDataInadequate() { calls.add("getMoreDataInadequate"); }
        public void getMoreDataEmpty() { calls.add("getMoreDataEmpty"); }
        public void getDataComplete() { calls.add("getDataComplete"); }
        public void getHomePageRecommendHouseCallBack() { calls.add("getHomePageRecommendHouseCallBack"); }
        public void getAutoCompleteCommunityFinish() { calls.add("getAutoCompleteCommunityFinish"); }
        public void getAutoCompleteCommunityEmpty() { calls.add("getAutoCompleteCommunityEmpty"); }
        public void launchAnonymousCallCallBack() { calls.add("launchAnonymousCallCallBack"); }
        public void checkUpdateBack() { calls.add("checkUpdateBack"); }
        public void customerSubmitHouseCallBack() { calls.add("customerSubmitHouseCallBack"); }
    }
}
