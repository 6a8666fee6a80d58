package com.dalmevio.rentcustomer.shareprefrence;

import com.dalmevio.rentcustomer.entity.City;

import de.devland.esperandro.annotations.Default;
import de.devland.esperandro.annotations.SharedPreferences;

/**
 * The last location fix (address parts and coordinates as text) and the selected city. The
 * coordinates read as the centre of Beijing until a fix is stored.
 */
@SharedPreferences(name = "location")
public interface LocationSharedPreference {

    void addrStr(String addrStr);

    void province(String province);

    String city();

    void city(String city);

    void district(String district);

    void street(String street);

    void cityCode(String cityCode);

    void streetNumber(String streetNumber);

    @Default(ofString = "39.915")
    String latitude();

    void latitude(String latitude);

    @Default(ofString = "116.404")
    String longitude();

    void longitude(String longitude);

    City city_location();

    void city_location(City city);
}
