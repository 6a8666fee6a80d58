package com.dalmevio.rentcustomer.util;

import java.util.Random;

public class CommonUtils {

    private static final String[] SHARE_TITLES = {
            "我发现了一套好房子",
            "这套房子不错，推荐给你",
            "帮我看看这套房子怎么样",
    };

    private static final Random RANDOM = new Random();

    /**
     * One of the share titles, picked at random.
     */
    public static String getShareRandomTitle() {
        return SHARE_TITLES[RANDOM.nextInt(SHARE_TITLES.length)];
    }

    /**
     * A day from milliseconds given as text, e.g. "2015-03-05". Empty text gives "" and text that
     * is not a number is returned unchanged.
     */
    public static String getDateFromString(String millis) {
        return FormatUtil.formatText("yyyy-MM-dd", millis);
    }

    /**
     * A month from milliseconds given as text, e.g. "2015年03月". Empty text gives "" and text
     * that is not a number is returned unchanged.
     */
    public static String getYearMonthFromString(String millis) {
        return FormatUtil.formatText("yyyy年MM月", millis);
    }

    /**
     * "男" for "M", "女" for "F", and "" for anything else.
     */
    public static String isBoyOrGirl(String gender) {
        if ("M".equals(gender)) {
            return "男";
        }
        if ("F".equals(gender)) {
            return "女";
        }
        return "";
    }
}
