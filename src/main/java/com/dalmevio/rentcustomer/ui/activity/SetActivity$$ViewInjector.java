/*
 * Binds the five text entries of the settings screen onto the activity's fields, and makes a tap
 * on the back image call closeOperation. The back image is looked up as a required view but not
 * stored in a field, so reset nulls only the five text fields.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class SetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.SetActivity target, Object source) {
    // Holds the back image only long enough to attach its listener.
    View view;
    target.noDisturbText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_no_disturb, "field 'mTvNoDisturb'");
    target.evaluateText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_evaluate, "field 'mTvEvaluate'");
    target.shareAppText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_share_app, "field 'mTvShareApp'");
    target.feedbackText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedback'");
    target.aboutText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_about, "field 'mTvAbout'");
    // The description names only the method, because no field receives this view.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'closeOperation'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.closeOperation();
        }
      });
  }

  public static void reset(com.dalmevio.rentcustomer.ui.activity.SetActivity target) {
    target.noDisturbText = null;
    target.evaluateText = null;
    target.shareAppText = null;
    target.feedbackText = null;
    target.aboutText = null;
  }
}
