package com.dalmevio.rentcustomer.im.service;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat tab of the main screen over the local store: the latest message and unread counts,
 * a reload on MESSAGE_RECEIVED, and delete by swipe.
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
        new UserEntity(XmppServer.AGENT, "Agent Wang", "", "", 0, 0).save();
        ChowDBManager.saveMessage(XmppServer.TENANT, XmppServer.AGENT, new XmppMsg("hello", false, 1000));
        main = Robolectric.buildActivity(NewMainEntryActivity.class).setup().get();
        main.selectTab(NewMainEntryActivity.TAB_CHAT);
        shadowOf(Looper.getMainLooper()).idle();
        list = (SwipeMenuListView) main.findViewById(R.id.smlv_conversation);
    }

    private void await(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; !condition.call(); i++) {
            if (i > 300) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String rowText(int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private String badge() {
        TextView badge = (TextView) main.findViewById(R.id.screen_tab_chat_badge);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void latestMessageUnreadCountReloadAndSwipeDelete() throws Exception {
        await("the conversation", new Callable<Boolean>() {
            public Boolean call() {
                return list.getVisibility() == View.VISIBLE && list.getChildCount() == 1 && badge().equals("1");
            }
        });
        assertEquals("Agent Wang", rowText(R.id.im_tv_conversation_name));
        assertEquals("hello", rowText(R.id.im_tv_conversation_message));
        assertEquals("1", rowText(R.id.im_tv_conversation_unread));

        ChowDBManager.saveMessage(XmppServer.TENANT, XmppServer.AGENT, new XmppMsg("second", false, 2000));
        main.sendBroadcast(new Intent(IMXmppManager.ACTION_MESSAGE_RECEIVED));
        await("the reload", new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() == 1 && rowText(R.id.im_tv_conversation_message).equals("second")
                        && badge().equals("2");
            }
        });

        int width = list.getWidth();
        float y = (list.getChildAt(0).getTop() + list.getChildAt(0).getBottom()) / 2f;
        touch(MotionEvent.ACTION_DOWN, width - 20, y);
        touch(MotionEvent.ACTION_MOVE, width - 150, y);
        touch(MotionEvent.ACTION_MOVE, width - 270, y);
        touch(MotionEvent.ACTION_UP, width - 270, y);
        touch(MotionEvent.ACTION_DOWN, width - 30, y);
        touch(MotionEvent.ACTION_UP, width - 30, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await("the delete", new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 0;
            }
        });
        assertEquals("", badge());
        assertEquals(0, ChowDBManager.getConversations(XmppServer.TENANT).size());
        assertEquals(0, ChowDBManager.getMessages(XmppServer.TENANT, XmppServer.AGENT).size());
    }
}
