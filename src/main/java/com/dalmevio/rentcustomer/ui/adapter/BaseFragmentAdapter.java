/*
 * Pager adapter base whose page count and tab titles are fixed at construction from a copied
 * titles array.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class BaseFragmentAdapter extends FragmentPagerAdapter {
    protected final int pageCount;
    protected final String[] titles;

    public BaseFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.pageCount = titles.length;
        this.titles = new String[this.pageCount];
        // Copies the titles, so later changes to the caller's array do not change the tabs.
        System.arraycopy(titles, 0, this.titles, 0, this.pageCount);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index in range; position 5 with 3 pages gives titles[2]. With zero
        // pages it throws ArithmeticException.
        return titles[position % pageCount];
    }
}
