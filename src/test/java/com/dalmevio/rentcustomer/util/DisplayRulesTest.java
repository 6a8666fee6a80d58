package com.dalmevio.rentcustomer.util;

import static org.junit.Assert.assertEquals;

import com.dalmevio.rentcustomer.entity.CategoryImageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * DateUtils, CommonUtils and CategoryComparator: dates of entrusted houses and house details,
 * gender words and the order of the photo albums.
 */
public class DisplayRulesTest {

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
    public void surveyTimeShowsMonthDayWeekdayAndTime() {
        assertEquals("03月05日 周四 14:30", DateUtils.getMonthDayWeekHourMimute("1425537000000"));
        assertEquals("03月06日 周五 09:05", DateUtils.getMonthDayWeekHourMimute("1425603900000"));
        assertEquals("", DateUtils.getMonthDayWeekHourMimute(null));
        assertEquals("明天", DateUtils.getMonthDayWeekHourMimute("明天"));
    }

    @Test
    public void entrustPeriodJoinsItsTwoDays() {
        assertEquals("2015.03.05-2016.03.04",
                DateUtils.getStartTimeAndEndTime("1425537000000", "1457053500000"));
        assertEquals("2015.03.05-", DateUtils.getStartTimeAndEndTime("1425537000000", ""));
    }

    @Test
    public void detailDatesAndRentPeriod() {
        assertEquals("2015-03-05", CommonUtils.getDateFromString("1425537000000"));
        assertEquals("", CommonUtils.getDateFromString(null));
        assertEquals("随时", CommonUtils.getDateFromString("随时"));
        assertEquals("2015年03月", CommonUtils.getYearMonthFromString("1425537000000"));
        assertEquals("", CommonUtils.getYearMonthFromString(""));
    }

    @Test
    public void genderCodesBecomeWords() {
        assertEquals("男", CommonUtils.isBoyOrGirl("M"));
        assertEquals("女", CommonUtils.isBoyOrGirl("F"));
        assertEquals("", CommonUtils.isBoyOrGirl("N"));
        assertEquals("", CommonUtils.isBoyOrGirl(null));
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
        Collections.sort(albums, new CategoryComparator());
        String order = "";
        for (CategoryImageEntity album : albums) {
            order += album.getName() + " ";
        }
        assertEquals("All Camera Screenshots Download WeiXin ", order);
    }
}
