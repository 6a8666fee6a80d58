package stubs;

import static org.junit.Assert.assertEquals;

import android.net.http.AndroidHttpClient;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/** Every API call rests on the client handing requests on: one goes out to this machine. */
@RunWith(RobolectricTestRunner.class)
public class AndroidHttpClientTest {
    @Test
    public void requestGoesOutFollowingRedirects() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                if (exchange.getRequestURI().getPath().equals("/old")) {
                    exchange.getResponseHeaders().add("Location", "/new?x=1");
                    exchange.sendResponseHeaders(302, -1);
                } else {
                    byte[] body = (exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("User-Agent"))
                            .getBytes("UTF-8");
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                }
                exchange.close();
            }
        });
        server.start();
        try {
            AndroidHttpClient client = AndroidHttpClient.newInstance("User-Rent");
            client.getParams().setParameter("http.protocol.handle-redirects", true);
            client.getConnectionManager().closeExpiredConnections();
            HttpResponse response = client.execute(
                    new HttpGet("http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/old"));
            assertEquals(200, response.getStatusLine().getStatusCode());
            assertEquals("/new?x=1 User-Rent", EntityUtils.toString(response.getEntity()));
        } finally {
            server.stop(0);
        }
    }
}
