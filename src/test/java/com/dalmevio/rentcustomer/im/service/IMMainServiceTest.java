/*
 * Drives IMMainService directly by passing intents to onStartCommand and idling its looper, so the
 * work they trigger has finished when the call returns. receive() builds a MESSAGE_RECEIVED intent
 * like the one IMXmppManager hands over, sets the do-not-disturb preference first and returns
 * notification 200. Three tests use receive() to check the notification's contents, the
 * do-not-disturb range and the case of an open chat with the sender. One test uses the XMPP server
 * and an agent client to check reconnection after network loss.
 */
package com.dalmevio.rentcustomer.im.service;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.ui.entity.IMTagClass;
import com.dalmevio.rentcustomer.im.xmpp.XmppMsg;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;

import de.devland.esperandro.Esperandro;

import org.jivesoftware.smack.SmackException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import static com.dalmevio.rentcustomer.ServerBackedTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * IMMainService: a received chat message as IMXmppManager hands it over (the notification, id 200,
 * and the do-not-disturb range that keeps it away), and the connection it keeps through network
 * loss, over the server that .ci/xmpp-start.sh starts.
 */
@RunWith(RobolectricTestRunner.class)
public class IMMainServiceTest {

    private Application app;
    private ServiceController<IMMainService> controller;
    private NotificationManager notificationManager;

    @Before
    public void setUp() throws Exception {
        XmppServer.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        controller = Robolectric.buildService(IMMainService.class).create();
    }

    @After
    public void tearDown() {
        controller.destroy();
        // currentChatUser is static, so it is reset to stop it carrying into the next test.
        IMTagClass.currentChatUser = "";
    }

    /**
     * Builds "HH:00-HH:00" relative to the current hour. Adding 24 before % 24 keeps negative
     * offsets in 0..23. At 23:xx, fromNow 1 and toNow 0 give "00:00-23:00".
     */
    private static String hours(int fromNow, int toNow) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return String.format(Locale.US, "%02d:00-%02d:00", (hour + fromNow + 24) % 24, (hour + toNow + 24) % 24);
    }

    /**
     * Delivers "hello" from the agent with that do-not-disturb setting; the notification it leaves.
     */
    private android.app.Notification receive(String noDisturb) {
        // Clears earlier notifications, so null afterwards means this delivery was suppressed.
        notificationManager.cancelAll();
        Esperandro.getPreferences(DefaultSharePrefrence.class, app).no_disturb(noDisturb);
        Intent intent = new Intent(IMXmppManager.ACTION_MESSAGE_RECEIVED);
        // The notification is expected to show only "hello" from this "0#hello" text.
        intent.putExtra("message", "0#hello");
        intent.putExtra("from", XmppServer.AGENT);
        intent.putExtra("type", "CHOW_NOTI_CHAT");
        intent.putExtra("ticker", "Agent: hello");
        intent.putExtra("user_entity", new UserEntity(XmppServer.AGENT, "Agent", "", "", 0, 0));
        start(intent);
        return shadowOf(notificationManager).getNotification(200);
    }

    private void start(Intent intent) {
        controller.get().onStartCommand(intent, 0, 1);
        // Idling runs what onStartCommand posted to the service's looper before the caller checks
        // the result.
        shadowOf(IMMainService.getLooper()).idle();
    }

    private static Intent network(boolean connected) {
        Intent intent = new Intent("com.dalmevio.rentcustomer.action.NETWORK_STATUS_CHANGED");
        intent.putExtra("connected", connected);
        // Both flags carry the same value, so "connected" and "connected or connecting" never
        // disagree.
        intent.putExtra("connectedOrConnecting", connected);
        return intent;
    }

    @Test
    public void networkLossAndReturnReconnectAndDeliverWhatCameMeanwhile() throws Exception {
        XmppServer.start();
        IMSettingsManager settings = IMSettingsManager.getSettingsManager(app);
        settings.setUsername(XmppServer.TENANT);
        settings.setPassword(XmppServer.TENANT + "-pass");
        ChowDBManager.saveLoginedUser(XmppServer.TENANT);
        final IMXmppManager agent = XmppServer.client(app, XmppServer.AGENT);
        agent.changeStatus(IMXmppManager.CONNECTED);
        try {
            // CONNECT uses the credentials set in IMSettingsManager above. The status must already
            // be CONNECTED once the looper is idle.
            start(new Intent("com.dalmevio.rentcustomer.action.CONNECT"));
            assertEquals(IMXmppManager.CONNECTED, controller.get().getConnectionStatus());

            start(network(false));
            // Network loss must switch the status at once, without waiting for the server.
            assertEquals(IMXmppManager.WAITING_FOR_NETWORK, controller.get().getConnectionStatus());
            // Waits until a ping to the tenant's full JID fails, so the next message is sent while
            // the tenant is offline.
            waitUntil("the server to see the tenant offline", () -> {
                try {
                    return !agent.getPingManger().ping(XmppServer.TENANT + "@localhost/rentcustomer");
                } catch (SmackException.NoResponseException e) {
                    return false; // routed to the tenant's session while the server was closing it
                }
            });
            // After reconnecting, this must be the one message from the agent found in the store.
            agent.send(new XmppMsg("while you were away"), XmppServer.TENANT, "chat");

            start(network(true));
            assertEquals(IMXmppManager.CONNECTED, controller.get().getConnectionStatus());
            waitUntil("the message kept meanwhile",
                    () -> ChowDBManager.getMessages(XmppServer.TENANT, XmppServer.AGENT).size() == 1);
        } finally {
            // Shuts the agent client down even when an assertion fails.
            agent.lifecycleDelegate.onDestroy();
        }
    }

    @Test
    public void chatNotificationOpensTheChat() {
        android.app.Notification notification = receive("");
        assertNotNull(notification);
        assertEquals("hello", shadowOf(notification).getContentText());
        // The content intent must open the chat, with goto set to "chat" and the sender's user
        // entity.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("chat", opened.getStringExtra("goto"));
        assertEquals(XmppServer.AGENT, ((UserEntity) opened.getSerializableExtra("user_entity")).getTarget());
    }

    @Test
    public void doNotDisturbRange() {
        // hours(0, 2) spans the current hour, so the notification is held back. At 14:xx, hours(1,
        // 0) gives "15:00-14:00".
        assertNull("now is inside", receive(hours(0, 2)));
        assertNull("equal ends are the whole day", receive(hours(3, 3)));
        // from the next hour round midnight to this hour: all but the current hour
        assertNotNull("now is outside", receive(hours(1, 0)));
    }

    @Test
    public void noNotificationWhileChattingWithTheSender() {
        // Makes EALLChatActivity the top task. A notification is held back only while
        // currentChatUser is the sender, so a different chat user gets one.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, "com.dalmevio.rentcustomer.im.ui.activity.EALLChatActivity");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        IMTagClass.currentChatUser = XmppServer.AGENT;
        assertNull(receive(""));
        IMTagClass.currentChatUser = "someone else";
        assertNotNull(receive(""));
    }
}
