package com.dalmevio.rentcustomer.im.xmpp;

import org.jivesoftware.smack.XMPPConnection;

/**
 * The app's own XMPP connection, as the chat screens ask whether it is online.
 */
public class XmppBuddies {

    private static volatile XMPPConnection connection;

    public static void setConnection(XMPPConnection xmppConnection) {
        connection = xmppConnection;
    }

    public static boolean isConnected() {
        XMPPConnection conn = connection;
        return conn != null && conn.isAuthenticated();
    }
}
