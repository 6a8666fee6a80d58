/*
 * Checks the intents the settings and about screens hand to the platform: a store's rating page,
 * the site in a browser, and a phone call. Activities are built with Robolectric and the next
 * started intent is read from their shadows. The about screen is built from the intent that the
 * settings' about entry starts. For rating, the package manager's shadow first has no market
 * handler and then gains one, so the test covers both the toast and the store choice.
 */
package com.dalmevio.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.GridView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the settings hand to the platform: rating, the site, a call (feedback: ChatAccountsTest). */
public class SettingsOutsideCallsTest extends ServerBackedTest {

    private SetActivity openSettings() {
        return Robolectric.buildActivity(SetActivity.class).setup().get();
    }

    private AboutActivity openAbout() {
        SetActivity set = openSettings();
        set.findViewById(R.id.tv_about).performClick();
        return Robolectric.buildActivity(AboutActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
    }

    @Test
    public void ratingOpensThisAppInThePickedStoreAndNeedsOne() throws Exception {
        SetActivity set = openSettings();
        set.findViewById(R.id.tv_evaluate).performClick();
        // With no activity answering a market link, the click only shows the no_market toast.
        assertEquals(set.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());

        ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        // The registered store answers view intents on the market scheme in the default category.
        market.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
        set.findViewById(R.id.tv_evaluate).performClick();
        // The chooser grid lists each matching store, here the single one added; a click on row 0
        // starts it.
        GridView stores = field(field(set, "marketActionView"), "gridView");
        assertEquals(1, stores.getAdapter().getCount());
        stores.performItemClick(null, 0, 0);

        Intent rate = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The link names this app's package, and the intent is bound to the picked store's
        // package.
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
        assertEquals("com.example.store", rate.getPackage());
    }

    @Test
    public void aboutLinkOpensTheSystemBrowser() {
        AboutActivity about = openAbout();
        about.findViewById(R.id.tv_about_url).performClick();
        Intent browse = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://" + about.getString(R.string.about_url), browse.getDataString());
    }

    @Test
    public void serviceNumberIsCalledOnceConfirmed() {
        AboutActivity about = openAbout();
        about.findViewById(R.id.tv_about_service).performClick();
        // The first click only opens a confirmation dialog; nothing starts until confirm_rl in
        // that dialog is clicked.
        assertEquals(null, shadowOf(about).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_rl).performClick();
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Dashes are stripped from the number, so a number written 010-1234 is dialled as
        // tel:0101234.
        assertEquals("tel:" + about.getString(R.string.service_phone).replace("-", ""), call.getDataString());
    }
}
