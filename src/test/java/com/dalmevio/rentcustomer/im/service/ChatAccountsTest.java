/*
 * Runs the app against the rent test server and a local XMPP server to check how chat accounts are
 * handed out and used. Robolectric does not deliver service starts by itself. runChat therefore
 * drains the intents the app sends to IMMainService, passes each one to onStartCommand and idles
 * the service's looper, repeating inside waitUntil until a condition holds. Before each test the
 * Esperandro preferences are cleared and XmppServer's singletons are reset, because both outlive a
 * single test. The second test also logs a Smack client in as the agent to trade messages with the
 * customer.
 */
package com.dalmevio.rentcustomer.im.service;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.im.db.EALLConversationEntity;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.ui.activity.EALLChatActivity;
import com.dalmevio.rentcustomer.im.xmpp.XmppMsg;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.NewMainEntryActivity;
import com.dalmevio.rentcustomer.ui.activity.ContactAgentActivity;
import com.dalmevio.rentcustomer.ui.activity.ScheduleActivity;
import com.dalmevio.rentcustomer.ui.activity.SetActivity;
import com.dalmevio.rentcustomer.util.StringUtils;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;

import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.jxmpp.util.XmppStringUtils;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat accounts the rent server hands out, made on the XMPP server that .ci/xmpp-start.sh
 * starts: a logged-out device's guest account at start, and a customer's chat with the agent of
 * their viewing, who logs in with the account the server made for them.
 */
public class ChatAccountsTest extends ServerBackedTest {

    /**
     * Created fresh in createService and destroyed in destroyService for every test.
     */
    private ServiceController<IMMainService> service;

    @BeforeClass
    public static void startChatServer() throws Exception {
        // Started once for the whole class, before any test runs.
        XmppServer.start();
    }

    @Before
    public void createService() throws Exception {
        // Esperandro keeps its preference objects, and so what they hold, from one test to the next
        ((SharedPreferenceActions) account()).clear();
        ((SharedPreferenceActions) Esperandro.getPreferences(DefaultSharePrefrence.class, app)).clear();
        // Reset before the service is built, so the new service starts from the reset state.
        XmppServer.resetSingletons();
        service = Robolectric.buildService(IMMainService.class).create();
    }

    @After
    public void destroyService() {
        service.destroy();
    }

    /** Hands what the app starts for IMMainService to it, as Android would, until done holds. */
    private void runChat(String what, final Callable<Boolean> done) throws Exception {
        waitUntil(what, () -> {
            // Consumes every pending service start. Starts meant for other services are dropped.
            // Idling the looper runs the work that onStartCommand posts before done is checked.
            for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
                if (IMMainService.class.getName().equals(i.getComponent().getClassName())) {
                    service.get().onStartCommand(i, 0, 1);
                    shadowOf(IMMainService.getLooper()).idle();
                }
            }
            // waitUntil calls this again until done returns true, so intents sent later are also
            // delivered.
            return done.call();
        });
    }

    private AccountSharePreference account() {
        return Esperandro.getPreferences(AccountSharePreference.class, app);
    }

    @Test
    public void loggedOutDeviceGetsAGuestAccountAtStartAndComesOnline() throws Exception {
        Robolectric.buildActivity(NewMainEntryActivity.class).setup();
        // Setting up the main screen is what makes a logged-out device ask for a guest account and
        // start the chat connection.
        runChat("the chat online", () -> service.get().getConnectionStatus() == IMXmppManager.CONNECTED);
        String guest = account().IMAnonymousAccount();
        // The guest name is the failure message, so a failed check shows the name actually
        // received.
        assertTrue(guest, guest.startsWith("guest"));
        assertEquals(guest, account().IMCurrentAccount());
        assertEquals(guest, ChowDBManager.getLoginedUser());

        // the support contact the settings' feedback chats with
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.tv_feedback).performClick();
        UserEntity support = (UserEntity) shadowOf(settings).getNextStartedActivity().getSerializableExtra("user_entity");
        // The feedback chat goes to the support contact with id 0.
        assertEquals(Long.valueOf(0), support.getId());
    }

    @Test
    public void customerChatsWithTheAgentOfTheirViewingWhoReplies() throws Exception {
        loginOnScreen(CUSTOMER);
        // Both conditions are needed: the first test shows that a guest session also reaches
        // CONNECTED, so the logged-in user must have switched to the customer's IM account as
        // well.
        runChat("the customer's chat online", () -> service.get().getConnectionStatus() == IMXmppManager.CONNECTED
                && account().IMAccount().equals(ChowDBManager.getLoginedUser()));

        final ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        // Exactly one viewing must be shown, whose agent the customer will chat with.
        waitUntil("the viewing", () -> shown(schedule).size() == 1);
        AppointmentScheduleEntity.AgentInfo agentInfo = ((AppointmentScheduleEntity) shown(schedule).get(0)).getAgent_info();
        // agent_im is a full JID. Dropping the host gives the username, and the rent server
        // supplies that account's password.
        String agentUser = StringUtils.getJIDWithoutHost(agentInfo.getAgent_im());
        final BlockingQueue<Message> agentInbox = new LinkedBlockingQueue<Message>();
        // A plain, unencrypted connection to the local XMPP server on port 5222.
        XMPPTCPConnection agent = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setHost("localhost").setPort(5222).setServiceName("localhost")
                .setUsernameAndPassword(agentUser, server.chatPassword(agentUser))
                .setSecurityMode(XMPPTCPConnectionConfiguration.SecurityMode.disabled).build());
        // The listener is added before connect, so no chat message can arrive unseen. Each one is
        // queued for the polling below.
        agent.addAsyncStanzaListener(stanza -> agentInbox.add((Message) stanza), MessageTypeFilter.CHAT);
        agent.connect();
        agent.login();
        try {
            // the agent's name in the row opens the contact sheet, whose chat button opens the chat
            ContactAgentActivity sheet = contactSheet(schedule);
            sheet.findViewById(R.id.goto_im).performClick();
            final EALLChatActivity chat = started(sheet, EALLChatActivity.class);
            // nanoTime makes the body unique, so a message left from another run cannot match.
            final String question = "还有空房吗？" + System.nanoTime();
            ((EditText) chat.findViewById(R.id.im_et_message)).setText(question);
            chat.findViewById(R.id.im_btn_send).performClick();
            final Message[] received = new Message[1];
            runChat("the agent to receive it", () -> {
                // Takes messages until the first whose body equals the question. Other messages
                // are discarded.
                for (Message m = agentInbox.poll(); m != null && received[0] == null; m = agentInbox.poll()) {
                    received[0] = question.equals(m.getBody()) ? m : null;
                }
                return received[0] != null;
            });
            // The sender's localpart must be the IM account the rent server made for the customer.
            assertEquals(account().IMAccount(), XmppStringUtils.parseLocalpart(received[0].getFrom()));

            // Addressed to the full sender JID, resource included, so the reply reaches the
            // customer's session.
            Message reply = new Message(received[0].getFrom(), Message.Type.chat);
            reply.setBody("有的，明天可以看房");
            agent.sendStanza(reply);
            final ListView messages = (ListView) chat.findViewById(R.id.im_lv_messages);
            // Runs through runChat, because the incoming reply reaches the chat screen by way of
            // the service.
            runChat("the reply in the chat", () -> messages.getAdapter().getCount() > 0 && "有的，明天可以看房".equals(
                    ((XmppMsg) messages.getAdapter().getItem(messages.getAdapter().getCount() - 1)).getMessage()));

            final NewMainEntryActivity main = Robolectric.buildActivity(NewMainEntryActivity.class).setup().get();
            main.selectTab(NewMainEntryActivity.TAB_CHAT);
            // The list and its adapter exist only once the tab's content has loaded, so each step
            // is checked before it is read.
            waitUntil("the chat tab", () -> main.findViewById(R.id.smlv_conversation) != null
                    && ((ListView) main.findViewById(R.id.smlv_conversation)).getAdapter() != null
                    && ((ListView) main.findViewById(R.id.smlv_conversation)).getAdapter().getCount() > 0);
            EALLConversationEntity conversation = (EALLConversationEntity)
                    ((ListView) main.findViewById(R.id.smlv_conversation)).getAdapter().getItem(0);
            // The conversation row must show the agent's name from the viewing and the agent's
            // reply as its last message.
            assertEquals(agentInfo.getAgent_name(), conversation.getUser().getNickname());
            assertEquals("有的，明天可以看房", conversation.getLastMessage());
        } finally {
            // Disconnects even when an assertion fails, so the agent's session does not outlive
            // the test.
            agent.disconnect();
        }
    }
}
