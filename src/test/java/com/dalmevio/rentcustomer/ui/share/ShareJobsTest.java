/*
 * Exercises the share panel from the settings' share entry and from a house detail, following each
 * way out to what leaves the app: an SMS intent, a WeChat request, a QQ failure toast and a Weibo
 * post. Panels are reached by field name and their items clicked by index, using the fixed
 * positions in the constants. The WeChat test swaps the share action's API object for a recorder.
 * The Weibo test points the app's status URL meta-data at a local HTTP server that records each
 * post, and stops that server in a finally block. Results are read from started intents, recorded
 * requests and the latest toast.
 */
package com.dalmevio.rentcustomer.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.ui.RentHouseDetailActivity;
import com.dalmevio.rentcustomer.ui.WeiboActivity;
import com.dalmevio.rentcustomer.ui.activity.SetActivity;
import com.dalmevio.rentcustomer.util.AccessTokenKeeper;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The share panel, opened by the settings' "share the app" and by a house detail's share button,
 * and its ways out: SMS, WeChat, QQ and Weibo (whose stand-ins answer as stubs.share.result says).
 */
public class ShareJobsTest extends ServerBackedTest {

    /** Index of each way in ShareManager's panel. */
    private static final int MOMENTS = 1, WEIBO = 2, QQ = 3, SMS = 5;

    /**
     * Reads the grid of the action view held in the screen's named field.
     */
    private static GridView panel(Object screen, String name) throws Exception {
        return field(field(screen, name), "gridView");
    }

    /**
     * Builds the house through houseDetail() and opens its share panel, whose items the constants
     * index.
     */
    private RentHouseDetailActivity openHouse() throws Exception {
        RentHouseDetailActivity detail = houseDetail();
        detail.findViewById(R.id.share).performClick();
        return detail;
    }

    @Test
    public void settingsShareTheAppBySmsAndBackLeavesWhileNoPanelIsOpen() throws Exception {
        // A settings screen with no panel open finishes on back.
        SetActivity left = Robolectric.buildActivity(SetActivity.class).setup().get();
        back(left);
        assertTrue(left.isFinishing());

        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The share sheet's root stays GONE until the share entry is clicked.
        View sheet = field(field(set, "shareActionView"), "rootView");
        assertEquals(View.GONE, sheet.getVisibility());
        set.findViewById(R.id.tv_share_app).performClick();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        GridView grid = panel(set, "shareActionView");
        // Six ways in all, with SMS at index 5.
        assertEquals(6, grid.getAdapter().getCount());

        grid.performItemClick(null, SMS, SMS);
        Intent sms = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        // The SMS body is the share message followed directly by the app URL, with nothing between
        // them.
        assertEquals(set.getString(R.string.share_app_message_content) + set.getString(R.string.share_app_url),
                sms.getStringExtra("sms_body"));
    }

    @Test
    public void houseGoesToTheWeChatMomentsWithItsLink() throws Exception {
        RentHouseDetailActivity detail = openHouse();
        GridView grid = panel(detail, "bottomActionView");
        final List<SendMessageToWX.Req> sent = new ArrayList<>();
        // The action behind the moments item holds its API in wxApi. Replacing it through
        // reflection makes sendReq record the request, while the other two methods report the app
        // as installed and supported.
        Object weixin = ((ShareControlEntity) grid.getAdapter().getItem(MOMENTS)).getAction();
        Field api = weixin.getClass().getDeclaredField("wxApi");
        api.setAccessible(true);
        api.set(weixin, new IWXAPI() {
            public boolean isWXAppInstalled() { return true; }
            public boolean isWXAppSupportAPI() { return true; }
            public boolean sendReq(SendMessageToWX.Req req) { return sent.add(req); }
        });

        grid.performItemClick(null, MOMENTS, MOMENTS);
        // The request may be sent after the click returns, so the test waits for the recorder.
        waitUntil("the request", () -> !sent.isEmpty());
        SendMessageToWX.Req req = sent.get(0);
        assertEquals(1, req.c);
        assertEquals("http://m.rental.example/rent/detail?uid=h1002", req.b.e.a);
        assertEquals("阳光花园，2700元/月，朝阳，1室0厅，合租，18㎡，", req.b.c);
        assertTrue(req.b.b.endsWith("， " + req.b.c));
        assertTrue(req.b.d.length > 0);
    }

    @Test
    public void failedQqShareIsReported() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.tv_share_app).performClick();
        // Makes the QQ share report an error. The property is cleared in finally, so a failed wait
        // can't leak it into later tests.
        System.setProperty("stubs.share.result", "error");
        try {
            panel(set, "shareActionView").performItemClick(null, QQ, QQ);
            waitUntil("the failure", () -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            System.clearProperty("stubs.share.result");
        }
        // The toast joins share_fail with the error text the share reported.
        assertEquals(set.getString(R.string.share_fail) + " share failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weiboAuthorisesFirstThenPostsTheHouseWithTheKeptToken() throws Exception {
        final List<String> posts = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back for the URL below.
        HttpServer weibo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        weibo.createContext("/2/statuses/share.json", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads the body byte by byte to its end, then URL-decodes the whole form, so a post
            // is recorded as access_token=…&status=… in plain text.
            for (int b; (b = in.read()) >= 0; ) {
                body.write(b);
            }
            posts.add(URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        weibo.start();
        // Points the app's WEIBO_STATUS_URL meta-data at the local server, so the post lands in
        // the recorder.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putString("WEIBO_STATUS_URL", "http://127.0.0.1:" + weibo.getAddress().getPort() + "/2/statuses/share.json");
        try {
            final RentHouseDetailActivity detail = openHouse();
            // No valid token is kept before the first Weibo share, so the share must authorise
            // first.
            assertFalse(AccessTokenKeeper.readAccessToken(app).isSessionValid());
            panel(detail, "bottomActionView").performItemClick(null, WEIBO, WEIBO);
            waitUntil("the authorisation", () -> shadowOf(detail).peekNextStartedActivity() != null);
            // The authorisation has stored a valid token, and the post must carry it.
            String token = AccessTokenKeeper.readAccessToken(app).getToken();
            assertTrue(AccessTokenKeeper.readAccessToken(app).isSessionValid());

            Intent edit = shadowOf(detail).getNextStartedActivity();
            assertEquals(WeiboActivity.class.getName(), edit.getComponent().getClassName());
            // The edit screen is built from the started intent and is prefilled with the house
            // text, the link and the app tag.
            final Activity post = Robolectric.buildActivity(WeiboActivity.class, edit).setup().get();
            String status = ((EditText) post.findViewById(R.id.screen_weibo_content)).getText().toString();
            assertEquals("阳光花园，2700元/月，朝阳，1室0厅，合租，18㎡，http://m.rental.example/rent/detail?uid=h1002@示例APP", status);
            post.findViewById(R.id.screen_weibo_send).performClick();
            // Sending finishes the edit screen. By then the server holds exactly one post, made of
            // the kept token and the status text.
            waitUntil("the post", post::isFinishing);
            assertEquals("[access_token=" + token + "&status=" + status + "]", posts.toString());
            assertEquals(app.getString(R.string.msg_suc_share), ShadowToast.getTextOfLatestToast());
        } finally {
            // stop(0) closes the server at once, whether the test passed or failed.
            weibo.stop(0);
        }
    }
}
