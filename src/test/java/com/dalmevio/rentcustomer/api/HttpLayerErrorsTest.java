/*
 * Checks that EallApi reports each kind of HTTP-layer failure as its own exception type. One test
 * points the app's API_URL metadata at a throwaway local HttpServer that answers with a 500 or
 * with a non-JSON body. Another removes the active network before any call. The third uses the
 * shared server from ServerBackedTest, first for a refusal and then for an expired login token.
 * Each EallApi is built only after the metadata or network change, so it sees that change.
 */
package com.dalmevio.rentcustomer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.exception.DalmevioCredentialsException;
import com.dalmevio.rentcustomer.exception.DalmevioJSONException;
import com.dalmevio.rentcustomer.exception.DalmevioNetworkDisableException;
import com.dalmevio.rentcustomer.exception.DalmevioOtherException;
import com.dalmevio.rentcustomer.exception.DalmevioServiceException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The failures the HTTP layer reports, each as its own exception. */
public class HttpLayerErrorsTest extends ServerBackedTest {

    /**
     * Sends the exact Content-Length and closes the exchange, so the client reads the whole body
     * and gets a connection that will not be reused.
     */
    private static void answer(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    @Test
    public void serverErrorAndBadJsonFromABrokenServer() throws Exception {
        // Port 0 lets the system choose a free loopback port, which is read back from getAddress()
        // when the URL is built.
        HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        broken.createContext("/customer/getSearchConfig", ex -> answer(ex, 500, "failed"));
        broken.createContext("/customer/getSubwayList", ex -> answer(ex, 200, "<html>busy</html>"));
        broken.start();
        try {
            // Rewrites API_URL in the package metadata before EallApi is constructed, so this
            // instance sends its requests to the broken server.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData.putString("API_URL",
                            "http://127.0.0.1:" + broken.getAddress().getPort() + "/");
            final EallApi api = new EallApi("", app);
            // A 500 status maps to DalmevioOtherException, while a 200 whose body is HTML fails in
            // parsing and maps to DalmevioJSONException.
            assertThrows(DalmevioOtherException.class, () -> api.getSearchConfig());
            assertThrows(DalmevioJSONException.class, () -> api.getSubWayList(new City("北京", "1")));
        } finally {
            // Runs even when an assertion fails; stop(0) does not wait for open exchanges.
            broken.stop(0);
        }
    }

    @Test
    public void noNetworkStopsTheCallBeforeItIsSent() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the call must fail with DalmevioNetworkDisableException
        // before any request is made.
        shadowOf(cm).setActiveNetworkInfo(null);
        final EallApi api = new EallApi("", app);
        assertThrows(DalmevioNetworkDisableException.class, () -> api.getSearchConfig());
    }

    @Test
    public void expiredTokenIsLostCredentialsAndARefusalCarriesTheServersReason() throws Exception {
        login(CUSTOMER);
        final EallApi api = new EallApi("", app);
        DalmevioServiceException refused = assertThrows(DalmevioServiceException.class,
                () -> api.getRentOrderDetail("nope"));
        assertEquals("no such order: nope", refused.getMessage());

        // With a lifetime of -1, the token from the next login must be treated as expired, so the
        // call made with it fails as lost credentials rather than as a refusal.
        server.setTokenLifetime(-1);
        login(CUSTOMER);
        assertThrows(DalmevioCredentialsException.class, () -> api.getRentOrderList(1, 20));
    }
}
