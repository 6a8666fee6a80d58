/*
 * Checks the conversion of Chinese text to upper-case pinyin, both the initials a Community keeps
 * as its letter and CN2Pinyin's full spelling.
 */
package com.dalmevio.rentcustomer.im.utils;

import static org.junit.Assert.assertEquals;

import com.dalmevio.rentcustomer.entity.Community;

import org.junit.Test;

public class CN2PinyinTest {

    @Test
    public void communityLetterIsThePinyinInitialOfEachCharacter() {
        Community community = new Community();
        community.setCommunity("万科城");
        assertEquals("WKC", community.getLetter());
        community.setCommunity("绿地A座");
        // Latin letters pass through as their own upper-case initial.
        assertEquals("LDAZ", community.getLetter());
    }

    @Test
    public void fullPinyinIsUpperCaseWithoutTones() {
        assertEquals("ZHANGSAN", CN2Pinyin.getPYFromCN("张三"));
        assertEquals("LVDI", CN2Pinyin.getPYFromCN("绿地"));
        // Non-Chinese characters are kept as they are and upper-cased.
        assertEquals("A1", CN2Pinyin.getPYFromCN("a1"));
        // Null input gives an empty string rather than an exception.
        assertEquals("", CN2Pinyin.getPYFromCN(null));
    }
}
