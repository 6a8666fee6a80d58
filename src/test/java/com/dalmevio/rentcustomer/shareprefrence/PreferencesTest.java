/*
 * Checks that values written through the esperandro preference interfaces are what SpUtil and
 * StringUtils later read back: the selected city with its default, the business-city check, and
 * the greeting name. Each preference object is obtained for the Robolectric application.
 */
package com.dalmevio.rentcustomer.shareprefrence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.util.StringUtils;

import de.devland.esperandro.Esperandro;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Values the app stores in one place and reads in another, through the esperandro preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private Context context;

    @Before
    public void setUp() {
        // Robolectric supplies the Application the esperandro preferences are bound to.
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void selectedCityIsTheDefaultUntilACityIsSaved() {
        LocationSharedPreference location = Esperandro.getPreferences(LocationSharedPreference.class, context);
        // Saving null clears any city, so the read below sees the default.
        location.city_location(null);
        City city = SpUtil.getSelectedCity(context);
        assertEquals("北京", city.getName());
        assertEquals("39.915", city.getLatitude());

        City saved = new City("上海", "2");
        saved.setLatitude("31.23");
        // Once a city is saved, its name, id and latitude are all read back in place of the
        // default.
        location.city_location(saved);
        City read = SpUtil.getSelectedCity(context);
        assertEquals("上海", read.getName());
        assertEquals("2", read.getId());
        assertEquals("31.23", read.getLatitude());
    }

    @Test
    public void locatedCityIsInTheBusinessListWithOrWithoutItsSuffix() {
        // A city with the "市" suffix and one without both match the list.
        assertTrue(SpUtil.isCityInOurBusinessList(context, "北京市"));
        assertTrue(SpUtil.isCityInOurBusinessList(context, "上海"));
        // A city not in the list gives false.
        assertEquals(false, SpUtil.isCityInOurBusinessList(context, "天津市"));
        // Null gives false rather than an exception.
        assertEquals(false, SpUtil.isCityInOurBusinessList(context, null));
    }

    @Test
    public void greetingNameFallsBackToTheMaskedAccount() {
        AccountSharePreference account = Esperandro.getPreferences(AccountSharePreference.class, context);
        // The saved user name is preferred when present.
        account.user_name("小李");
        account.account("13812345678");
        assertEquals("小李", StringUtils.getUserNameFromAccountSharePreference(context));
        account.user_name("");
        // With the name empty the account is masked: 13812345678 keeps its first three and last
        // four digits, giving 138****5678.
        assertEquals("138****5678", StringUtils.getUserNameFromAccountSharePreference(context));
        account.account("");
        // With both empty the greeting is an empty string.
        assertEquals("", StringUtils.getUserNameFromAccountSharePreference(context));
    }
}
