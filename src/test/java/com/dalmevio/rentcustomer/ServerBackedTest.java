package com.dalmevio.rentcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.api.EallApi;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AccountEntity;
import com.dalmevio.rentcustomer.entity.AccountVerifyCode;
import com.dalmevio.rentcustomer.entity.Community;
import com.dalmevio.rentcustomer.proxy.ControlProxy;
import com.dalmevio.rentcustomer.ui.FilterSearchActivity;
import com.dalmevio.rentcustomer.ui.NewStyleLoginActivity;
import com.dalmevio.rentcustomer.ui.RentHouseDetailActivity;
import com.dalmevio.rentcustomer.ui.activity.ContactAgentActivity;
import com.dalmevio.rentcustomer.ui.activity.ScheduleActivity;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.util.DeviceUuidFactory;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rentserver.RentServer;

/**
 * Starts the rent server stand-in on a free loopback port and points the manifest's API_URL at it,
 * so the app's own calls reach it. The seeded customer's phone is CUSTOMER.
 */
@RunWith(RobolectricTestRunner.class)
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

    /** Logs the phone in on the login screen, as the customer does; the screen closes once done. */
    protected NewStyleLoginActivity loginOnScreen(String phone) throws Exception {
        final String udid = new DeviceUuidFactory(app).getDeviceUuid();
        final NewStyleLoginActivity login = Robolectric.buildActivity(NewStyleLoginActivity.class).setup().get();
        waitUntil("the image code shown", () -> server.imageCode(udid) != null);
        ((EditText) field(login, "accountEdit")).setText(phone);
        ((EditText) field(login, "imageCodeEdit")).setText(server.imageCode(udid));
        login.sendVerifyCode();
        waitUntil("the texted code", () -> field(login, "verifyCode") != null);
        ((EditText) field(login, "passwordEdit")).setText(smsCode(phone));
        login.login();
        return login;
    }

    /** The detail screen of house h1002 once it shows the house. */
    protected RentHouseDetailActivity houseDetail() throws Exception {
        final RentHouseDetailActivity detail = Robolectric.buildActivity(RentHouseDetailActivity.class,
                new Intent(app, RentHouseDetailActivity.class).putExtra("uid", "h1002")).setup().get();
        waitUntil("the house", () -> field(detail, "rentDetail") != null);
        return detail;
    }

    /** The contact sheet of the agent of the schedule's first viewing, opened from its row. */
    protected static ContactAgentActivity contactSheet(ScheduleActivity schedule) throws Exception {
        BaseListAdapter<?> rows = field(schedule, "adapter");
        rows.getView(0, null, new ListView(schedule)).findViewById(R.id.tv_agent).performClick();
        return started(schedule, ContactAgentActivity.class);
    }

    /** The screen that from started last, set up; it must be of that type. */
    public static <A extends Activity> A started(Activity from, Class<A> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** In the search screen that from opened: types the text and hands the first suggestion back. */
    protected static Community pickFirstFound(Activity from, String text) throws Exception {
        Intent request = shadowOf(from).peekNextStartedActivity();
        FilterSearchActivity search = started(from, FilterSearchActivity.class);
        Fragment searchFragment = search.getSupportFragmentManager().findFragmentById(R.id.screen_fragment_container);
        ((EditText) field(searchFragment, "searchInput")).setText(text);
        final ListView found = field(searchFragment, "searchList");
        waitUntil("the suggestions", () -> found.getAdapter() != null);
        found.performItemClick(null, 0, 0);
        shadowOf(from).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        return (Community) found.getAdapter().getItem(0);
    }

    public static void back(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the screen where it shows the word, as a user does; fails when nothing shows it. */
    public static void tapWord(Activity screen, String word) {
        shadowOf(Looper.getMainLooper()).idle();
        View found = shownWord(screen.getWindow().getDecorView(), word);
        if (found == null) {
            fail(word + " is not shown");
        }
        Rect place = new Rect();
        found.getGlobalVisibleRect(place);
        tap(screen.getWindow().getDecorView(), place.exactCenterX(), place.exactCenterY());
    }

    /** The view under root that shows the word where a user sees it, or null. */
    public static View shownWord(View view, String word) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownWord(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A horizontal swipe in two moves, as a finger opens a row's swipe menu. */
    public static void swipe(View view, float fromX, float toX, float y) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, y);
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y);
        touch(view, MotionEvent.ACTION_MOVE, toX, y);
        touch(view, MotionEvent.ACTION_UP, toX, y);
    }

    /** A tap, and the short delay after which a list and its menu items confirm it. */
    public static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper (and its delayed posts) until done holds, for at most ten seconds. */
    public static void waitUntil(String what, Callable<Boolean> done) throws Exception {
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
}
