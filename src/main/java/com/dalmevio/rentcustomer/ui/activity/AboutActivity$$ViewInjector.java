/*
 * Binds the about screen's views into an AboutActivity and wires three of them to click handlers,
 * then clears those references again. inject looks up each view by resource id through the
 * supplied finder, casts it into the matching field, and attaches listeners that forward clicks to
 * close, turnOnSystemBrowse and callServiceNumber. reset nulls every injected field so the
 * activity no longer holds the views.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.AboutActivity target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking one of these ids makes injection fail, with the
    // quoted text naming the affected field and method.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'close'");
    target.ivClose = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.close();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_about_app, "field 'mIvAboutApp'");
    target.ivAboutApp = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_about_url, "field 'mTvAboutUrl' and method 'turnOnSystemBrowse'");
    target.tvAboutUrl = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.turnOnSystemBrowse();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_about_service, "field 'mTvAboutService' and method 'callServiceNumber'");
    target.tvAboutService = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.callServiceNumber();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_about_version_number, "field 'mTvAboutVersionNumber'");
    target.tvAboutVersionNumber = (TextView) view;
  }

  /**
   * Clears only the five fields set by inject; the click listeners stay attached to the views
   * themselves.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.activity.AboutActivity target) {
    target.ivClose = null;
    target.ivAboutApp = null;
    target.tvAboutUrl = null;
    target.tvAboutService = null;
    target.tvAboutVersionNumber = null;
  }
}
