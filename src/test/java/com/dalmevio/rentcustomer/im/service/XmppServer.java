package com.dalmevio.rentcustomer.im.service;

import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.im.xmpp.XmppBuddies;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/**
 * For the chat tests: the XMPP server that .ci/xmpp-start.sh starts (accounts tenant and agent on
 * localhost), and dropping the IM singletons that would outlive the Application Robolectric makes
 * for each test.
 */
final class XmppServer {

    static final String TENANT = "tenant";
    static final String AGENT = "agent";

    private XmppServer() {
    }

    static void start() throws Exception {
        Process process = new ProcessBuilder("bash", ".ci/xmpp-start.sh")
                .directory(new File(System.getProperty("user.dir")))
                .inheritIO().start();
        assertEquals("xmpp-start.sh", 0, process.waitFor());
    }

    /**
     * A manager of its own (not the app's singleton) logged in as that account.
     */
    static IMXmppManager client(android.content.Context context, String account) {
        IMSettingsManager settings = new IMSettingsManager(context, "im_settings_" + account);
        settings.setUsername(account);
        settings.setPassword(account + "-pass");
        return new IMXmppManager(context, settings);
    }

    static void resetSingletons() throws Exception {
        clear(ChowDBManager.class, "instance");
        clear(IMSettingsManager.class, "settingsManager");
        clear(IMXmppManager.class, "instance");
        XmppBuddies.setConnection(null);
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
