/*
 * Drives the account screens against the test server through the ServerBackedTest helpers. It
 * covers login by phone, logout through the profile's confirmation dialog, the profile edit, the
 * do-not-disturb range and the settings back key. Results are checked in the account and default
 * preferences that the screens write.
 */
package com.dalmevio.rentcustomer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.activity.EditAccountInfoActivity;
import com.dalmevio.rentcustomer.ui.activity.NewProfileActivity;
import com.dalmevio.rentcustomer.ui.activity.NoDisturbActivity;
import com.dalmevio.rentcustomer.ui.activity.SetActivity;
import com.solok.datetime.WheelView;

import de.devland.esperandro.Esperandro;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in and out, the profile, and the update check, do-not-disturb and back key of the settings. */
public class AccountJobsTest extends ServerBackedTest {

    /**
     * Fetches the esperandro account preferences for the app, so each call reads current values.
     */
    private AccountSharePreference account() {
        return Esperandro.getPreferences(AccountSharePreference.class, app);
    }

    @Test
    public void loginWithImageAndTextedCodesThenLogout() throws Exception {
        String phone = "13912345678";
        NewStyleLoginActivity login = loginOnScreen(phone);
        // Login finishes the login screen, so waitUntil polls isFinishing.
        waitUntil("logged in", login::isFinishing);
        assertTrue(UrlManager.checkToken());
        // The phone number entered becomes the stored account.
        assertEquals(phone, account().account());

        NewProfileActivity profile = Robolectric.buildActivity(NewProfileActivity.class).setup().get();
        profile.exit();
        // The exit dialog's confirm button triggers the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_rl).performClick();
        waitUntil("logged out", () -> !UrlManager.checkToken());
        // Logging out leaves an empty stored token.
        assertEquals("", account().token());
    }

    @Test
    public void profileEditUploadsTheAvatarAndSavesTheName() throws Exception {
        login(CUSTOMER);
        File picture = new File(app.getCacheDir(), "avatar.png");
        FileOutputStream out = new FileOutputStream(picture);
        // Writes a 40x40 PNG into the cache dir so the avatar upload has a real file to send.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        final EditAccountInfoActivity edit = Robolectric.buildActivity(EditAccountInfoActivity.class,
                new Intent(app, EditAccountInfoActivity.class).putExtra("user_name", "演示用户")
                        .putExtra("user_gender", "M").putExtra("user_avatar", "")).setup().get();
        assertEquals("编辑资料", edit.getSupportActionBar().getTitle());
        ((EditText) field(edit, "nickNameEdit")).setText(" ");
        tapWord(edit, "保存");
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        ((EditText) field(edit, "nickNameEdit")).setText("新名字");
        // The woman button is saved as gender "F".
        edit.findViewById(R.id.rb_woman).performClick();
        // avatarPath is private, so it is set by reflection as if a picture had been picked.
        java.lang.reflect.Field avatar = EditAccountInfoActivity.class.getDeclaredField("avatarPath");
        avatar.setAccessible(true);
        avatar.set(edit, picture.getAbsolutePath());
        tapWord(edit, "保存");
        waitUntil("saved", () -> edit.isFinishing());
        assertEquals("新名字", account().user_name());
        assertEquals("F", account().user_gender());
        // The uploaded avatar's URL points under the server's files/ path.
        assertTrue(account().user_avatar().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void doNotDisturbIsTurnedOnWithTheDefaultRangeAndThenPicked() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.tv_no_disturb).performClick();
        NoDisturbActivity noDisturb = started(set, NoDisturbActivity.class);
        DefaultSharePrefrence saved = Esperandro.getPreferences(DefaultSharePrefrence.class, app);
        TextView range = (TextView) noDisturb.findViewById(R.id.no_disturb_time);
        // Turning the switch on saves and shows the default range 22:00-08:00.
        noDisturb.findViewById(R.id.tb_no_disturb).performClick();
        assertEquals("22:00-08:00", saved.no_disturb());
        assertEquals("22:00-08:00", range.getText().toString());

        noDisturb.findViewById(R.id.no_disturb_rl).performClick();
        WheelView end = (WheelView) noDisturb.findViewById(R.id.wv_end);
        // Item 22 of the end wheel is saved as 22:00, as the next check confirms.
        end.setCurrentItem(22);
        noDisturb.findViewById(R.id.btn_confirm).performClick();
        assertEquals("22:00-22:00", saved.no_disturb());
        // A range whose start and end match is shown as "全天" while the preference keeps
        // 22:00-22:00.
        assertEquals("全天", range.getText().toString());
    }

    @Test
    public void settingsBackWithTheShareSheetOpenOnlyHidesIt() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.tv_share_app).performClick();
        // With the share sheet open, back hides the sheet and leaves the settings screen open.
        back(set);
        assertFalse(set.isFinishing());
        final View sheet = field(field(set, "shareActionView"), "rootView");
        waitUntil("the sheet hidden", () -> sheet.getVisibility() == View.GONE);
    }
}
