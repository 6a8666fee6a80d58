/*
 * ButterKnife-style view binder for Splash1: inject looks up the required iv_bg view in source and
 * stores it in backgroundView, and reset clears that field.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class Splash1$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Splash1 target, Object source) {
    target.backgroundView = (ImageView) finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
  }

  public static void reset(Splash1 target) {
    target.backgroundView = null;
  }
}
