package rentserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rent server stand-in on its own, through HTTP as the app calls it. */
public class RentServerTest {

    private static final String UDID = "device-1";
    private static final String VERSION = "1.0";
    private RentServer server;
    private String token = "";
    private int http;

    @Before
    public void setUp() throws Exception {
        server = new RentServer(new File(RentServer.DEFAULT_SEED)).start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** GETs path with the client parameters UrlManager adds; the reply's data, or null. */
    private Object call(String path, String... params) throws Exception {
        StringBuilder url = new StringBuilder(server.baseUrl()).append(path).append("?c_t=").append(token)
                .append("&c_v=").append(VERSION).append("&c_u=").append(UDID)
                .append("&c_s=").append(Accounts.md5(VERSION + UDID + "android").substring(8, 16));
        for (int i = 0; i < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        http = c.getResponseCode();
        InputStream in = http == 200 ? c.getInputStream() : c.getErrorStream();
        byte[] body = RentServer.readAll(in);
        if (c.getContentType().startsWith("image/")) {
            return body;
        }
        JSONObject reply = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        return reply.getIntValue("status") == 0 ? reply.get("data") : reply.getString("message");
    }

    private void login(String phone) throws Exception {
        call("customer/sendImageVerify");
        String key = ((JSONObject) call("customer/sendVerify", "account", phone, "code", server.imageCode(UDID)))
                .getString("verify_key");
        String code = server.lastSms(phone).replaceAll("\\D", "").substring(0, 6);
        String seed = ((JSONObject) call("customer/login", "account", phone, "code", code, "verify_key", key))
                .getString("token_seed");
        token = Accounts.md5(UDID + seed + "android").substring(6, 24);
    }

    private JSONArray items(Object paged) {
        return ((JSONObject) paged).getJSONArray("data");
    }

    @Test
    public void loginTakesTheImageCodeThenTheTextedCode() throws Exception {
        byte[] picture = (byte[]) call("customer/sendImageVerify");
        assertEquals('P', picture[1]);
        assertEquals("wrong image code", call("customer/sendVerify", "account", "13912345678", "code", "x"));
        // a refused image code is used up: the right one no longer works without a new picture
        assertNull(server.imageCode(UDID));
        call("customer/sendImageVerify");
        JSONObject sent = (JSONObject) call("customer/sendVerify", "account", "13912345678", "code", server.imageCode(UDID));
        assertEquals(Accounts.md5(VERSION + "13912345678" + UDID + "android").substring(16, 24), sent.getString("verify_key"));
        assertEquals("wrong verify code", call("customer/login", "account", "13912345678", "code", "000000x",
                "verify_key", sent.getString("verify_key")));

        login("13912345678");
        assertEquals(0, ((JSONObject) call("customer/getCentreListsCount")).getIntValue("favorite_count"));
        call("customer/logout");
        call("customer/getCentreListsCount");
        assertEquals(401, http);
    }

    @Test
    public void firstLoginMakesTheAccountAndLaterOnesReturnTheProfile() throws Exception {
        call("customer/sendImageVerify");
        String key = ((JSONObject) call("customer/sendVerify", "account", "13900001111", "code", server.imageCode(UDID))).getString("verify_key");
        String code = server.lastSms("13900001111").replaceAll("\\D", "").substring(0, 6);
        JSONObject first = (JSONObject) call("customer/login", "account", "13900001111", "code", code, "verify_key", key);
        assertEquals(1, first.getIntValue("login_first"));
        assertNotNull(first.getJSONObject("account_info").getJSONObject("im").getString("jid"));

        login("13800000000");
        call("customer/updateProfile", "user_name", "小王", "user_gender", "女", "user_avatar", "null");
        call("customer/sendImageVerify");
        key = ((JSONObject) call("customer/sendVerify", "account", "13800000000", "code", server.imageCode(UDID))).getString("verify_key");
        code = server.lastSms("13800000000").replaceAll("\\D", "").substring(0, 6);
        JSONObject again = (JSONObject) call("customer/login", "account", "13800000000", "code", code, "verify_key", key);
        assertEquals(0, again.getIntValue("login_first"));
        assertEquals("小王", again.getJSONObject("account_info").getString("user_name"));
        assertEquals("verify code expired, ask for a new one", call("customer/login", "account", "13800000000",
                "code", code, "verify_key", key));
    }

    @Test
    public void expiredTokenAndBadSignatureAreRefused() throws Exception {
        server.setTokenLifetime(-1);
        login("13800000000");
        call("customer/getOrderList");
        assertEquals(401, http);
        HttpURLConnection unsigned = (HttpURLConnection) new URL(server.baseUrl()
                + "customer/getSearchConfig?c_v=1.0&c_u=" + UDID + "&c_s=00000000").openConnection();
        assertEquals(403, unsigned.getResponseCode());
        call("customer/nowhere");
        assertEquals(404, http);
    }

    @Test
    public void rentListIsFilteredSortedAndPaged() throws Exception {
        JSONObject first = (JSONObject) call("customer/getRentRoomList", "city_id", "1", "page", "1", "page_size", "20");
        assertEquals(54, first.getIntValue("total"));
        assertEquals(20, first.getJSONArray("data").size());
        assertEquals(14, items(call("customer/getRentRoomList", "city_id", "1", "page", "3", "page_size", "20")).size());

        JSONArray cheap = items(call("customer/getRentRoomList", "city_id", "1", "rent_price", "range:3000;5000",
                "sorter", "rent_price", "order", "asc", "page_size", "50"));
        assertTrue(cheap.size() > 1);
        for (int i = 0; i < cheap.size(); i++) {
            double price = cheap.getJSONObject(i).getDoubleValue("rent_price");
            assertTrue(price >= 3000 && price <= 5000);
            assertTrue(i == 0 || price >= cheap.getJSONObject(i - 1).getDoubleValue("rent_price"));
        }
        for (Object o : items(call("customer/getRentRoomList", "city_id", "1", "district_id", "12", "room", "4:99",
                "house_features", "近地铁", "page_size", "50"))) {
            JSONObject h = (JSONObject) o;
            assertEquals("海淀", h.getString("district"));
            assertTrue(h.getIntValue("room") >= 4);
        }
        JSONArray near = items(call("customer/getRentRoomList", "position", "116.338,39.992", "distance", "2km"));
        assertTrue(near.size() > 0);
        for (int i = 0; i < near.size(); i++) {
            assertEquals("五道口", near.getJSONObject(i).getString("region"));
            assertTrue(i == 0 || near.getJSONObject(i).getIntValue("two_points_distance")
                    >= near.getJSONObject(i - 1).getIntValue("two_points_distance"));
        }
    }

    @Test
    public void favouritesAndWishListFollowTheCustomer() throws Exception {
        call("customer/addRentRoomFavorite", "uid", "h1001");
        assertEquals(401, http);
        login("13800000000");
        assertNotNull(((JSONObject) call("customer/addRentRoomFavorite", "uid", "h1001")).get("favorite"));
        call("customer/addRentRoomFavorite", "uid", "h1002");
        assertEquals("h1002", items(call("customer/getRentRoomFavorite", "page", "1", "page_size", "20", "last_id", "0"))
                .getJSONObject(0).getString("uid"));
        assertEquals("h1001", items(call("customer/getRentRoomFavorite", "page", "2", "page_size", "20", "last_id", "h1002"))
                .getJSONObject(0).getString("uid"));
        assertNull(((JSONObject) call("customer/addRentRoomFavorite", "uid", "h1001")).get("favorite"));
        assertEquals(1, ((JSONObject) call("customer/getRentRoomDetails", "uid", "h1002")).getIntValue("is_favorite"));
        call("customer/deleteRentFavorite", "uid", "h1002");
        assertEquals(0, ((JSONObject) call("customer/getRentRoomFavorite")).getIntValue("total"));

        assertEquals(1, ((JSONObject) call("customer/addRentRoomToWishList", "uid", "h1002")).getIntValue("is_wish_list"));
        assertEquals("house is not for rent: h1009", call("customer/addRentRoomToWishList", "uid", "h1009"));
    }

    @Test
    public void appointmentIsBookedListedAndRatedOnceAfterTheViewing() throws Exception {
        login("13800000000");
        String day = String.valueOf(System.currentTimeMillis() / 1000 + 3 * 86400);
        JSONObject booked = (JSONObject) call("customer/addRentAppointment", "uid", "h1002,h1003", "time", day, "free", "上午");
        assertEquals(0, booked.getIntValue("status"));
        assertEquals(2, booked.getJSONArray("house_list").size());
        JSONArray list = (JSONArray) call("customer/getCustomerAppointmentList", "page", "1", "page_size", "20");
        assertEquals(booked.getString("id"), list.getJSONObject(0).getString("id"));

        assertEquals("nothing to rate yet", call("customer/rateRentAppointment", "id", booked.getString("id"),
                "attitude", "5.0", "experience", "4.0", "honest", "4.5", "note", "好"));
        call("customer/rateRentAppointment", "id", "1", "attitude", "5.0", "experience", "4.0", "honest", "4.5", "note", "好");
        assertEquals(5, ((JSONObject) call("customer/getRentAppointmentRate", "id", "1")).getIntValue("honest"));
        assertEquals("already rated", call("customer/rateRentAppointment", "id", "1", "attitude", "1", "experience", "1",
                "honest", "1", "note", ""));
    }

    @Test
    public void rentedHouseShowsTheNextInstalmentAndHistoryThePaidOnes() throws Exception {
        login("13800000000");
        JSONObject lease = items(call("customer/myLeaseHouseList", "page", "1", "page_size", "20")).getJSONObject(0);
        JSONObject contract = lease.getJSONObject("contract_info");
        assertEquals("4", contract.getString("stage_done"));
        assertEquals("5", contract.getJSONArray("repaymentHistory").getJSONObject(0).getString("installment"));
        JSONArray paid = (JSONArray) call("customer/getRepaymentHistory", "id", lease.getString("room_id"));
        assertEquals(4, paid.size());
        assertEquals("4", paid.getJSONObject(0).getString("installment"));
    }

    @Test
    public void avatarPostedToTheUploadAddressIsServedAtTheReturnedUrl() throws Exception {
        login("13800000000");
        String uri = ((JSONObject) call("customer/avatarUploadUri")).getString("upload_avatar_uri");
        byte[] picture = RentServer.placeholder("me");
        HttpURLConnection post = (HttpURLConnection) new URL(uri).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        post.getOutputStream().write(("--XyZ\r\nContent-Disposition: form-data; name=\"image_file\"; filename=\"a.png\"\r\n"
                + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        post.getOutputStream().write(picture);
        post.getOutputStream().write("\r\n--XyZ--\r\n".getBytes(StandardCharsets.UTF_8));
        String url = JSON.parseObject(new String(RentServer.readAll(post.getInputStream()), StandardCharsets.UTF_8))
                .getJSONObject("data").getString("url");
        assertTrue(java.util.Arrays.equals(picture, RentServer.readAll(new URL(url).openStream())));
        HttpURLConnection again = (HttpURLConnection) new URL(uri).openConnection();
        again.setDoOutput(true);
        again.getOutputStream().write(new byte[0]);
        assertEquals(401, again.getResponseCode());
    }
}
