/*
 * Checks how the intro pager leaves for the main screen: by the button on the last page, and by a
 * left fling that leaves only from the last page. Each test starts from a fresh SplashActivity at
 * page 0, pages through with setCurrentItem, and builds the fling from raw touch events on the
 * pager. A start is read from the splash's next started intent, which is then built into the main
 * screen to check that it opens on the home tab.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.ui.fragment.RentHouseMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the intro pager's last page leaves for the main screen, by its button or by a left
 * fling, and the main screen opens on the home list.
 */
public class StartToMainTest extends ServerBackedTest {
    private SplashActivity splash;
    private ViewPager pager;

    @Before
    public void openSplash() {
        // The position is set through a static call, so it is reset before every build; otherwise
        // a page reached in one test would carry into the next.
        SplashActivity.setPosition(0);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        pager = (ViewPager) splash.findViewById(R.id.back_viewpager);
    }

    private void swipeToLastPage() {
        // Steps one page at a time and idles after each, so the pager's page callbacks run for
        // every page on the way.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void flingLeft() {
        // A drag of 300 pixels leftward in 40 ms, at a fixed height.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 250, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    private void assertMainScreenStarted() {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewMainEntryActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes as it starts the main screen.
        assertTrue(splash.isFinishing());
        NewMainEntryActivity main = Robolectric.buildActivity(NewMainEntryActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.screen_tab_home).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home") instanceof RentHouseMainFragment);
    }

    @Test
    public void lastPageButtonOpensMainScreen() {
        swipeToLastPage();
        splash.findViewById(R.id.btn_splash_use).performClick();
        assertMainScreenStarted();
    }

    @Test
    public void leftFlingLeavesOnlyFromLastPage() {
        // From page 0, a fling starts nothing.
        flingLeft();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Rebuilt so the next case starts from a fresh splash and pager.
        openSplash();
        swipeToLastPage();
        // The test reaches the last page and then steps back, so leaving depends on the current
        // page and not on having seen the last one.
        pager.setCurrentItem(pager.getAdapter().getCount() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        flingLeft();
        assertNull("back on the page before the last", shadowOf(splash).getNextStartedActivity());

        openSplash();
        swipeToLastPage();
        flingLeft();
        assertMainScreenStarted();
    }
}
