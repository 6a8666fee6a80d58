package com.dalmevio.rentcustomer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Weibo share posts at once only while the kept token is still valid. */
@RunWith(RobolectricTestRunner.class)
public class AccessTokenKeeperTest {
    @Test
    public void keptTokenIsReadBackValidUntilItExpires() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AccessTokenKeeper.readAccessToken(context).isSessionValid());

        AccessTokenKeeper.keepAccessToken(context, new Oauth2AccessToken("abc", "3600"));
        Oauth2AccessToken read = AccessTokenKeeper.readAccessToken(context);
        assertTrue(read.isSessionValid());
        assertEquals("abc", read.getToken());

        AccessTokenKeeper.keepAccessToken(context, new Oauth2AccessToken("abc", "-1"));
        assertFalse(AccessTokenKeeper.readAccessToken(context).isSessionValid());
    }
}
