/*
 * Part of the rent server stand-in: the chat accounts it hands out (customers, agents, guests) are
 * made on the XMPP server by in-band registration (XEP-0077, Smack's AccountManager), as the real
 * backend would provision them. Settings (system properties): rentserver.xmpp, the chat server as
 * host:port (default localhost:5222); rentserver.xmpp.domain, its domain (default localhost);
 * rentserver.xmpp.secret, from which each account's password is derived, so that an account made
 * by an earlier run keeps working after a restart. Without a chat server the accounts are only
 * logged, and the rest of the server goes on.
 */
package rentserver;

import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.util.StringUtils;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class Chat {

    final String host;
    final int port;
    final String domain;
    private final String secret;

    Chat() {
        String address = System.getProperty("rentserver.xmpp", "localhost:5222");
        int colon = address.lastIndexOf(':');
        host = colon < 0 ? address : address.substring(0, colon);
        port = colon < 0 ? 5222 : Integer.parseInt(address.substring(colon + 1));
        domain = System.getProperty("rentserver.xmpp.domain", "localhost");
        secret = System.getProperty("rentserver.xmpp.secret", "rentserver");
    }

    String jid(String user) {
        return user + "@" + domain;
    }

    String password(String user) {
        return StringUtils.md5(secret + ":" + user).substring(0, 12);
    }

    /** Makes each user (with its password) on the chat server; one that is there already stays. */
    void register(Map<String, String> users) {
        XMPPTCPConnection conn = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setHost(host).setPort(port).setServiceName(domain)
                .setSecurityMode(XMPPTCPConnectionConfiguration.SecurityMode.disabled).build());
        try {
            conn.connect();
            AccountManager manager = AccountManager.getInstance(conn);
            // the loopback chat server runs without TLS
            manager.sensitiveOperationOverInsecureConnection(true);
            for (Map.Entry<String, String> user : users.entrySet()) {
                try {
                    manager.createAccount(user.getKey(), user.getValue());
                } catch (XMPPException.XMPPErrorException e) {
                    if (e.getXMPPError().getCondition() != XMPPError.Condition.conflict) {
                        System.out.println("[chat] " + jid(user.getKey()) + " not made: " + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("[chat] chat server " + host + ":" + port + " not reached (" + e
                    + "); chat accounts not made: " + users.keySet());
        } finally {
            conn.disconnect();
        }
    }

    /**
     * The agents' chat accounts: the user part of each agent_im, which is also the agent's uid
     * (the chat target the app takes from it); agent_im gets this server's domain.
     */
    void agents(Iterable<JSONObject> agents) {
        Map<String, String> users = new LinkedHashMap<String, String>();
        for (JSONObject agent : agents) {
            String user = agent.getString("agent_im").replaceFirst("@.*", "");
            agent.put("uid", user);
            agent.put("agent_im", jid(user));
            users.put(user, password(user));
        }
        register(users);
    }

    void register(String user) {
        register(Collections.singletonMap(user, password(user)));
    }
}
