package com.dalmevio.rentcustomer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmevio.rentcustomer.entity.BaseHouseListEntity;
import com.dalmevio.rentcustomer.entity.DelegateHouseEntity;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FormatUtilTest {

    /** 2015-03-05 14:30 in Beijing. */
    private static final long MILLIS = 1425537000000L;

    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void houseListLineShowsLayoutWholeAreaAndOrientation() {
        BaseHouseListEntity house = new BaseHouseListEntity();
        house.setBedrooms("2");
        house.setSittingrooms("1");
        house.setBathrooms("1");
        house.setGross_area("89.5");
        house.setOrientation("南");
        assertEquals("2室1厅 90㎡ 南", house.getHouseInfo());

        BaseHouseListEntity bare = new BaseHouseListEntity();
        assertEquals("0室0厅", bare.getHouseInfo());
    }

    @Test
    public void entrustedHouseShowsRoomsAndHallsWithoutWashrooms() {
        DelegateHouseEntity house = new DelegateHouseEntity();
        house.setRoom_number("3");
        house.setHall_number("2");
        assertEquals("3室2厅", house.getRoomInfo());
        house.setHall_number(null);
        assertEquals("3室0厅", house.getRoomInfo());
        assertEquals("3室2厅1卫", FormatUtil.getRoomHallString("3", "2", "1"));
    }

    @Test
    public void datesUseMillisecondsExceptTheSecondsOfAnAppointment() {
        assertEquals("03月05日", FormatUtil.convertDateToString((int) (MILLIS / 1000)));
        assertEquals("2015年03月05日", FormatUtil.convertLongToChinaDateValue(MILLIS));
        assertEquals("2015-03-05", FormatUtil.convertLongToString(MILLIS));
        assertEquals("2015-03-05 14:30", FormatUtil.getRentOrderDateInfo("1425537000000"));
        assertEquals("03月05日 14:30", FormatUtil.getRentOrderContentViewDateInfo("1425537000000"));
        assertEquals("2015年03月05日", FormatUtil.getRentOrderContentViewStartDateInfo("1425537000000"));
    }

    @Test
    public void dateTextThatIsMissingOrNotANumberIsNotFormatted() {
        assertEquals("", FormatUtil.getRentOrderDateInfo(null));
        assertEquals("", FormatUtil.getRentOrderContentViewDateInfo(""));
        assertEquals("待定", FormatUtil.getRentOrderContentViewStartDateInfo("待定"));
    }

    @Test
    public void numbersAreRoundedHalfUpToWholeNumbers() {
        assertEquals("350", FormatUtil.getNoDecimalString("350.00"));
        assertEquals("89", FormatUtil.getNoDecimalString("89.49"));
        assertEquals("1200", FormatUtil.getNoDecimalString(1200.0));
        assertEquals("12000000", FormatUtil.getNoDecimalString(1.2E7));
        assertEquals("0", FormatUtil.getNoDecimalString(null));
        assertEquals("面议", FormatUtil.getNoDecimalString("面议"));
    }

    @Test
    public void distancesUnderAKilometreAreMetresElseKilometres() {
        assertEquals("850m", FormatUtil.getTwoPointDistance("850"));
        assertEquals("1.0km", FormatUtil.getTwoPointDistance("999.6"));
        assertEquals("1.3km", FormatUtil.getTwoPointDistance("1250"));
        assertEquals("", FormatUtil.getTwoPointDistance(null));
    }

    @Test
    public void phoneNumbersHideTheirMiddleFourDigits() {
        assertEquals("138****5678", FormatUtil.makePhoneNumberSafe("13812345678"));
        assertEquals("12345", FormatUtil.makePhoneNumberSafe("12345"));
        assertEquals(null, FormatUtil.makePhoneNumberSafe(null));
    }

    private static String hour(int h) {
        return String.format(Locale.US, "%02d:00", (h + 24) % 24);
    }

    @Test
    public void disturbRangeIncludesItsStartExcludesItsEndAndMayWrapMidnight() {
        int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertTrue(FormatUtil.isInDisturbTimeRange(hour(now) + "-" + hour(now + 1)));
        assertFalse(FormatUtil.isInDisturbTimeRange(hour(now + 1) + "-" + hour(now + 3)));
        // from the next hour round midnight to this hour: all but the current hour
        assertFalse(FormatUtil.isInDisturbTimeRange(hour(now + 1) + "-" + hour(now)));
        assertTrue(FormatUtil.isInDisturbTimeRange(hour(now - 1) + "-" + hour(now - 2)));
        assertTrue(FormatUtil.isInDisturbTimeRange("22:00-22:00"));
    }

    @Test
    public void emptyOrMalformedDisturbRangeMeansOff() {
        assertFalse(FormatUtil.isInDisturbTimeRange(""));
        assertFalse(FormatUtil.isInDisturbTimeRange(null));
        assertFalse(FormatUtil.isInDisturbTimeRange("全天"));
        assertFalse(FormatUtil.isInDisturbTimeRange("8-9"));
    }
}
