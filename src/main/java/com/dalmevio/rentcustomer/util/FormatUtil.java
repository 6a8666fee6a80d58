package com.dalmevio.rentcustomer.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Text shown for server values. Times given as long or as numeric text are milliseconds since the
 * epoch; a time given as int is in seconds. Dates are in the device's time zone.
 */
public class FormatUtil {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Formats a millisecond time given as text. Empty text gives "", and text that is not a
     * number is returned unchanged.
     */
    static String formatText(String pattern, String millis) {
        if (IsNullOrEmpty.isEmpty(millis)) {
            return "";
        }
        try {
            return format(pattern, Long.parseLong(millis.trim()));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /**
     * Appointment date from seconds, e.g. "03月05日".
     */
    public static String convertDateToString(int seconds) {
        return format("MM月dd日", seconds * 1000L);
    }

    /**
     * e.g. "2015年03月05日".
     */
    public static String convertLongToChinaDateValue(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    /**
     * e.g. "2015-03-05".
     */
    public static String convertLongToString(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * Order list: date and time of signing, e.g. "2015-03-05 14:30".
     */
    public static String getRentOrderDateInfo(String millis) {
        return formatText("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * Order detail hint: when to come and sign, e.g. "03月05日 14:30".
     */
    public static String getRentOrderContentViewDateInfo(String millis) {
        return formatText("MM月dd日 HH:mm", millis);
    }

    /**
     * Order detail: first day of the lease, e.g. "2015年03月05日".
     */
    public static String getRentOrderContentViewStartDateInfo(String millis) {
        return formatText("yyyy年MM月dd日", millis);
    }

    /**
     * A number rounded half up to a whole number, without grouping: "89.5" gives "90", "350.00"
     * gives "350". Empty text gives "0"; text that is not a number is returned unchanged.
     */
    public static String getNoDecimalString(String number) {
        if (IsNullOrEmpty.isEmpty(number)) {
            return "0";
        }
        try {
            return new BigDecimal(number.trim()).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String getNoDecimalString(double number) {
        return getNoDecimalString(String.valueOf(number));
    }

    /**
     * Room and hall counts, and the washroom count when it is not zero: ("2", "1", "0") gives
     * "2室1厅", ("3", "2", "2") gives "3室2厅2卫". A missing count reads as 0.
     */
    public static String getRoomHallString(String room, String hall, String washroom) {
        StringBuilder sb = new StringBuilder();
        sb.append(IsNullOrEmpty.isEmpty(room) ? "0" : room).append("室");
        sb.append(IsNullOrEmpty.isEmpty(hall) ? "0" : hall).append("厅");
        if (!IsNullOrEmpty.isEmptyZero(washroom)) {
            sb.append(washroom).append("卫");
        }
        return sb.toString();
    }

    /**
     * One line for a house in a list: layout, area and orientation, e.g. "2室1厅 89㎡ 南". The
     * area is left out when it is 0 or empty, the orientation when it is empty.
     */
    public static String getRoomHallStringFilter(int room, int hall, String area, String orientation) {
        StringBuilder sb = new StringBuilder();
        sb.append(room).append("室").append(hall).append("厅");
        if (!IsNullOrEmpty.isEmptyZero(area)) {
            sb.append(" ").append(area).append("㎡");
        }
        if (!IsNullOrEmpty.isEmpty(orientation)) {
            sb.append(" ").append(orientation);
        }
        return sb.toString();
    }

    /**
     * A distance in metres: under 1000 as whole metres ("850m"), else as kilometres with one
     * decimal ("1.2km"). Empty text gives ""; text that is not a number is returned unchanged.
     */
    public static String getTwoPointDistance(String meters) {
        if (IsNullOrEmpty.isEmpty(meters)) {
            return "";
        }
        double value;
        try {
            value = Double.parseDouble(meters.trim());
        } catch (NumberFormatException e) {
            return meters;
        }
        long wholeMeters = Math.round(value);
        if (wholeMeters < 1000) {
            return wholeMeters + "m";
        }
        return new BigDecimal(value / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "km";
    }

    /**
     * Hides the middle four digits of an 11-digit phone number: "13812345678" gives
     * "138****5678". Any other text is returned unchanged.
     */
    public static String makePhoneNumberSafe(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Whether now falls in a do-not-disturb range "HH:MM-HH:MM". The start is inside and the end
     * is not; a range whose end is before its start runs over midnight, and equal ends mean the
     * whole day. An empty or malformed range means the feature is off.
     */
    public static boolean isInDisturbTimeRange(String range) {
        if (IsNullOrEmpty.isEmpty(range)) {
            return false;
        }
        String[] ends = range.split("-");
        if (ends.length != 2) {
            return false;
        }
        int start = toMinutes(ends[0]);
        int end = toMinutes(ends[1]);
        if (start < 0 || end < 0) {
            return false;
        }
        if (start == end) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        if (start < end) {
            return minutes >= start && minutes < end;
        }
        return minutes >= start || minutes < end;
    }

    /**
     * "08:30" gives 510; text that is not "H:MM" gives -1.
     */
    private static int toMinutes(String time) {
        String[] parts = time.trim().split(":");
        if (parts.length != 2) {
            return -1;
        }
        try {
            return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
