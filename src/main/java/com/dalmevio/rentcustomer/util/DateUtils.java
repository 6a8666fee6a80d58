package com.dalmevio.rentcustomer.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the entrusted houses. Times are milliseconds since the epoch given as text; empty text
 * gives "" and text that is not a number is returned unchanged.
 */
public class DateUtils {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static Date parse(String millis) {
        try {
            return new Date(Long.parseLong(millis.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * e.g. "03月05日 周四 14:30".
     */
    public static String getMonthDayWeekHourMimute(String millis) {
        if (IsNullOrEmpty.isEmpty(millis)) {
            return "";
        }
        Date date = parse(millis);
        if (date == null) {
            return millis;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String week = WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date) + " " + week + " "
                + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    /**
     * The period of an entrustment, e.g. "2015.03.05-2016.03.04".
     */
    public static String getStartTimeAndEndTime(String startMillis, String endMillis) {
        return getDay(startMillis) + "-" + getDay(endMillis);
    }

    private static String getDay(String millis) {
        if (IsNullOrEmpty.isEmpty(millis)) {
            return "";
        }
        Date date = parse(millis);
        return date == null ? millis : new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(date);
    }
}
