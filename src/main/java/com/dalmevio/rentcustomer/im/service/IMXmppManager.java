/*
 * Keeps one XMPP connection for the account stored in IMSettingsManager and moves it through the
 * numbered states below. changeStatus is the entry point: CONNECTED builds, connects and logs in a
 * new XMPPTCPConnection, and the other accepted states close it. Every change goes through
 * setStatus, which records the state in XmppStatus and broadcasts ACTION_CONNECTION_CHANGED when
 * the state differs. A synchronous stanza listener feeds incoming chat messages to receive; send
 * and receive both store messages with ChowDBManager under the current account and broadcast
 * ACTION_MESSAGE_RECEIVED.
 */
package com.dalmevio.rentcustomer.im.service;

import android.content.Context;
import android.content.Intent;

import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.utils.IMLog;
import com.dalmevio.rentcustomer.im.xmpp.XmppBuddies;
import com.dalmevio.rentcustomer.im.xmpp.XmppMsg;
import com.dalmevio.rentcustomer.im.xmpp.XmppSocketFactory;
import com.dalmevio.rentcustomer.im.xmpp.XmppStatus;
import com.dalmevio.rentcustomer.util.ServiceUtil;
import com.dalmevio.rentcustomer.util.StringUtils;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.ping.PingFailedListener;
import org.jivesoftware.smackx.ping.PingManager;

/**
 * The XMPP connection of the chat: logs in with the IM account, reconnects, pings, sends and
 * receives chat messages, keeps them through ChowDBManager and broadcasts its state in the form
 * IMMainService reads.
 */
public class IMXmppManager {

    // Connection states, as IMMainService switches on them.
    public static final int DISCONNECTED = 1;
    public static final int CONNECTING = 2;
    public static final int CONNECTED = 3;
    public static final int DISCONNECTING = 4;
    public static final int WAITING_TO_CONNECT = 5;
    public static final int WAITING_FOR_NETWORK = 6;

    /**
     * Both actions are sent with setPackage, so only receivers in this app get them.
     */
    public static final String ACTION_CONNECTION_CHANGED = "com.dalmevio.rentcustomer.action.CONNECTION_CHANGED";
    public static final String ACTION_MESSAGE_RECEIVED = "com.dalmevio.rentcustomer.action.MESSAGE_RECEIVED";

    // Seconds; pings must come well inside XmppSocketFactory's 12-minute read timeout.
    private static final int PING_INTERVAL = 300;

    /**
     * Cleared by LifecycleDelegate.onDestroy, so the next getInstance builds a fresh manager.
     */
    private static IMXmppManager instance;

    private final Context context;
    private final IMSettingsManager settings;
    /**
     * These fields are volatile because isConnected, send and the listener callbacks read them
     * without the lock, while changeStatus writes them while holding it.
     */
    private volatile XMPPTCPConnection connection;
    private volatile int status = DISCONNECTED;
    private volatile String account;

    public final LifecycleDelegate lifecycleDelegate = new LifecycleDelegate();

    IMXmppManager(Context context, IMSettingsManager settings) {
        this.context = context.getApplicationContext();
        this.settings = settings;
    }

    public static synchronized IMXmppManager getInstance(Context context) {
        if (instance == null) {
            instance = new IMXmppManager(context, IMSettingsManager.getSettingsManager(context));
        }
        return instance;
    }

    /**
     * The extras "old_state" and "new_state" carry the state constants, such as 2 and 3 for a
     * finished login.
     */
    public static void broadcastStatus(Context context, int oldState, int newState) {
        Intent intent = new Intent(ACTION_CONNECTION_CHANGED);
        intent.setPackage(context.getPackageName());
        intent.putExtra("old_state", oldState);
        intent.putExtra("new_state", newState);
        context.sendBroadcast(intent);
    }

    public int getConnectionStatus() {
        return status;
    }

    public boolean isConnected() {
        // Copying the volatile field into a local means the null check and the call use the same
        // connection even if disconnect clears the field in between.
        XMPPTCPConnection conn = connection;
        // All three conditions must hold. After connectionClosedOnError the status is
        // WAITING_TO_CONNECT, so this is false until reconnectionSuccessful sets CONNECTED again.
        return status == CONNECTED && conn != null && conn.isAuthenticated();
    }

    public boolean getTLSStatus() {
        XMPPTCPConnection conn = connection;
        return conn != null && conn.isSecureConnection();
    }

    public boolean getCompressionStatus() {
        XMPPTCPConnection conn = connection;
        return conn != null && conn.isUsingCompression();
    }

    public PingManager getPingManger() {
        XMPPTCPConnection conn = connection;
        // Null when no connection has been published.
        return conn == null ? null : PingManager.getInstanceFor(conn);
    }

    /**
     * Moves to CONNECTED (logging in, or again with another account), or to DISCONNECTED,
     * WAITING_TO_CONNECT or WAITING_FOR_NETWORK (closing the connection). Blocks while connecting.
     */
    public synchronized void changeStatus(int newStatus) {
        // The method is synchronized, so a connect and a disconnect never interleave. CONNECTING
        // and DISCONNECTING are set only from inside this class, and passing them here throws.
        switch (newStatus) {
            case CONNECTED:
                connect();
                break;
            case DISCONNECTED:
            case WAITING_TO_CONNECT:
            case WAITING_FOR_NETWORK:
                disconnect();
                setStatus(newStatus);
                break;
            default:
                throw new IllegalArgumentException("changeStatus: invalid state " + newStatus);
        }
    }

    private void connect() {
        // the account getActivateIMAccount or IMInterfaces.login put in the settings
        String username = settings.getUsername();
        if (username == null || username.length() == 0) {
            IMLog.w("IMXmppManager connect(): no IM account");
            setStatus(DISCONNECTED);
            return;
        }
        // The same account already logged in needs nothing. A different account falls through and
        // replaces the connection.
        if (isConnected() && username.equals(account)) {
            return;
        }
        // The old connection is closed first, so its listeners are removed and only one connection
        // is live.
        disconnect();
        setStatus(CONNECTING);
        XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                .setHost(settings.getHost())
                .setPort(settings.getPort())
                .setServiceName(settings.getServiceName())
                .setUsernameAndPassword(username, settings.getPassword())
                .setResource("rentcustomer")
                .setSocketFactory(new XmppSocketFactory())
                .build();
        XMPPTCPConnection conn = new XMPPTCPConnection(config);
        // The chat keeps its contacts itself; the server's roster is not used.
        Roster.getInstanceFor(conn).setRosterLoadedAtLogin(false);
        conn.addConnectionListener(connectionListener);
        // in order, one at a time: messages are kept and shown in the order sent
        conn.addSyncStanzaListener(messageListener, MessageTypeFilter.NORMAL_OR_CHAT);
        // Set first: messages kept for this account offline arrive as soon as it logs in.
        account = username;
        // If connect or login fails, the listener is removed, the half-open connection is closed
        // and the state becomes WAITING_TO_CONNECT. The connection field stays null because
        // disconnect already cleared it.
        try {
            conn.connect();
            conn.login();
        } catch (Exception e) {
            IMLog.w("IMXmppManager connect() failed: " + e);
            conn.removeConnectionListener(connectionListener);
            conn.disconnect();
            setStatus(WAITING_TO_CONNECT);
            return;
        }
        // Automatic reconnection and pings are set up only after a successful login, so a failed
        // attempt leaves nothing running.
        ReconnectionManager.getInstanceFor(conn).enableAutomaticReconnection();
        PingManager pingManager = PingManager.getInstanceFor(conn);
        pingManager.setPingInterval(PING_INTERVAL);
        pingManager.registerPingFailedListener(pingFailedListener);
        // The connection is published only once fully set up, so isConnected and send never see it
        // half-configured.
        connection = conn;
        // Only the registered singleton updates the shared XmppBuddies connection and the saved
        // logged-in user; an instance built directly through the constructor leaves them alone.
        if (this == instance) {
            XmppBuddies.setConnection(conn);
            // The lists and the chat screen read the conversations of this account.
            ChowDBManager.saveLoginedUser(username);
        }
        setStatus(CONNECTED);
    }

    private void disconnect() {
        XMPPTCPConnection conn = connection;
        if (conn == null) {
            return;
        }
        // The caller sets the final state after this method returns. DISCONNECTING is only the
        // state in between.
        setStatus(DISCONNECTING);
        connection = null;
        if (this == instance) {
            XmppBuddies.setConnection(null);
        }
        // The listeners are detached before the close, so later callbacks from this connection no
        // longer reach setStatus or changeStatus.
        conn.removeConnectionListener(connectionListener);
        PingManager.getInstanceFor(conn).unregisterPingFailedListener(pingFailedListener);
        // Turned off so that ReconnectionManager does not reopen a connection that was closed on
        // purpose.
        ReconnectionManager.getInstanceFor(conn).disableAutomaticReconnection();
        conn.disconnect();
    }

    /**
     * XmppStatus gets every state, while the broadcast goes out only on a change. For example, a
     * failed login from CONNECTING broadcasts old 2 and new 5.
     */
    private void setStatus(int newStatus) {
        int oldStatus = status;
        status = newStatus;
        XmppStatus.getInstance(context).setState(newStatus);
        if (oldStatus != newStatus) {
            broadcastStatus(context, oldStatus, newStatus);
        }
    }

    /**
     * Sends a chat message to a user (a user name on this server, or a full address) and keeps it.
     * Connects first when not connected; a message that cannot be sent is dropped and not kept.
     */
    public void send(XmppMsg xmppMsg, String to, String type) {
        // Connecting here blocks the calling thread, because changeStatus logs in synchronously.
        if (!isConnected()) {
            changeStatus(CONNECTED);
        }
        XMPPTCPConnection conn = connection;
        // Checked again after the connect attempt, which may have ended in WAITING_TO_CONNECT or
        // DISCONNECTED.
        if (conn == null || !isConnected()) {
            IMLog.w("IMXmppManager send(): not connected, message to " + to + " dropped");
            return;
        }
        String jid = to.indexOf('@') < 0 ? to + "@" + settings.getServiceName() : to;
        // A null type means a chat message; any other value goes through Message.Type.fromString.
        Message message = new Message(jid, type == null ? Message.Type.chat : Message.Type.fromString(type));
        message.setBody(xmppMsg.getMessage());
        try {
            conn.sendStanza(message);
        } catch (SmackException.NotConnectedException e) {
            IMLog.w("IMXmppManager send(): " + e);
            return;
        }
        // The message is stored only after sendStanza returns, marked outgoing (true), under the
        // address passed through StringUtils.getJIDWithoutHost.
        ChowDBManager.saveMessage(account, StringUtils.getJIDWithoutHost(jid),
                new XmppMsg(xmppMsg.getMessage(), true, System.currentTimeMillis()));
        // The broadcast has no extras; it only tells open screens to reload from the store.
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Keeps an incoming message, tells the lists and the chat screen (MESSAGE_RECEIVED broadcast) and
     * starts IMMainService with the same intent for the notification.
     */
    private void receive(String from, String body) {
        // An unknown sender gets a UserEntity saved with its address as both target and nickname,
        // so the lists can show it.
        UserEntity user = ChowDBManager.findUserByTarget(from);
        if (user == null) {
            user = new UserEntity(from, from, "", "", 0, 0);
            user.save();
        }
        ChowDBManager.saveMessage(account, from, new XmppMsg(body, false, System.currentTimeMillis()));
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        // Holds the user type, then "#", then the body. For example, type 0 and "hi" give "0#hi".
        intent.putExtra("message", user.getUserType() + "#" + body);
        intent.putExtra("from", from);
        intent.putExtra("type", "CHOW_NOTI_CHAT");
        intent.putExtra("ticker", user.getNickname() + ": " + body);
        intent.putExtra("user_entity", user);
        context.sendBroadcast(intent);
        // The same intent, made explicit, starts the service. When the conversion yields null, no
        // service is started and only the broadcast goes out.
        Intent notice = ServiceUtil.createExplicitFromImplicitIntent(context, intent);
        if (notice != null) {
            context.startService(notice);
        }
    }

    private final StanzaListener messageListener = new StanzaListener() {
        @Override
        public void processPacket(Stanza stanza) {
            // The MessageTypeFilter passes only Message stanzas, so the cast holds.
            Message message = (Message) stanza;
            // Messages without a body are ignored.
            if (message.getBody() != null) {
                receive(StringUtils.getJIDWithoutHost(message.getFrom()), message.getBody());
            }
        }
    };

    private final ConnectionListener connectionListener = new AbstractConnectionListener() {
        @Override
        public void connectionClosedOnError(Exception e) {
            IMLog.w("IMXmppManager connection closed: " + e);
            // This only records the state. The ReconnectionManager enabled in connect does the
            // reconnecting, and reconnectionSuccessful restores CONNECTED.
            setStatus(WAITING_TO_CONNECT);
        }

        @Override
        public void reconnectionSuccessful() {
            setStatus(CONNECTED);
        }
    };

    private final PingFailedListener pingFailedListener = new PingFailedListener() {
        @Override
        public void pingFailed() {
            IMLog.w("IMXmppManager ping failed, reconnecting");
            // Two separate calls, each taking the lock: the first closes the connection, the
            // second logs in again with the stored account.
            changeStatus(WAITING_TO_CONNECT);
            changeStatus(CONNECTED);
        }
    };

    /**
     * Ends the connection when the service goes away.
     */
    public class LifecycleDelegate {
        public void onDestroy() {
            // Takes the same monitor as changeStatus, so teardown cannot overlap a connect.
            synchronized (IMXmppManager.this) {
                disconnect();
                setStatus(DISCONNECTED);
            }
            // Takes the class lock that getInstance uses, and clears the field only if it still
            // points at this manager.
            synchronized (IMXmppManager.class) {
                if (instance == IMXmppManager.this) {
                    instance = null;
                }
            }
        }
    }
}
