package com.dalmevio.rentcustomer.widget.calendarcard;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager the calendar pages its months with. Its page-change listener types
 * (OnPageChangeListener, SimpleOnPageChangeListener) are the support ViewPager's.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
