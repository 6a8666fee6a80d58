/*
 * Stand-in for the rent app's own backend, which can't be had: a small HTTP server (the JDK's
 * com.sun.net.httpserver) answering the customer/... and data/... paths that the app's UrlManager
 * builds. It keeps the seed data (seed.json beside this file) and the state the app changes in
 * memory, and does the work on them. Every reply is {"status":0,"message":"ok","data":...};
 * a refused request has a non-zero status and the reason in message, a missing or expired token
 * is HTTP 401, a bad client signature 403, an unknown path 404 and a failure 500.
 * Start: java rentserver.RentServer [port] [seed file]; tests: new RentServer(seed).start(0).
 * The chat accounts it hands out are made on the XMPP server -Drentserver.xmpp names (see Chat).
 */
package rentserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class RentServer {

    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_SEED = "stubs/rentserver/seed.json";

    interface Route {
        Object handle(Request r) throws Exception;
    }

    /** A refused request: HTTP code, the envelope's status and its message. */
    static class ApiError extends RuntimeException {
        final int http;
        final int status;

        ApiError(int http, int status, String message) {
            super(message);
            this.http = http;
            this.status = status;
        }

        static ApiError refused(String message) {
            return new ApiError(200, 1, message);
        }
    }

    final Chat chat = new Chat();
    final Catalog catalog;
    final Accounts accounts;
    final Customer customer;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private HttpServer http;

    public RentServer(File seedFile) throws IOException {
        this(JSON.parseObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)));
    }

    public RentServer(JSONObject seed) {
        catalog = new Catalog(seed);
        chat.agents(catalog.agents.values());
        accounts = new Accounts(seed, chat);
        customer = new Customer(seed, catalog);
        Routes.register(this);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Listens on the loopback address; port 0 takes a free one. */
    public RentServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> serve(ex));
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The code the last image sent to this device shows, as a person would read it. */
    public synchronized String imageCode(String udid) {
        return accounts.imageCodes.get(udid);
    }

    /** The last text message the server sent to this phone, or null. */
    public synchronized String lastSms(String phone) {
        return accounts.outbox.get(phone);
    }

    /** The calls asked for so far (no telephone exchange can be had), each as "type target". */
    public synchronized java.util.List<String> callRequests() {
        java.util.List<String> calls = new java.util.ArrayList<String>();
        for (JSONObject c : customer.calls) {
            calls.add(c.getString("type") + " " + c.getString("target"));
        }
        return calls;
    }

    /** The password of a chat account this server made, as its owner (e.g. an agent) knows it. */
    public String chatPassword(String user) {
        return chat.password(user);
    }

    /** How long a login token lasts. */
    public synchronized void setTokenLifetime(long millis) {
        accounts.tokenLifetime = millis;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Request r = new Request(ex);
            if (r.path.startsWith("images/")) {
                type = "image/png";
                body = placeholder(r.path);
            } else if (r.path.startsWith("files/")) {
                Accounts.Upload upload = accounts.uploads.get(r.path.substring(6));
                if (upload == null) {
                    throw new ApiError(404, 404, "no such file");
                }
                type = upload.type;
                body = upload.bytes;
            } else if (r.path.equals("upload/avatar")) {
                body = envelope(0, "ok", accounts.upload(r));
            } else {
                Route route = routes.get(r.path);
                if (route == null) {
                    throw new ApiError(404, 404, "no such path: " + r.path);
                }
                accounts.checkSignature(r);
                Object data = route.handle(r);
                if (data instanceof byte[]) {
                    type = "image/png";
                    body = (byte[]) data;
                } else {
                    body = envelope(0, "ok", data);
                }
            }
        } catch (ApiError e) {
            code = e.http;
            body = envelope(e.status, e.getMessage(), null);
        } catch (Exception e) {
            code = 500;
            body = envelope(500, "server error: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (code >= 500) {
            // the JDK server drops the connection after a failure; say so, or a client reuses it
            ex.getResponseHeaders().set("Connection", "close");
        }
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] envelope(int status, String message, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("status", status);
        reply.put("message", message);
        reply.put("data", data);
        return JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
    }

    /** One request: path without the leading slash, query and form parameters, uploaded files. */
    static class Request {
        final String path;
        final String host;
        final Map<String, String> params = new HashMap<String, String>();
        final Map<String, byte[]> files = new HashMap<String, byte[]>();
        final Map<String, String> fileTypes = new HashMap<String, String>();

        Request(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "127.0.0.1" : h;
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType, this);
            } else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parseForm(String form) throws UnsupportedEncodingException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (!params.containsKey(key)) {
                    params.put(key, value);
                }
            }
        }

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /** A required parameter. */
        String need(String key) {
            String v = get(key);
            if (v.isEmpty() || "null".equals(v)) {
                throw ApiError.refused("missing parameter " + key);
            }
            return v;
        }

        int number(String key, int fallback) {
            String v = get(key);
            return v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        String base() {
            return "http://" + host + "/";
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A plain one-colour picture for a photo the data names; the colour comes from the name. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x406080 + (name.hashCode() & 0x3f3f3f)));
        g.fillRect(0, 0, 160, 120);
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static final int[] SEGMENTS = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};

    /** Digits drawn as seven-segment figures, dark on light, for the image code (no fonts needed). */
    static byte[] codePicture(String code) throws IOException {
        int w = 28 * code.length() + 8, h = 48;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xf0f0e0));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0x203040));
        for (int i = 0; i < code.length(); i++) {
            int on = SEGMENTS[code.charAt(i) - '0'];
            int x = 8 + 28 * i, y = 6;
            // a, b, c, d, e, f, g as {x, y, width, height}
            int[][] bars = {{x, y, 20, 4}, {x + 16, y, 4, 20}, {x + 16, y + 16, 4, 20},
                    {x, y + 32, 20, 4}, {x, y + 16, 4, 20}, {x, y, 4, 20}, {x, y + 16, 20, 4}};
            for (int s = 0; s < 7; s++) {
                if ((on >> s & 1) != 0) {
                    g.fillRect(bars[s][0], bars[s][1], bars[s][2], bars[s][3]);
                }
            }
        }
        return png(img);
    }

    /** Reads the parts of a multipart/form-data body into the request's params and files. */
    static void parseMultipart(byte[] body, String contentType, Request into) {
        String boundary = contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceFirst("(?s)^.*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                into.files.put(name, content);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(head);
                if (m.find()) {
                    into.fileTypes.put(name, m.group(1));
                }
            } else {
                into.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Usage: RentServer [port] [seed file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File seed = new File(args.length > 1 ? args[1] : DEFAULT_SEED);
        RentServer server = new RentServer(seed).start(port);
        System.out.println("rent server listening on " + server.baseUrl());
    }
}
