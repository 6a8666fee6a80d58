/*
 * Checks StringUtils' lower-case MD5 hex digests, the stripping of host and resource from a JID,
 * and a zero-padded hour list.
 */
package com.dalmevio.rentcustomer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void md5IsTheLowerCaseHexDigestOfTheUtf8Bytes() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", StringUtils.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtils.md5("abc"));
        // The input is non-ASCII, so this digest depends on how the characters are encoded to
        // bytes.
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", StringUtils.md5("中文"));
    }

    @Test
    public void jidLosesItsHostAndResource() {
        assertEquals("agent1", StringUtils.getJIDWithoutHost("agent1@im.example/phone"));
        assertEquals("agent1", StringUtils.getJIDWithoutHost("agent1/phone"));
        assertEquals("agent1", StringUtils.getJIDWithoutHost("agent1"));
        // Null is passed through as null rather than raising an exception.
        assertNull(StringUtils.getJIDWithoutHost(null));
    }

    @Test
    public void hourListIsZeroPaddedAndInclusive() {
        List<String> hours = StringUtils.getListNumberString(0, 23);
        // Both bounds are included: 0 to 23 gives 24 entries, each formatted as HH:00.
        assertEquals(24, hours.size());
        assertEquals("00:00", hours.get(0));
        assertEquals("08:00", hours.get(8));
        assertEquals("23:00", hours.get(23));
    }
}
