/*
 * Part of the rent server stand-in: accounts, the image and SMS codes it issues and checks, login
 * tokens, client signatures, profiles and uploaded files. No SMS gateway can be had, so a text
 * message is printed and kept in an outbox instead of being sent.
 */
package rentserver;

import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.util.StringUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

class Accounts {

    static final long SMS_LIFETIME = 5 * 60 * 1000L;

    static class Session {
        final String account;
        final String udid;
        final long expires;

        Session(String account, String udid, long expires) {
            this.account = account;
            this.udid = udid;
            this.expires = expires;
        }
    }

    static class Sms {
        final String code;
        final String verifyKey;
        final String udid;
        final long expires;

        Sms(String code, String verifyKey, String udid, long expires) {
            this.code = code;
            this.verifyKey = verifyKey;
            this.udid = udid;
            this.expires = expires;
        }
    }

    static class Upload {
        final byte[] bytes;
        final String type;

        Upload(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    final Map<String, JSONObject> accounts = new HashMap<String, JSONObject>();
    final Map<String, Session> sessions = new HashMap<String, Session>();
    final Map<String, String> imageCodes = new HashMap<String, String>();
    final Map<String, Sms> sms = new HashMap<String, Sms>();
    final Map<String, String> outbox = new HashMap<String, String>();
    final Map<String, String> uploadTickets = new HashMap<String, String>();
    final Map<String, Upload> uploads = new HashMap<String, Upload>();
    long tokenLifetime = 30L * 24 * 3600 * 1000;
    private final SecureRandom random = new SecureRandom();
    private final Chat chat;

    Accounts(JSONObject seed, Chat chat) {
        this.chat = chat;
        for (Object o : seed.getJSONArray("accounts")) {
            JSONObject a = (JSONObject) o;
            account(a.getString("account")).putAll(a);
        }
    }

    /** The account of this phone, made on first use, with its chat account. */
    JSONObject account(String phone) {
        JSONObject a = accounts.get(phone);
        if (a == null) {
            a = new JSONObject(true);
            a.put("id", accounts.size() + 1);
            a.put("uid", "u" + (accounts.size() + 1));
            a.put("account", phone);
            a.put("im_password", chat.password(a.getString("uid")));
            accounts.put(phone, a);
            chat.register(a.getString("uid"));
        }
        return a;
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** c_s must be the client signature of c_v and c_u, as UrlManager computes it. */
    void checkSignature(RentServer.Request r) {
        String expected = StringUtils.md5(r.get("c_v") + r.get("c_u") + "android").substring(8, 16);
        if (r.get("c_u").isEmpty() || !expected.equalsIgnoreCase(r.get("c_s"))) {
            throw new RentServer.ApiError(403, 403, "bad client signature");
        }
    }

    /** The logged-in account for c_t, or null; required makes a missing or expired token a 401. */
    String account(RentServer.Request r, boolean required) {
        Session s = sessions.get(r.get("c_t"));
        if (s != null && s.expires < System.currentTimeMillis()) {
            sessions.remove(r.get("c_t"));
            s = null;
        }
        if (s != null && s.udid.equals(r.get("c_u"))) {
            return s.account;
        }
        if (required) {
            throw new RentServer.ApiError(401, 401, "login required or token expired");
        }
        return null;
    }

    /** customer/sendImageVerify: a new four-digit code for this device, drawn as a picture. */
    byte[] imageVerify(RentServer.Request r) throws java.io.IOException {
        String code = digits(4);
        imageCodes.put(r.get("c_u"), code);
        return RentServer.codePicture(code);
    }

    /**
     * customer/sendVerify: with the right image code (code) for this device, texts a six-digit
     * code to the phone (account) and answers the verify_key the login must bring back.
     */
    JSONObject sendVerify(RentServer.Request r) {
        String phone = r.need("account");
        if (!phone.matches("1\\d{10}")) {
            throw RentServer.ApiError.refused("not a mobile number");
        }
        String shown = imageCodes.remove(r.get("c_u"));
        if (shown == null || !shown.equalsIgnoreCase(r.get("code"))) {
            throw RentServer.ApiError.refused("wrong image code");
        }
        String code = digits(6);
        String verifyKey = StringUtils.md5(r.get("c_v") + phone + r.get("c_u") + "android").substring(16, 24);
        sms.put(phone, new Sms(code, verifyKey, r.get("c_u"), System.currentTimeMillis() + SMS_LIFETIME));
        String text = "您的验证码是" + code + "，5分钟内有效。";
        outbox.put(phone, text);
        System.out.println("[sms to " + phone + "] " + text);
        JSONObject reply = new JSONObject(true);
        reply.put("verify_key", verifyKey);
        return reply;
    }

    /**
     * customer/login: the texted code (code) with its verify_key logs the phone (account) in,
     * making the account on first login, and hands out a token seed; the token is
     * md5(udid + seed + "android")[6, 24), as UrlManager derives it.
     */
    JSONObject login(RentServer.Request r) {
        String phone = r.need("account");
        Sms sent = sms.get(phone);
        if (sent == null || sent.expires < System.currentTimeMillis() || !sent.udid.equals(r.get("c_u"))) {
            throw RentServer.ApiError.refused("verify code expired, ask for a new one");
        }
        if (!sent.verifyKey.equals(r.get("verify_key")) || !sent.code.equals(r.get("code"))) {
            throw RentServer.ApiError.refused("wrong verify code");
        }
        sms.remove(phone);
        boolean first = !accounts.containsKey(phone);
        JSONObject a = account(phone);
        String seed = digits(16);
        String token = StringUtils.md5(r.get("c_u") + seed + "android").substring(6, 24);
        sessions.put(token, new Session(phone, r.get("c_u"), System.currentTimeMillis() + tokenLifetime));
        JSONObject reply = new JSONObject(true);
        reply.put("login_first", first ? 1 : 0);
        reply.put("token_seed", seed);
        reply.put("account_info", info(a));
        return reply;
    }

    JSONObject info(JSONObject a) {
        JSONObject info = new JSONObject(true);
        info.put("id", a.getIntValue("id"));
        info.put("uid", a.getString("uid"));
        info.put("account", a.getString("account"));
        info.put("user_name", a.getString("user_name"));
        info.put("user_gender", a.getString("user_gender"));
        info.put("user_avatar", a.getString("user_avatar"));
        info.put("p_version", "1");
        JSONObject im = new JSONObject(true);
        im.put("jid", chat.jid(a.getString("uid")));
        im.put("password", a.getString("im_password"));
        info.put("im", im);
        return info;
    }

    /** customer/logout: ends the session of this token. */
    JSONObject logout(RentServer.Request r) {
        account(r, true);
        sessions.remove(r.get("c_t"));
        return new JSONObject();
    }

    /** customer/activate: a new anonymous chat account for a device that is not logged in. */
    JSONObject activate() {
        // random, so that no guest gets the chat account an earlier run gave another
        String guest = "guest" + digits(12);
        chat.register(guest);
        JSONObject reply = new JSONObject(true);
        reply.put("fail", false);
        reply.put("jid", chat.jid(guest));
        reply.put("password", chat.password(guest));
        return reply;
    }

    /** customer/updateProfile: the values given ("null" or empty keep the old one). */
    JSONObject updateProfile(RentServer.Request r) {
        JSONObject a = accounts.get(account(r, true));
        for (String k : new String[]{"user_name", "user_gender", "user_avatar"}) {
            String v = r.get(k);
            if (!v.isEmpty() && !"null".equals(v)) {
                a.put(k, v);
            }
        }
        return info(a);
    }

    /** customer/avatarUploadUri: a one-time address to post the avatar file to. */
    JSONObject avatarUploadUri(RentServer.Request r) {
        String ticket = digits(12);
        uploadTickets.put(ticket, account(r, true));
        JSONObject reply = new JSONObject(true);
        reply.put("upload_avatar_uri", r.base() + "upload/avatar?ticket=" + ticket);
        return reply;
    }

    /** upload/avatar: keeps the posted image_file and answers the url it is served at. */
    JSONObject upload(RentServer.Request r) {
        if (uploadTickets.remove(r.get("ticket")) == null) {
            throw new RentServer.ApiError(401, 401, "upload address used or unknown");
        }
        byte[] file = r.files.get("image_file");
        if (file == null || file.length == 0) {
            throw RentServer.ApiError.refused("no image_file in the upload");
        }
        String id = "avatar" + (uploads.size() + 1);
        String type = r.fileTypes.get("image_file");
        uploads.put(id, new Upload(file, type == null ? "application/octet-stream" : type));
        JSONObject reply = new JSONObject(true);
        reply.put("url", r.base() + "files/" + id);
        return reply;
    }
}
