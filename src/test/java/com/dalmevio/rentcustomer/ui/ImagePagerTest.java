/*
 * Opens a house detail, taps its first loaded photo and checks the full-screen ImagePagerActivity:
 * three pages, a one-based counter that follows setCurrentItem, the preview title, and that
 * tapping a page finishes it.
 */
package com.dalmevio.rentcustomer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;

import org.junit.Test;

/** A house's photos open full screen from its detail, paged with a counter; a tap closes them. */
public class ImagePagerTest extends ServerBackedTest {

    @Test
    public void tappedHousePhotoOpensTheFullScreenPager() throws Exception {
        RentHouseDetailActivity detail = houseDetail();
        final ViewPager photos = field(field(detail, "photoView"), "imagesPager");
        // A photo gets its click listener only once loaded, so a tap before that would start
        // nothing.
        waitUntil("the first photo loaded", () -> photos.getChildCount() > 0 && photos.getChildAt(0).hasOnClickListeners());
        photos.getChildAt(0).performClick();

        ImagePagerActivity pager = started(detail, ImagePagerActivity.class);
        final ViewPager pages = (ViewPager) pager.findViewById(R.id.screen_pager);
        TextView index = (TextView) pager.findViewById(R.id.screen_pager_index);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("1/3", index.getText().toString());
        assertEquals(app.getString(R.string.title_photo_preview), pager.getSupportActionBar().getTitle());
        // Pages are zero-based and the counter one-based, so page index 2 reads "3/3".
        pages.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());

        waitUntil("a photo shown", () -> pages.getChildCount() > 0 && pages.getChildAt(0).hasOnClickListeners());
        pages.getChildAt(0).performClick();
        assertTrue(pager.isFinishing());
    }
}
