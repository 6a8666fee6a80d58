package com.dalmevio.rentcustomer.util;

/**
 * Dates of the entrusted houses. Times are milliseconds since the epoch given as text; empty text
 * gives "" and text that is not a number is returned unchanged.
 */
public class DateUtils {

    /**
     * e.g. "03月05日 周四 14:30".
     */
    public static String getMonthDayWeekHourMimute(String millis) {
        return FormatUtil.formatText("MM月dd日 EEE HH:mm", millis);
    }

    /**
     * The period of an entrustment, e.g. "2015.03.05-2016.03.04".
     */
    public static String getStartTimeAndEndTime(String startMillis, String endMillis) {
        return FormatUtil.formatText("yyyy.MM.dd", startMillis) + "-" + FormatUtil.formatText("yyyy.MM.dd", endMillis);
    }
}
