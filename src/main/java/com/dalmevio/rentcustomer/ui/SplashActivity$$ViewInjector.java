/*
 * Generated binding code that finds the splash pager and its page indicator by id and stores them
 * on the activity. `reset` nulls both fields again.
 */
package com.dalmevio.rentcustomer.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.viewpagerindicator.CirclePageIndicator;

public class SplashActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SplashActivity target, Object source) {
    View view;
    // Lookups fail instead of returning null, so both ids must exist in the splash layout.
    view = finder.findRequiredView(source, R.id.back_viewpager, "field 'mBackViewpager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.page_indicator, "field 'mPageIndicator'");
    target.pageIndicator = (CirclePageIndicator) view;
  }

  public static void reset(SplashActivity target) {
    target.viewPager = null;
    target.pageIndicator = null;
  }
}
