package com.dalmevio.rentcustomer.im.ui.entity;

/**
 * Where the user is in the chat screens: a and b are set by the chat tabs ("" and "conversation"),
 * currentChatUser is the user the chat screen shows ("" when none).
 */
public class IMTagClass {

    public static String a = "";
    public static String b = "";
    public static String currentChatUser = "";
}
