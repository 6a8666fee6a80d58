package com.dalmevio.rentcustomer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.UpdateEntity;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.ui.activity.EditAccountInfoActivity;
import com.dalmevio.rentcustomer.ui.activity.NewProfileActivity;
import com.dalmevio.rentcustomer.ui.activity.SetActivity;
import com.dalmevio.rentcustomer.ui.control.LoginControl;
import com.dalmevio.rentcustomer.util.DeviceUuidFactory;

import de.devland.esperandro.Esperandro;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Logging in and out, the profile, and the update check and back key of the settings. */
public class AccountJobsTest extends ServerBackedTest {

    public static class UpdateOwner extends ControlOwner<LoginControl> {
    }

    private AccountSharePreference account() {
        return Esperandro.getPreferences(AccountSharePreference.class, app);
    }

    @Test
    public void loginWithImageAndTextedCodesThenLogout() throws Exception {
        final String phone = "13912345678";
        final String udid = new DeviceUuidFactory(app).getDeviceUuid();
        final NewStyleLoginActivity login = Robolectric.buildActivity(NewStyleLoginActivity.class).setup().get();
        waitUntil("the image code shown", () -> server.imageCode(udid) != null);
        ((EditText) field(login, "accountEdit")).setText(phone);
        ((EditText) field(login, "imageCodeEdit")).setText(server.imageCode(udid));
        login.sendVerifyCode();
        waitUntil("the texted code", () -> field(login, "verifyCode") != null);
        ((EditText) field(login, "passwordEdit")).setText(smsCode(phone));
        login.login();
        waitUntil("logged in", () -> login.isFinishing());
        assertTrue(UrlManager.checkToken());
        assertEquals(phone, account().account());

        NewProfileActivity profile = Robolectric.buildActivity(NewProfileActivity.class).setup().get();
        profile.exit();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_rl).performClick();
        waitUntil("logged out", () -> !UrlManager.checkToken());
        assertEquals("", account().token());
    }

    @Test
    public void profileEditUploadsTheAvatarAndSavesTheName() throws Exception {
        login(CUSTOMER);
        File picture = new File(app.getCacheDir(), "avatar.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        final EditAccountInfoActivity edit = Robolectric.buildActivity(EditAccountInfoActivity.class,
                new Intent(app, EditAccountInfoActivity.class).putExtra("user_name", "演示用户")
                        .putExtra("user_gender", "M").putExtra("user_avatar", "")).setup().get();
        ((EditText) field(edit, "nickNameEdit")).setText("新名字");
        java.lang.reflect.Field avatar = EditAccountInfoActivity.class.getDeclaredField("avatarPath");
        avatar.setAccessible(true);
        avatar.set(edit, picture.getAbsolutePath());
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        waitUntil("saved", () -> edit.isFinishing());
        assertEquals("新名字", account().user_name());
        assertTrue(account().user_avatar().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void updateCheckOffersTheNewerVersion() throws Exception {
        UpdateOwner settings = (UpdateOwner) new UpdateOwner().start(app);
        settings.control().checkAppUpgrade();
        UpdateEntity update = (UpdateEntity) settings.await("checkUpdateBack").get("update");
        assertEquals("2.1.0", update.getNew_version());
        assertFalse(update.getUrl().isEmpty());
    }

    @Test
    public void settingsBackWithTheShareSheetOpenOnlyHidesIt() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.tv_share_app).performClick();
        back(set);
        assertFalse(set.isFinishing());
        final View sheet = field(field(set, "shareActionView"), "rootView");
        waitUntil("the sheet hidden", () -> sheet.getVisibility() == View.GONE);
    }

    private static void back(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
