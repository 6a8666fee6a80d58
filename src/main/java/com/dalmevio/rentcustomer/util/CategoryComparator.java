package com.dalmevio.rentcustomer.util;

import com.dalmevio.rentcustomer.entity.CategoryImageEntity;

import java.util.Comparator;

/**
 * Order of the albums in the image picker: all images, the camera, the screenshots, then the other
 * albums from the largest to the smallest.
 */
public class CategoryComparator implements Comparator<CategoryImageEntity> {

    private static final String[] FIRST = {"All", "Camera", "Screenshots"};

    private static int rank(CategoryImageEntity entity) {
        for (int i = 0; i < FIRST.length; i++) {
            if (FIRST[i].equals(entity.getName())) {
                return i;
            }
        }
        return FIRST.length;
    }

    @Override
    public int compare(CategoryImageEntity lhs, CategoryImageEntity rhs) {
        int byRank = rank(lhs) - rank(rhs);
        if (byRank != 0) {
            return byRank;
        }
        return rhs.getImageCount() - lhs.getImageCount();
    }
}
