/*
 * ButterKnife-style view binder for Splash3: inject assigns the required iv_bg image and
 * btn_splash_use text view to backgroundView and useButton, and reset sets both fields back to
 * null.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class Splash3$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Splash3 target, Object source) {
    target.backgroundView = (ImageView) finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.useButton = (TextView) finder.findRequiredView(source, R.id.btn_splash_use, "field 'mBtnSplashUse'");
  }

  public static void reset(Splash3 target) {
    target.backgroundView = null;
    target.useButton = null;
  }
}
