package com.dalmevio.rentcustomer.shareprefrence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.util.StringUtils;
import com.dalmevio.rentcustomer.views.twoline.entity.Condition;
import com.dalmevio.rentcustomer.views.twoline.entity.SubWay;
import com.dalmevio.rentcustomer.views.twoline.entity.SubwaystationEntity;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Values the app stores in one place and reads in another, through the esperandro preferences and
 * the JSON serializer.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Esperandro.setSerializer(new JsonPreferenceSerializer());
    }

    @Test
    public void subwayLinesAreNullUntilSavedThenReadBackAsConditions() {
        SubwaystationEntity station = new SubwaystationEntity();
        station.setStation_name("西单");
        station.setPosition("39.9,116.3");
        ArrayList<SubwaystationEntity> stations = new ArrayList<SubwaystationEntity>();
        stations.add(station);
        SubWay line = new SubWay();
        line.setId("4");
        line.setStation_line("1号线");
        line.setSubwaystation(stations);
        ArrayList<SubWay> lines = new ArrayList<SubWay>();
        lines.add(line);

        SubwayListSharePreference preference = Esperandro.getPreferences(SubwayListSharePreference.class, context);
        ((SharedPreferenceActions) preference).clear();
        assertNull(preference.containerValueAsync());
        preference.containerValueAsync(lines);
        List<Condition> read = preference.containerValueAsync();

        assertEquals(1, read.size());
        assertTrue(read.get(0) instanceof SubWay);
        assertEquals("1号线", read.get(0).getTitle());
        assertEquals("4", read.get(0).getValue());
        List<Condition> children = read.get(0).getChildList();
        assertEquals("西单", children.get(0).getTitle());
        assertEquals("39.9,116.3", children.get(0).getValue());
    }

    @Test
    public void selectedCityIsTheDefaultUntilACityIsSaved() {
        LocationSharedPreference location = Esperandro.getPreferences(LocationSharedPreference.class, context);
        location.city_location(null);
        City city = SpUtil.getSelectedCity(context);
        assertEquals("北京", city.getName());
        assertEquals("39.915", city.getLatitude());

        City saved = new City("上海", "2");
        saved.setLatitude("31.23");
        location.city_location(saved);
        City read = SpUtil.getSelectedCity(context);
        assertEquals("上海", read.getName());
        assertEquals("2", read.getId());
        assertEquals("31.23", read.getLatitude());
    }

    @Test
    public void locatedCityIsInTheBusinessListWithOrWithoutItsSuffix() {
        assertTrue(SpUtil.isCityInOurBusinessList(context, "北京市"));
        assertTrue(SpUtil.isCityInOurBusinessList(context, "上海"));
        assertEquals(false, SpUtil.isCityInOurBusinessList(context, "天津市"));
        assertEquals(false, SpUtil.isCityInOurBusinessList(context, null));
    }

    @Test
    public void greetingNameFallsBackToTheMaskedAccount() {
        AccountSharePreference account = Esperandro.getPreferences(AccountSharePreference.class, context);
        account.user_name("小李");
        account.account("13812345678");
        assertEquals("小李", StringUtils.getUserNameFromAccountSharePreference(context));
        account.user_name("");
        assertEquals("138****5678", StringUtils.getUserNameFromAccountSharePreference(context));
        account.account("");
        assertEquals("", StringUtils.getUserNameFromAccountSharePreference(context));
    }
}
