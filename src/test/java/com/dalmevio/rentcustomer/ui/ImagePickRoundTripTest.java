package com.dalmevio.rentcustomer.ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.ui.activity.EditAccountInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking an avatar: the account screen opens the picker, the picker lists the album, and the
 * chosen image goes back to the account screen as NavigateManager.ImagePick hands it on.
 */
public class ImagePickRoundTripTest extends ServerBackedTest {

    /** The device's image store: two photos in the "Camera" album, no thumbnails. */
    public static class Album extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (String name : new String[]{"b.jpg", "a.jpg"}) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        row[i] = projection[i].equals(MediaStore.Images.Media.DATA) ? "/sdcard/DCIM/" + name
                                : projection[i].equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? "Camera" : name;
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

    @Test
    public void chosenImageGoesBackToTheAccountScreen() throws Exception {
        Robolectric.buildContentProvider(Album.class).create(MediaStore.AUTHORITY);
        Intent edit = new Intent().putExtra("user_name", "Ann").putExtra("user_gender", "F").putExtra("user_avatar", "");
        ActivityController<EditAccountInfoActivity> account = Robolectric.buildActivity(EditAccountInfoActivity.class, edit).setup();
        account.get().findViewById(R.id.iv_user_avatar).performClick();
        Intent pick = shadowOf(account.get()).getNextStartedActivity();
        assertEquals(ImagePickActivity.class.getName(), pick.getComponent().getClassName());

        ImagePickActivity picker = Robolectric.buildActivity(ImagePickActivity.class, pick).setup().get();
        final GridView grid = (GridView) picker.findViewById(R.id.screen_pick_grid);
        waitUntil("the album", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getCount() > 0;
            }
        });
        assertEquals(2, grid.getAdapter().getCount());
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(1).findViewById(R.id.qiv_photo).performClick();
        picker.findViewById(R.id.screen_pick_done).performClick();

        Intent back = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditAccountInfoActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        ArrayList<ImageInfoEntity> images = (ArrayList<ImageInfoEntity>) back.getSerializableExtra("images");
        assertEquals(1, images.size());
        assertEquals("/sdcard/DCIM/a.jpg", images.get(0).getImagePath());
        account.newIntent(back);
        // With a new avatar, leaving asks to confirm instead of closing at once.
        account.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(account.get().isFinishing());
    }
}
