/*
 * Seeds the local chat store with the device's guest account as logged-in user, an agent contact
 * and one message from the agent. It then checks the main screen against that store. The chat-tab
 * badge shows the unread count from the start and follows a MESSAGE_RECEIVED broadcast. The
 * conversation row shows the name, the latest message and the unread count. A swipe and a tap
 * delete the conversation together with its messages.
 */
package com.dalmevio.rentcustomer.im.service;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.xmpp.XmppMsg;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.ui.NewMainEntryActivity;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuListView;

import de.devland.esperandro.Esperandro;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The chat tab of the main screen over the local store: the tab's unread count from the start and
 * on MESSAGE_RECEIVED, the latest message, and delete by swipe.
 */
public class ChatTabTest extends ServerBackedTest {

    private NewMainEntryActivity main;
    private SwipeMenuListView list;

    @Before
    public void openChatTab() throws Exception {
        XmppServer.resetSingletons();
        // the device's guest chat account, which the main screen makes the current one at start
        Esperandro.getPreferences(AccountSharePreference.class, app).IMAnonymousAccount(XmppServer.TENANT);
        ChowDBManager.saveLoginedUser(XmppServer.TENANT);
        // Saves the agent's contact, whose nickname the conversation row is expected to show.
        new UserEntity(XmppServer.AGENT, "Agent Wang", "", "", 0, 0).save();
        // The only message at start, which the badge is expected to count as 1.
        ChowDBManager.saveMessage(XmppServer.TENANT, XmppServer.AGENT, new XmppMsg("hello", false, 1000));
        main = Robolectric.buildActivity(NewMainEntryActivity.class).setup().get();
        list = (SwipeMenuListView) main.findViewById(R.id.smlv_conversation);
    }

    private String rowText(int id) {
        // Reads from the first visible row of the conversation list.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private String badge() {
        TextView badge = (TextView) main.findViewById(R.id.screen_tab_chat_badge);
        // A hidden badge reads as "", which is how "no unread" is asserted at the end.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void latestMessageUnreadCountReloadAndSwipeDelete() throws Exception {
        // the badge counts from the start, on the home tab, and follows new messages
        waitUntil("the unread count", () -> badge().equals("1"));
        // The message goes straight into the store. The broadcast is what makes the screen
        // recount, from 1 to 2.
        ChowDBManager.saveMessage(XmppServer.TENANT, XmppServer.AGENT, new XmppMsg("second", false, 2000));
        main.sendBroadcast(new Intent(IMXmppManager.ACTION_MESSAGE_RECEIVED));
        waitUntil("the new count", () -> badge().equals("2"));

        main.selectTab(NewMainEntryActivity.TAB_CHAT);
        waitUntil("the conversation", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertEquals("Agent Wang", rowText(R.id.im_tv_conversation_name));
        assertEquals("second", rowText(R.id.im_tv_conversation_message));
        assertEquals("2", rowText(R.id.im_tv_conversation_unread));

        int width = list.getWidth();
        // The vertical middle of the first row, where both the swipe and the tap land.
        float y = (list.getChildAt(0).getTop() + list.getChildAt(0).getBottom()) / 2f;
        // Drags 250 px leftward from 20 px inside the right edge to reveal the row's menu. The tap
        // at 30 px inside the right edge then lands in that menu.
        swipe(list, width - 20, width - 270, y);
        tap(list, width - 30, y);
        waitUntil("the delete", () -> list.getAdapter().getCount() == 0);
        assertEquals("", badge());
        // Deleting must clear the badge and remove both the conversation and its messages from the
        // store.
        assertEquals(0, ChowDBManager.getConversations(XmppServer.TENANT).size());
        assertEquals(0, ChowDBManager.getMessages(XmppServer.TENANT, XmppServer.AGENT).size());
    }
}
