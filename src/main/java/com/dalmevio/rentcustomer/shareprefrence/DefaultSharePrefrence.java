package com.dalmevio.rentcustomer.shareprefrence;

import de.devland.esperandro.annotations.SharedPreferences;

/**
 * App-wide settings: the do-not-disturb range ("HH:MM-HH:MM", empty when off), the time of the
 * last notification sound, and the local id of the support contact. Unset values read as "" and
 * -1 (esperandro's defaults), so the contact's id is -1 until it is created.
 */
@SharedPreferences(name = "default")
public interface DefaultSharePrefrence {

    String no_disturb();

    void no_disturb(String noDisturb);

    long notification_time();

    void notification_time(long notificationTime);

    long fangshixiong_im();

    void fangshixiong_im(long id);
}
