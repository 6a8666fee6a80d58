package com.dalmevio.rentcustomer.util;

import android.content.Context;

import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.shareprefrence.LocationSharedPreference;

import de.devland.esperandro.Esperandro;

/**
 * The city the app shows houses for.
 */
public class SpUtil {

    /**
     * The cities the service runs in; the first is the default.
     */
    private static final String[][] BUSINESS_CITIES = {
            // id, name, latitude, longitude
            {"1", "北京", "39.915", "116.404"},
            {"2", "上海", "31.230", "121.473"},
    };

    private static City toCity(String[] row) {
        City city = new City(row[1], row[0]);
        city.setLatitude(row[2]);
        city.setLongitude(row[3]);
        return city;
    }

    public static City getDefaultCity() {
        return toCity(BUSINESS_CITIES[0]);
    }

    /**
     * The city saved as selected, or the default city while none is saved.
     */
    public static City getSelectedCity(Context context) {
        City city = Esperandro.getPreferences(LocationSharedPreference.class, context).city_location();
        return city != null ? city : getDefaultCity();
    }

    /**
     * Whether a located city, such as "北京市", is one the service runs in. The "市" suffix is
     * ignored.
     */
    public static boolean isCityInOurBusinessList(Context context, String cityName) {
        if (IsNullOrEmpty.isEmpty(cityName)) {
            return false;
        }
        String name = cityName.replace("市", "");
        for (String[] row : BUSINESS_CITIES) {
            if (row[1].equals(name)) {
                return true;
            }
        }
        return false;
    }
}
