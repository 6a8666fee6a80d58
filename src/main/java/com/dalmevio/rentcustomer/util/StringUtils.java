package com.dalmevio.rentcustomer.util;

import android.content.Context;

import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;

import de.devland.esperandro.Esperandro;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StringUtils {

    /**
     * The MD5 digest of the UTF-8 bytes of text, as 32 lower-case hex digits.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The user part of a jid: "agent1@im.host/phone" gives "agent1". Text without "@" loses only
     * a "/resource" part. Null stays null.
     */
    public static String getJIDWithoutHost(String jid) {
        if (jid == null) {
            return null;
        }
        int at = jid.indexOf('@');
        if (at >= 0) {
            return jid.substring(0, at);
        }
        int slash = jid.indexOf('/');
        return slash >= 0 ? jid.substring(0, slash) : jid;
    }

    /**
     * The whole hours from start to end as "HH:00", e.g. (0, 23) gives "00:00" to "23:00".
     */
    public static List<String> getListNumberString(int start, int end) {
        List<String> list = new ArrayList<String>();
        for (int i = start; i <= end; i++) {
            list.add(String.format(Locale.US, "%02d:00", i));
        }
        return list;
    }

    /**
     * The stored user name; without one, the stored account (a phone number) with its middle
     * digits hidden; "" when neither is stored.
     */
    public static String getUserNameFromAccountSharePreference(Context context) {
        AccountSharePreference preference = Esperandro.getPreferences(AccountSharePreference.class, context);
        String name = preference.user_name();
        if (!IsNullOrEmpty.isEmpty(name)) {
            return name;
        }
        String account = preference.account();
        return IsNullOrEmpty.isEmpty(account) ? "" : FormatUtil.makePhoneNumberSafe(account);
    }
}
