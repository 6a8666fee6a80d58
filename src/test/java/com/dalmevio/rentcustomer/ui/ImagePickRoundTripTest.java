/*
 * Registers Album for the MediaStore authority so the image queries get three fixed rows, then
 * walks the avatar flow from EditAccountInfoActivity through ImagePickActivity to
 * ImagePickedActivity or ImagePreviewActivity. Each test starts with openPicker, which registers
 * the provider, builds the account screen, taps the avatar and waits for the picker grid to fill.
 * The grid helper lays a grid out so its item views exist. Hand-offs between screens are read as
 * started activities. The result is the Intent the picked screen starts, which goes back to the
 * kept account controller through newIntent.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.entity.CategoryImageEntity;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.ui.activity.EditAccountInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking an avatar: the account screen opens the picker, the picker lists the albums, the picked
 * screen shows the choice and hands it back to the account screen as NavigateManager.ImagePick
 * passes it on; the preview pages through the choice.
 */
public class ImagePickRoundTripTest extends ServerBackedTest {

    /** The device's image store: two photos in the "Camera" album and a screenshot, no thumbnails. */
    public static class Album extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; it holds no state to set up.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, so every requested column exists; a URI
            // other than the external images one gets an empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                // The .png goes to the "Screenshots" bucket and both .jpg files to "Camera",
                // giving buckets of 2 and 1 in the row order c, b, a.
                for (String name : new String[]{"c.png", "b.jpg", "a.jpg"}) {
                    String bucket = name.endsWith(".png") ? "Screenshots" : "Camera";
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // DATA gets a path such as "/sdcard/Camera/a.jpg", BUCKET_DISPLAY_NAME the
                        // bucket, and every other requested column the bare file name.
                        row[i] = projection[i].equals(MediaStore.Images.Media.DATA) ? "/sdcard/" + bucket + "/" + name
                                : projection[i].equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? bucket : name;
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Type, insert, delete and update give null or 0: the store has no writable rows and
         * reports no type.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Kept as a controller, not only the activity, so the Intent handed back by the picked screen
     * can later be delivered through newIntent.
     */
    private ActivityController<EditAccountInfoActivity> account;

    /** Opens the picker the way the account screen's avatar does, once the album is listed. */
    private ImagePickActivity openPicker() throws Exception {
        // Registering under MediaStore.AUTHORITY routes resolver queries on MediaStore URIs to
        // Album; it has to happen before the account screen opens the picker.
        Robolectric.buildContentProvider(Album.class).create(MediaStore.AUTHORITY);
        // Extras for the account screen, with the avatar starting empty.
        Intent edit = new Intent().putExtra("user_name", "Ann").putExtra("user_gender", "F").putExtra("user_avatar", "");
        account = Robolectric.buildActivity(EditAccountInfoActivity.class, edit).setup();
        account.get().findViewById(R.id.iv_user_avatar).performClick();
        ImagePickActivity picker = started(account.get(), ImagePickActivity.class);
        final GridView grid = grid(picker);
        // Waits for rows in the adapter instead of asserting right after the picker starts.
        waitUntil("the album", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getCount() > 0;
            }
        });
        return picker;
    }

    private static GridView grid(ImagePickActivity picker) {
        GridView grid = (GridView) picker.findViewById(R.id.screen_pick_grid);
        // A GridView creates item views only during layout; measure with 0 specs (UNSPECIFIED) and
        // a 480 by 800 layout make getChildAt return them.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    @Test
    public void chosenImageGoesBackToTheAccountScreen() throws Exception {
        ImagePickActivity picker = openPicker();
        GridView grid = grid(picker);
        assertEquals(3, grid.getAdapter().getCount());
        // The third cell is expected to be a.jpg, the provider's third row; the path assert
        // further down confirms it.
        grid.getChildAt(2).findViewById(R.id.qiv_photo).performClick();
        picker.findViewById(R.id.screen_pick_done).performClick();

        // the picked screen shows the choice and hands it back
        ImagePickedActivity picked = started(picker, ImagePickedActivity.class);
        assertEquals(1, ((GridView) picked.findViewById(R.id.screen_picked_grid)).getAdapter().getCount());
        picked.findViewById(R.id.screen_picked_done).performClick();
        // The choice comes back as a new start of the account screen with CLEAR_TOP and an
        // "images" extra, so it is read from the next started activity.
        Intent back = shadowOf(picked).getNextStartedActivity();
        assertEquals(EditAccountInfoActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        ArrayList<ImageInfoEntity> images = (ArrayList<ImageInfoEntity>) back.getSerializableExtra("images");
        assertEquals(1, images.size());
        assertEquals("/sdcard/Camera/a.jpg", images.get(0).getImagePath());
        // Delivering the Intent to the existing account activity stands in for what CLEAR_TOP does
        // to a running one.
        account.newIntent(back);
        // With a new avatar, leaving asks to confirm instead of closing at once.
        account.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(account.get().isFinishing());
    }

    @Test
    public void albumsAreListedByBucketAndOneCanBeShown() throws Exception {
        ImagePickActivity picker = openPicker();
        picker.findViewById(R.id.screen_pick_category).performClick();
        final ListView albums = (ListView) picker.findViewById(R.id.screen_pick_categories);
        assertEquals(View.VISIBLE, albums.getVisibility());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < albums.getAdapter().getCount(); i++) {
            CategoryImageEntity album = (CategoryImageEntity) albums.getAdapter().getItem(i);
            names.add(album.getCategory() + " " + album.getImageCount());
        }
        // All three images come first, then the Camera and Screenshots buckets under their shown
        // names, with counts 2 and 1.
        assertEquals("[全部图片 3, 照片 2, 截图 1]", names.toString());

        // Position 2 is the screenshots album; picking it narrows the grid to c.png, renames the
        // category button and hides the album list.
        albums.performItemClick(null, 2, 2);
        final GridView grid = grid(picker);
        waitUntil("the screenshots", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getCount() == 1;
            }
        });
        assertEquals("/sdcard/Screenshots/c.png", ((ImageInfoEntity) grid.getAdapter().getItem(0)).getImagePath());
        assertEquals("截图", ((TextView) picker.findViewById(R.id.screen_pick_category)).getText().toString());
        assertEquals(View.GONE, albums.getVisibility());
    }

    @Test
    public void removingThePickedImageMakesRoomToPickAgain() throws Exception {
        ImagePickActivity picker = openPicker();
        grid(picker).getChildAt(0).findViewById(R.id.qiv_photo).performClick();
        picker.findViewById(R.id.screen_pick_done).performClick();
        ImagePickedActivity picked = started(picker, ImagePickedActivity.class);
        View add = picked.findViewById(R.id.screen_picked_add);
        // With one image picked, the add button is hidden; removing that image has to bring it
        // back.
        assertEquals(View.GONE, add.getVisibility());

        GridView pickedGrid = (GridView) picked.findViewById(R.id.screen_picked_grid);
        pickedGrid.measure(0, 0);
        // The picked grid is laid out the same way as grid() does, so its first cell and delete
        // button exist.
        pickedGrid.layout(0, 0, 480, 800);
        pickedGrid.getChildAt(0).findViewById(R.id.ib_delete).performClick();
        assertEquals(0, pickedGrid.getAdapter().getCount());
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        ImagePickActivity again = started(picked, ImagePickActivity.class);
        // The reopened picker gets an empty "images" list, so the removed image is no longer
        // carried over.
        assertTrue(((ArrayList<?>) again.getIntent().getSerializableExtra("images")).isEmpty());
    }

    @Test
    public void previewPagesThroughTheChoiceAndGoesBackToPickMore() throws Exception {
        ImagePickActivity picker = openPicker();
        // Selects the second cell, which the preview must then hold as its only page.
        grid(picker).getChildAt(1).findViewById(R.id.qiv_photo).performClick();
        picker.findViewById(R.id.screen_pick_preview).performClick();

        ImagePreviewActivity preview = started(picker, ImagePreviewActivity.class);
        ViewPager pager = (ViewPager) preview.findViewById(R.id.screen_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.screen_pager_index)).getText().toString());
        // The preview opened from the picker shows its action bar of buttons, unlike the photo
        // viewer of a house.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.screen_pager_actions).getVisibility());

        preview.findViewById(R.id.screen_pager_back).performClick();
        // Going back from the preview starts a new picker instead of only finishing the preview.
        ImagePickActivity again = started(preview, ImagePickActivity.class);
        final GridView grid = grid(again);
        waitUntil("the album", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getCount() > 0;
            }
        });
        // The new picker marks item 1 selected again, so the choice made before the preview
        // survives the round trip.
        assertTrue(((ImageInfoEntity) grid.getAdapter().getItem(1)).isSelected());
    }
}
