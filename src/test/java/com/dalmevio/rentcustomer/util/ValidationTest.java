/*
 * Checks IsNullOrEmpty's two emptiness tests and TelephoneNumUtil's mobile-number check.
 */
package com.dalmevio.rentcustomer.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/**
 * The emptiness checks and the phone-number check that the login and entrust screens rely on.
 */
public class ValidationTest {

    @Test
    public void emptyMeansNullOrNoContentButAnyOtherObjectIsSet() {
        assertTrue(IsNullOrEmpty.isEmpty(null));
        assertTrue(IsNullOrEmpty.isEmpty(""));
        assertTrue(IsNullOrEmpty.isEmpty(new ArrayList<String>()));
        assertTrue(IsNullOrEmpty.isEmpty(Collections.emptyMap()));
        assertTrue(IsNullOrEmpty.isEmpty(new String[0]));
        // Whitespace counts as content, because strings are not trimmed.
        assertFalse(IsNullOrEmpty.isEmpty(" "));
        assertFalse(IsNullOrEmpty.isEmpty(Collections.singletonList("a")));
        // An object of a kind the check does not know counts as set.
        assertFalse(IsNullOrEmpty.isEmpty(new Object()));
    }

    @Test
    public void emptyZeroAlsoTakesANumberEqualToZero() {
        assertTrue(IsNullOrEmpty.isEmptyZero(null));
        // Numeric text equal to zero counts as empty, however many decimal places it has.
        assertTrue(IsNullOrEmpty.isEmptyZero("0.000000"));
        assertFalse(IsNullOrEmpty.isEmptyZero("39.915"));
        // Text that is not a number is not treated as zero.
        assertFalse(IsNullOrEmpty.isEmptyZero("abc"));
    }

    private static boolean mobile(String number) {
        // Passes null as the first argument and reads only whether the result is valid.
        return TelephoneNumUtil.isValideMobile(null, number).isValide();
    }

    @Test
    public void mainlandMobileNumbersAreElevenDigitsWithAnAllocatedPrefix() {
        assertTrue(mobile("13812345678"));
        assertFalse(mobile("1381234567"));
        // Eleven digits alone are not enough, because the 120 prefix is rejected.
        assertFalse(mobile("12012345678"));
        assertFalse(mobile("1381234567a"));
        assertFalse(mobile(null));
    }
}
