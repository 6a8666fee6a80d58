package com.dalmevio.rentcustomer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.proxy.handler.AsyFragmentHandler;
import com.dalmevio.rentcustomer.proxyhelper.FragmentHelper;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.shareprefrence.SubwayListSharePreference;
import com.dalmevio.rentcustomer.ui.activity.CommunityDetailActivity;
import com.dalmevio.rentcustomer.ui.activity.DelegateHouseListActivity;
import com.dalmevio.rentcustomer.ui.activity.NoDisturbActivity;
import com.dalmevio.rentcustomer.ui.activity.RentOrderDetailActivity;
import com.dalmevio.rentcustomer.ui.activity.SubwaySelectActivity;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.control.FilterControl;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.dialog.LoadingDialog;
import com.dalmevio.rentcustomer.ui.fragment.RentSearchFragment;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules every screen rests on: a control's @AsyncMethod call leaves the UI thread, its
 * callback comes back on it and reads the model, failures reach the screen, and each owner gets
 * the control its type parameter names.
 */
public class ControlFrameworkTest extends ServerBackedTest {

    private SubwayListSharePreference savedSubways() {
        return Esperandro.getPreferences(SubwayListSharePreference.class, app);
    }

    // Esperandro keeps its preference objects, and so what they hold, from one test to the next.
    @After
    public void forgetSavedValues() {
        ((SharedPreferenceActions) savedSubways()).clear();
        ((SharedPreferenceActions) Esperandro.getPreferences(AccountSharePreference.class, app)).clear();
    }

    @Test
    public void asyncCallLeavesTheUiThreadAndItsCallbackReadsTheModelOnIt() throws Exception {
        forgetSavedValues();
        // The server stand-in answers under its own lock: while another thread holds it (ten
        // seconds at most), the request the screen sends in onCreate stays unanswered.
        final CountDownLatch held = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        new Thread(() -> {
            synchronized (server) {
                held.countDown();
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }).start();
        held.await();
        final SubwaySelectActivity screen = Robolectric.buildActivity(SubwaySelectActivity.class).setup().get();
        assertNull(screen.modelMap.get("list"));
        release.countDown();
        assertEquals(SingleControl.class, screen.control.getClass().getSuperclass());
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());

        long end = System.currentTimeMillis() + 10000;
        while (screen.modelMap.get("list") == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        List<?> subways = screen.modelMap.getList("list");
        assertFalse(subways.isEmpty());
        Thread.sleep(100);
        // Filled off the UI thread; the callback, which hands the list on, waits for the UI thread.
        assertNull(savedSubways().containerValueAsync());
        assertTrue(loading.isShowing());

        waitUntil("the callback", () -> savedSubways().containerValueAsync() != null);
        assertEquals(subways.size(), savedSubways().containerValueAsync().size());
        assertFalse(loading.isShowing());
    }

    @Test
    public void failuresReachTheScreen() throws Exception {
        // The server's refusal shows its reason.
        Robolectric.buildActivity(CommunityDetailActivity.class,
                new Intent().putExtra("community_id", "nope")).setup();
        waitUntil("the refusal", () -> "no such community: nope".equals(ShadowToast.getTextOfLatestToast()));

        // Lost credentials open the login screen.
        server.setTokenLifetime(-1);
        login(CUSTOMER);
        final RentOrderDetailActivity order = Robolectric.buildActivity(RentOrderDetailActivity.class,
                new Intent().putExtra("orderId", "1")).setup().get();
        waitUntil("the login screen", () -> {
            Intent next = shadowOf(order).peekNextStartedActivity();
            return next != null && NewStyleLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });

        // Any other failure, here an unreachable server, shows the loading-failed text.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("API_URL", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        Robolectric.buildActivity(SubwaySelectActivity.class).setup();
        waitUntil("the failure", () -> app.getString(R.string.loading_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eachOwnerGetsTheControlItsTypeParameterNames() {
        assertEquals(PageControl.class, Robolectric.buildActivity(DelegateHouseListActivity.class).create().get()
                .control.getClass().getSuperclass());
        assertEquals(BaseControl.class, Robolectric.buildActivity(NoDisturbActivity.class).create().get()
                .control.getClass().getSuperclass());
        // Named five classes down the fragment chain, under a bound of its own on the way.
        RentSearchFragment fragment = new RentSearchFragment();
        FragmentHelper<FilterControl> helper = new FragmentHelper<>(fragment, new AsyFragmentHandler(fragment));
        helper.onCreate();
        assertEquals(FilterControl.class, helper.getControl().getClass().getSuperclass());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
