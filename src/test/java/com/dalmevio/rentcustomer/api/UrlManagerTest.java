/*
 * Pins down the URLs UrlManager builds. Every URL ends with the same ordered client parameters,
 * among them a signature cut from an MD5 digest. URLs that need a login put c_t first. The token
 * comes from a seed and the device UDID and is stored in AccountSharePreference. cleanUpToken
 * clears it and switches the IM account back to the anonymous one. Because checkToken and
 * cleanUpToken are static, setUp clears the token so that each test starts logged out.
 */
package com.dalmevio.rentcustomer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.util.DeviceUuidFactory;
import com.dalmevio.rentcustomer.util.StringUtils;

import de.devland.esperandro.Esperandro;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlManagerTest {

    private Context context;
    private UrlManager urlManager;
    private AccountSharePreference account;
    private String baseUrl;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
        // The space makes the expected query show the form encoding "test+channel".
        info.metaData.putString("UMENG_CHANNEL", "test channel");
        // Read from the same metadata UrlManager uses, so the expected URLs follow whatever
        // API_URL the build sets.
        baseUrl = info.metaData.getString("API_URL");
        urlManager = new UrlManager(context);
        account = Esperandro.getPreferences(AccountSharePreference.class, context);
        // The anonymous IM credentials must exist before any cleanUpToken, which falls back to
        // them.
        account.IMAnonymousAccount("anon");
        account.IMAnonymousPass("anon-pass");
        UrlManager.cleanUpToken();
    }

    private static String encode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }

    /** The client parameters every URL carries, in order, as the server reads them. */
    private String clientQuery() throws Exception {
        // c_s is hex characters 8 to 15 of md5(version + udid + "android"). Every value except
        // c_p, c_s, c_c and c_d is URL-encoded as UTF-8. c_d is the density float as Java prints
        // it, such as 1.0.
        String udid = urlManager.getUdid();
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        return "c_v=" + encode(version)
                + "&c_p=android"
                + "&c_u=" + encode(udid)
                + "&c_s=" + StringUtils.md5(version + udid + "android").substring(8, 16)
                + "&c_c=test+channel"
                + "&c_d=" + context.getResources().getDisplayMetrics().density
                + "&device=" + encode(Build.BRAND + " " + Build.MODEL)
                + "&os_v=" + encode(Build.VERSION.RELEASE);
    }

    private static String query(String url) {
        // Returns everything after the first '?'. With no '?', indexOf gives -1 and the whole URL
        // comes back.
        return url.substring(url.indexOf('?') + 1);
    }

    @Test
    public void anonymousUrlCarriesOnlyTheSignedClientParameters() throws Exception {
        assertEquals(baseUrl + "customer/login?" + clientQuery(), urlManager.getLoginUrl());
        // The UDID in the query must be the one DeviceUuidFactory reports for the device.
        assertEquals(urlManager.getUdid(), new DeviceUuidFactory(context).getDeviceUuid());
    }

    @Test
    public void loginDerivesTheTokenFromTheSeedAndPrefixesItAsCt() throws Exception {
        assertFalse(UrlManager.checkToken());

        UrlManager.initTokenWithSeed("seed42");

        // The token is hex characters 6 to 23 of md5(udid + "seed42" + "android"), that is 18
        // characters.
        String token = StringUtils.md5(urlManager.getUdid() + "seed42android").substring(6, 24);
        assertTrue(UrlManager.checkToken());
        assertEquals(token, account.token());
        // In token-bearing URLs, c_t comes before all the client parameters.
        assertEquals(baseUrl + "customer/logout?c_t=" + token + "&" + clientQuery(), urlManager.getLogoutUrl());
    }

    @Test
    public void detailAndUnreadCountUseTheTokenOnlyWhenLoggedIn() {
        // Logged out, these two URLs carry no c_t. Once a seed has been given, both begin with it.
        assertFalse(query(urlManager.getRentHouseDetail()).startsWith("c_t="));
        assertFalse(query(urlManager.getUnReadCount()).startsWith("c_t="));

        UrlManager.initTokenWithSeed("seed");

        assertTrue(query(urlManager.getRentHouseDetail()).startsWith("c_t="));
        assertTrue(query(urlManager.getUnReadCount()).startsWith("c_t="));
    }

    @Test
    public void logoutClearsTheTokenAndFallsBackToTheAnonymousImAccount() {
        UrlManager.initTokenWithSeed("seed");
        account.IMCurrentAccount("user1");
        account.user_name("Li");

        // Besides the token, this must empty the user name and copy the anonymous IM account and
        // password into the current ones.
        UrlManager.cleanUpToken();

        assertFalse(UrlManager.checkToken());
        assertEquals("", account.token());
        assertEquals("", account.user_name());
        assertEquals("anon", account.IMCurrentAccount());
        assertEquals("anon-pass", account.IMCurrentPass());
        assertFalse(query(urlManager.getRentHouseDetail()).startsWith("c_t="));
    }

    @Test
    public void verifyKeyIsTheMiddleOfTheDigestOfVersionPhoneAndDevice() throws Exception {
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        // The verify key is hex characters 16 to 23 of md5(version + phone + udid + "android").
        String expected = StringUtils.md5(version + "13812345678" + urlManager.getUdid() + "android").substring(16, 24);
        assertEquals(expected, UrlManager.getVerifyKey("13812345678"));
    }
}
