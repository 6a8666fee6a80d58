/*
 * Exercises one-to-one chat end to end against a live XMPP server. The server script runs once for
 * the class. Before each test the cached IM singletons are dropped, so the tenant manager (the
 * app's singleton) and the agent manager (a separate instance from XmppServer.client) are built
 * afresh for this test's Application. Delivery is asynchronous, so the tests poll the
 * ChowDBManager store, or Robolectric's record of broadcasts and started services, through
 * waitUntil, and both managers are shut after each test.
 */
package com.dalmevio.rentcustomer.im.service;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.im.db.EALLConversationEntity;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.ui.activity.EALLChatActivity;
import com.dalmevio.rentcustomer.im.xmpp.XmppBuddies;
import com.dalmevio.rentcustomer.im.xmpp.XmppMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

import static com.dalmevio.rentcustomer.ServerBackedTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Two accounts chat through the app's XMPP manager over the real server that .ci/xmpp-start.sh
 * starts: the app's own (tenant, the manager IMMainService uses) and an agent's.
 */
@RunWith(RobolectricTestRunner.class)
public class XmppChatTest {

    /**
     * The Robolectric application; its shadow records every broadcast and started service that the
     * assertions inspect.
     */
    private Application app;
    /**
     * Obtained through IMXmppManager.getInstance, so it is the same object the rest of the app
     * reaches.
     */
    private IMXmppManager tenant;
    /**
     * Built by XmppServer.client with its own settings file, so its credentials do not overwrite
     * the tenant's.
     */
    private IMXmppManager agent;

    @BeforeClass
    public static void startServer() throws Exception {
        // XmppServer.start fails the whole class if the script exits with anything but 0.
        XmppServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Runs first so that getSettingsManager and getInstance below build new objects bound to
        // this test's Application, not ones left from an earlier test.
        XmppServer.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        // The tenant's credentials are written before the singleton manager is obtained and
        // connected.
        IMSettingsManager settings = IMSettingsManager.getSettingsManager(app);
        settings.setUsername(XmppServer.TENANT);
        settings.setPassword(XmppServer.TENANT + "-pass");
        ChowDBManager.saveLoginedUser(XmppServer.TENANT);
        tenant = IMXmppManager.getInstance(app);
        agent = XmppServer.client(app, XmppServer.AGENT);
        // Both managers are asked to connect here, so each test starts with two logged-in
        // accounts.
        tenant.changeStatus(IMXmppManager.CONNECTED);
        agent.changeStatus(IMXmppManager.CONNECTED);
    }

    @After
    public void tearDown() {
        // setUp builds new managers every time, so each test's pair is shut here through its
        // lifecycle delegate.
        tenant.lifecycleDelegate.onDestroy();
        agent.lifecycleDelegate.onDestroy();
    }

    /**
     * Builds a condition for waitUntil that is true once owner's stored conversation with target
     * holds at least count messages; with >= an extra message does not stall the wait, e.g. count
     * 4 still passes at 5.
     */
    private Callable<Boolean> messages(final String owner, final String target, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ChowDBManager.getMessages(owner, target).size() >= count;
            }
        };
    }

    /**
     * Scans the broadcasts recorded so far in order and keeps the last one with the action, so the
     * latest state wins; returns null when none matches.
     */
    private Intent lastBroadcast(String action) {
        Intent last = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }

    /**
     * Returns the first intent whose "from" extra is the agent, or null; used for both recorded
     * broadcasts and started services.
     */
    private static Intent fromAgent(List<Intent> intents) {
        for (Intent intent : intents) {
            if (XmppServer.AGENT.equals(intent.getStringExtra("from"))) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void sendAndReceive() throws Exception {
        assertEquals(IMXmppManager.CONNECTED, tenant.getConnectionStatus());
        assertTrue(XmppBuddies.isConnected());
        assertNotNull(tenant.getPingManger());
        assertEquals(IMXmppManager.CONNECTED, lastBroadcast(IMXmppManager.ACTION_CONNECTION_CHANGED)
                .getIntExtra("new_state", 0));

        // The message is kept under both owners: the agent's copy as incoming, the tenant's as
        // outgoing.
        tenant.send(new XmppMsg("hello agent"), XmppServer.AGENT, "chat");
        waitUntil("the agent to receive", messages(XmppServer.AGENT, XmppServer.TENANT, 1));
        XmppMsg received = ChowDBManager.getMessages(XmppServer.AGENT, XmppServer.TENANT).get(0);
        assertEquals("hello agent", received.getMessage());
        assertFalse(received.isOutgoing());
        assertTrue(ChowDBManager.getMessages(XmppServer.TENANT, XmppServer.AGENT).get(0).isOutgoing());

        agent.send(new XmppMsg("hi tenant"), XmppServer.TENANT, "chat");
        // The listener stores the message, broadcasts it, then hands the service the same intent
        // for the notification: "<user type>#<text>".
        waitUntil("the tenant to receive", () -> fromAgent(shadowOf(app).getAllStartedServices()) != null);
        assertNotNull(fromAgent(shadowOf(app).getBroadcastIntents()));
        Intent toService = fromAgent(shadowOf(app).getAllStartedServices());
        assertEquals(IMXmppManager.ACTION_MESSAGE_RECEIVED, toService.getAction());
        assertEquals("com.dalmevio.rentcustomer.im.service.IMMainService", toService.getComponent().getClassName());
        // User type 0, then "#", then the text.
        assertEquals("0#hi tenant", toService.getStringExtra("message"));
        assertEquals("CHOW_NOTI_CHAT", toService.getStringExtra("type"));

        // The agent's reply, not the tenant's first message, is the conversation's last message,
        // so it follows the newest message in either direction.
        List<EALLConversationEntity> conversations = ChowDBManager.getConversations(XmppServer.TENANT);
        assertEquals(1, conversations.size());
        assertEquals(XmppServer.AGENT, conversations.get(0).getUser().getTarget());
        assertEquals("hi tenant", conversations.get(0).getLastMessage());
    }

    @Test
    public void unreadCountUntilTheChatIsOpened() throws Exception {
        for (int i = 1; i <= 4; i++) {
            agent.send(new XmppMsg("message " + i), XmppServer.TENANT, "chat");
        }
        // The four sends return before delivery, so the test waits until all four are stored.
        waitUntil("the messages", messages(XmppServer.TENANT, XmppServer.AGENT, 4));
        // kept in the order sent
        for (int i = 1; i <= 4; i++) {
            assertEquals("message " + i, ChowDBManager.getMessages(XmppServer.TENANT, XmppServer.AGENT).get(i - 1).getMessage());
        }
        assertEquals("message 4", ChowDBManager.getConversations(XmppServer.TENANT).get(0).getLastMessage());
        // The tenant's own outgoing message leaves the unread count at 4 both overall and for the
        // conversation.
        tenant.send(new XmppMsg("my answer"), XmppServer.AGENT, "chat");
        assertEquals(4, ChowDBManager.getUnreadCount(XmppServer.TENANT));
        assertEquals(4, ChowDBManager.getConversations(XmppServer.TENANT).get(0).getUnreadCount());

        Intent intent = new Intent(app, EALLChatActivity.class);
        intent.putExtra("user_entity", new UserEntity(XmppServer.AGENT, "Agent", "", "", 0, 0));
        ActivityController<EALLChatActivity> controller = Robolectric.buildActivity(EALLChatActivity.class, intent).setup();
        // Runs the work the screen posted to the main looper, so the list is filled before it is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        EALLChatActivity chat = controller.get();
        assertEquals("Agent", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        ListView list = (ListView) chat.findViewById(R.id.im_lv_messages);
        // 5 is the four received messages plus the tenant's answer.
        assertEquals(5, list.getAdapter().getCount());
        // Opening the conversation clears its unread messages.
        assertEquals(0, ChowDBManager.getUnreadCount(XmppServer.TENANT));

        // Sending goes to IMMainService, which hands it to the manager; the screen then shows it.
        shadowOf(app).clearStartedServices();
        ((EditText) chat.findViewById(R.id.im_et_message)).setText("see you at ten");
        chat.findViewById(R.id.im_btn_send).performClick();
        // Robolectric only records started services, so the test does the service's part itself
        // and passes the intent's extras to the tenant manager.
        Intent send = shadowOf(app).getNextStartedService();
        assertEquals("com.dalmevio.rentcustomer.action.SEND", send.getAction());
        assertEquals("com.dalmevio.rentcustomer.im.service.IMMainService", send.getComponent().getClassName());
        tenant.send((XmppMsg) send.getParcelableExtra("xmppMsg"), send.getStringExtra("to"), send.getStringExtra("type"));
        // Lets the screen's posted update run; the sent message is then item 5, the sixth entry.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("see you at ten", ((XmppMsg) list.getAdapter().getItem(5)).getMessage());
        waitUntil("the agent to receive it", messages(XmppServer.AGENT, XmppServer.TENANT, 2));
        // The title bar's left button finishes the screen.
        chat.findViewById(R.id.tv_left).performClick();
        assertTrue(chat.isFinishing());
        controller.pause().stop().destroy();
    }
}
