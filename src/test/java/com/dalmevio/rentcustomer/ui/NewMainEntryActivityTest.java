/*
 * Checks the main screen's tab switching, how an incoming intent selects a tab, and where each
 * entry of the mine section leads, logged out and logged in. Each test builds NewMainEntryActivity
 * through setup(). Tab state is read from the tab views' selected flag and from the fragments
 * tagged home and chat. Entries are clicked and the next intent the activity starts is read off
 * its shadow, so the screens they lead to are compared by class name without being built.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.ui.activity.MyRentEntrustHouseActivity;
import com.dalmevio.rentcustomer.ui.activity.MyRentHouseActivity;
import com.dalmevio.rentcustomer.ui.activity.MyRentOrderActivity;
import com.dalmevio.rentcustomer.ui.activity.NewProfileActivity;
import com.dalmevio.rentcustomer.ui.activity.RentRoomFavoriteListActivity;
import com.dalmevio.rentcustomer.ui.activity.ScheduleActivity;
import com.dalmevio.rentcustomer.ui.activity.SetActivity;
import com.dalmevio.rentcustomer.ui.activity.WishListActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tabs, the tab chosen by an incoming intent,
 * and each "mine" entry opening its screen (or the login while logged out).
 */
public class NewMainEntryActivityTest extends ServerBackedTest {

    /**
     * setup() takes the activity through creation to resumed, so its tabs and views exist when the
     * test reads them.
     */
    private ActivityController<NewMainEntryActivity> open() {
        return Robolectric.buildActivity(NewMainEntryActivity.class).setup();
    }

    private static Intent clickAndGetStarted(final NewMainEntryActivity main, int entryId) throws Exception {
        main.findViewById(entryId).performClick();
        // A one-slot array lets the polling callback hand the intent back. getNextStartedActivity
        // also removes the intent, so each click sees only the intent it caused.
        final Intent[] next = new Intent[1];
        waitUntil("a screen opened", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(main).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    @Test
    public void tabsSwitchBetweenHomeChatAndMine() {
        NewMainEntryActivity main = open().get();
        View mine = main.findViewById(R.id.screen_main_mine);
        // The mine section starts hidden, with the home tab showing.
        assertEquals(View.GONE, mine.getVisibility());

        main.findViewById(R.id.screen_tab_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tabs show and hide fragments instead of replacing them, so home is still found by
        // its tag, only hidden.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("chat").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home").isHidden());

        main.findViewById(R.id.screen_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("chat").isHidden());
        assertTrue(main.findViewById(R.id.screen_tab_mine).isSelected());
    }

    @Test
    public void incomingIntentPicksTheTab() {
        ActivityController<NewMainEntryActivity> controller = open();
        NewMainEntryActivity main = controller.get();

        // The intent NavigateManager builds is handed back through newIntent, the path a running
        // main screen takes when it gets a new intent.
        NavigateManager.gotoMainActivity(main, NewMainEntryActivity.TAB_CHAT);
        controller.newIntent(shadowOf(main).getNextStartedActivity());
        assertTrue(main.findViewById(R.id.screen_tab_chat).isSelected());

        NavigateManager.startMainActivity(main);
        controller.newIntent(shadowOf(main).getNextStartedActivity());
        assertTrue(main.findViewById(R.id.screen_tab_home).isSelected());

        // The extras a chat notification carries also select the chat tab.
        Intent notification = new Intent(main, NewMainEntryActivity.class)
                .putExtra("from", "chat").putExtra("goto", "conversation");
        controller.newIntent(notification);
        assertTrue(main.findViewById(R.id.screen_tab_chat).isSelected());
    }

    @Test
    public void loggedOutMineOffersLoginAndGatesOwnScreens() throws Exception {
        NewMainEntryActivity main = open().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.screen_mine_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.screen_mine_profile).getVisibility());
        assertEquals(NewStyleLoginActivity.class.getName(),
                clickAndGetStarted(main, R.id.screen_mine_login).getComponent().getClassName());
        // While logged out, the favourites entry leads to the login as well.
        assertEquals(NewStyleLoginActivity.class.getName(),
                clickAndGetStarted(main, R.id.screen_mine_favorite).getComponent().getClassName());
    }

    @Test
    public void loggedInMineEntriesOpenTheirScreens() throws Exception {
        // Logging in before the screen is built makes the mine section start in its logged-in
        // state.
        login(CUSTOMER);
        NewMainEntryActivity main = open().get();
        assertEquals(View.GONE, main.findViewById(R.id.screen_mine_login).getVisibility());
        // Entries and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] entries = {R.id.screen_mine_profile, R.id.screen_mine_favorite, R.id.screen_mine_wish,
                R.id.screen_mine_schedule, R.id.screen_mine_orders, R.id.screen_mine_entrust,
                R.id.screen_mine_rent_house, R.id.screen_mine_settings};
        Class<?>[] screens = {NewProfileActivity.class, RentRoomFavoriteListActivity.class, WishListActivity.class,
                ScheduleActivity.class, MyRentOrderActivity.class, MyRentEntrustHouseActivity.class,
                MyRentHouseActivity.class, SetActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Intent next = clickAndGetStarted(main, entries[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the rent-house screen gets the order count, as a string. Parsing it fails the
            // test when the count is missing or not a number.
            if (screens[i] == MyRentHouseActivity.class) {
                // the count of the customer's rent orders, which decides the link to them
                assertTrue(Integer.parseInt(next.getStringExtra("rentHouseOrderNumber")) >= 0);
            }
        }
    }
}
