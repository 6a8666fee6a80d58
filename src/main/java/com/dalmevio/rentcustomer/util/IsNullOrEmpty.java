package com.dalmevio.rentcustomer.util;

import java.util.Collection;
import java.util.Map;

/**
 * Emptiness checks for values that come from the server or from input fields.
 */
public class IsNullOrEmpty {

    /**
     * True for null, an empty string, an empty collection or map, and an empty array. Any other
     * object, such as an entity, is not empty. Text is not trimmed: " " is not empty.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value instanceof Object[]) {
            return ((Object[]) value).length == 0;
        }
        return false;
    }

    /**
     * Also true when the text is a number equal to zero, such as "0" or "0.0", which the server
     * sends for an unset id, count or coordinate. Other text, numeric or not, is not empty.
     */
    public static boolean isEmptyZero(String value) {
        if (isEmpty(value) || value.trim().length() == 0) {
            return true;
        }
        try {
            return Double.parseDouble(value.trim()) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
