/*
 * Assigns ProgressBarButton's three view fields from views looked up by id in the given source,
 * and reset sets them back to null. The string passed to findRequiredView names the field in the
 * error raised when a view is missing.
 */
package com.dalmevio.rentcustomer.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class ProgressBarButton$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ProgressBarButton target, Object source) {
    target.leftIcon = (ImageView) finder.findRequiredView(source, R.id.pb_left, "field 'pbLeft'");
    target.contentText = (TextView) finder.findRequiredView(source, R.id.pb_tv_content, "field 'pbTvContent'");
    target.contentLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
  }

  public static void reset(ProgressBarButton target) {
    target.leftIcon = null;
    target.contentText = null;
    target.contentLayout = null;
  }
}
