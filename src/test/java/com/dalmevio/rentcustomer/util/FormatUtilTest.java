/*
 * Checks the text that FormatUtil and a few helper classes build from server values: house layout
 * lines, order and contract dates, rounded numbers, distances, masked phone numbers, the
 * disturb-range check, gender words and the order the album comparator gives. Setup sets the JVM's
 * default time zone to Asia/Shanghai before each test and restores the old zone after it, so every
 * expected date and weekday string is a Beijing wall-clock time.
 */
package com.dalmevio.rentcustomer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalmevio.rentcustomer.entity.BaseHouseListEntity;
import com.dalmevio.rentcustomer.entity.CategoryImageEntity;
import com.dalmevio.rentcustomer.entity.DelegateHouseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The text shown for server values (FormatUtil and its callers: the house lines, the dates of
 * orders, entrusted houses and house details), gender words and the order of the photo albums.
 */
public class FormatUtilTest {

    /** 2015-03-05 14:30 in Beijing. */
    private static final long MILLIS = 1425537000000L;

    /**
     * Default zone from before the test, kept so tearDown can restore it for later tests in the
     * same JVM.
     */
    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        // Dates are formatted in the default zone, so without this the expected strings would hold
        // only on machines set to UTC+8. MILLIS is 06:30 UTC.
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
        // The area 89.5 is rounded to 90 and joined to the layout and orientation with single
        // spaces.
        assertEquals("2室1厅 90㎡ 南", house.getHouseInfo());

        BaseHouseListEntity bare = new BaseHouseListEntity();
        // Missing counts become 0, while a missing area and orientation are left out along with
        // their separators.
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
        // The three-argument form adds the washroom count, which getRoomInfo leaves out.
        assertEquals("3室2厅1卫", FormatUtil.getRoomHallString("3", "2", "1"));
    }

    @Test
    public void datesUseMillisecondsExceptTheSecondsOfAnAppointment() {
        // This method takes whole seconds as an int, and 1425537000 still fits below
        // Integer.MAX_VALUE.
        assertEquals("03月05日", FormatUtil.convertDateToString((int) (MILLIS / 1000)));
        assertEquals("2015-03-05 14:30", FormatUtil.getRentOrderDateInfo("1425537000000"));
        assertEquals("03月05日 周四 14:30", DateUtils.getMonthDayWeekHourMimute("1425537000000"));
        // The end instant is 2016-03-04 09:05 in Beijing, so only the date parts reach the range.
        assertEquals("2015.03.05-2016.03.04",
                DateUtils.getStartTimeAndEndTime("1425537000000", "1457053500000"));
    }

    @Test
    public void dateTextThatIsMissingOrNotANumberIsNotFormatted() {
        assertEquals("", FormatUtil.getRentOrderDateInfo(null));
        // Text that is not a number comes back unchanged.
        assertEquals("待定", FormatUtil.getRentOrderContentViewStartDateInfo("待定"));
    }

    @Test
    public void numbersAreRoundedHalfUpToWholeNumbers() {
        // 1.2E7 must come out as plain digits, not in exponent form.
        assertEquals("12000000", FormatUtil.getNoDecimalString(1.2E7));
        assertEquals("0", FormatUtil.getNoDecimalString(null));
        // Null counts as 0, and non-numeric text is returned as it is.
        assertEquals("面议", FormatUtil.getNoDecimalString("面议"));
    }

    @Test
    public void distancesUnderAKilometreAreMetresElseKilometres() {
        assertEquals("850m", FormatUtil.getTwoPointDistance("850"));
        // 999.6 m is shown as 1.0km, not as 1000m.
        assertEquals("1.0km", FormatUtil.getTwoPointDistance("999.6"));
        assertEquals("", FormatUtil.getTwoPointDistance(null));
    }

    @Test
    public void phoneNumbersHideTheirMiddleFourDigits() {
        assertEquals("138****5678", FormatUtil.makePhoneNumberSafe("13812345678"));
        // A five-digit number is left unmasked.
        assertEquals("12345", FormatUtil.makePhoneNumberSafe("12345"));
    }

    @Test
    public void emptyOrMalformedDisturbRangeMeansOff() {
        assertFalse(FormatUtil.isInDisturbTimeRange(""));
        assertFalse(FormatUtil.isInDisturbTimeRange(null));
        assertFalse(FormatUtil.isInDisturbTimeRange("全天"));
        // Each input must be rejected as a range. If any of them parsed, the result would depend
        // on the hour the test runs.
        assertFalse(FormatUtil.isInDisturbTimeRange("8-9"));
    }

    @Test
    public void genderCodesBecomeWords() {
        assertEquals("男", CommonUtils.isBoyOrGirl("M"));
        assertEquals("女", CommonUtils.isBoyOrGirl("F"));
        assertEquals("", CommonUtils.isBoyOrGirl("N"));
    }

    private static CategoryImageEntity album(String name, int count) {
        CategoryImageEntity album = new CategoryImageEntity();
        album.setName(name);
        album.setImageCount(count);
        return album;
    }

    @Test
    public void albumsListAllCameraScreenshotsThenTheLargestFirst() {
        List<CategoryImageEntity> albums = new ArrayList<CategoryImageEntity>();
        albums.add(album("WeiXin", 5));
        albums.add(album("Screenshots", 2));
        albums.add(album("Download", 40));
        albums.add(album("All", 60));
        albums.add(album("Camera", 13));
        // All, Camera and Screenshots come first whatever their counts, so Screenshots with 2
        // images still beats Download with 40. The rest follow by image count, largest first. The
        // input is shuffled so that the sort decides the order, not insertion order.
        Collections.sort(albums, new CategoryComparator());
        String order = "";
        for (CategoryImageEntity album : albums) {
            order += album.getName() + " ";
        }
        assertEquals("All Camera Screenshots Download WeiXin ", order);
    }
}
