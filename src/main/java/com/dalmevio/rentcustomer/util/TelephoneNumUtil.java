package com.dalmevio.rentcustomer.util;

import android.content.Context;

import com.dalmevio.rentcustomer.entity.PhoneValideEntity;

import java.util.regex.Pattern;

/**
 * Checks mainland China mobile numbers: 11 digits, starting with an allocated mobile prefix
 * (13x, 145-149, 150-153, 155-159, 162, 165-167, 170-178, 18x, 190-193, 195-199).
 */
public class TelephoneNumUtil {

    private static final Pattern MOBILE = Pattern.compile("^1(3\\d|4[5-9]|5[0-35-9]|6[25-7]|7[0-8]|8\\d|9[0-35-9])\\d{8}$");

    /**
     * The result is valid when the whole text is such a number; spaces or a "+86" are not taken.
     */
    public static PhoneValideEntity isValideMobile(Context context, String number) {
        PhoneValideEntity entity = new PhoneValideEntity();
        entity.setValide(number != null && MOBILE.matcher(number).matches());
        return entity;
    }
}
