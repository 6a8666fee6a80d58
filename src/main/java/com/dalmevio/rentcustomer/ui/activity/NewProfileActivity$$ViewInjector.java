/*
 * Binds the profile screen's views into NewProfileActivity's package-visible fields and sends
 * three kinds of click to its methods. inject looks up each view by resource id through the
 * finder. findRequiredView fails with the given description when an id is absent, so a layout
 * missing any of these ids stops binding. The close icon, edit button and exit button each get a
 * listener that calls close, editInfo or exit on the target. reset clears every field that inject
 * set, so the activity no longer holds the views.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.CircleImageView;

public class NewProfileActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.NewProfileActivity target, Object source) {
    View view;
    // The looked-up View is kept in view so that, after the typed field is assigned, the same
    // object gets the click listener.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'close'");
    target.ivClose = (ImageView) view;
    // The anonymous listener captures the final target, so a click reaches the activity instance
    // that was injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.close();
        }
      });
    target.profileImage = (CircleImageView) finder.findRequiredView(source, R.id.profile_image, "field 'mProfileImage'");
    target.tvAccountName = (TextView) finder.findRequiredView(source, R.id.tv_account_name, "field 'mTvAccountName'");
    target.llTopContent = (LinearLayout) finder.findRequiredView(source, R.id.ll_top_content, "field 'mLlTopContent'");
    view = finder.findRequiredView(source, R.id.btn_edit_info, "field 'mBtnEditInfo' and method 'editInfo'");
    target.btnEditInfo = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.editInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'exit'");
    target.btnExit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.exit();
        }
      });
    target.llBottomContent = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_content, "field 'mLlBottomContent'");
    target.rlContent = (RelativeLayout) finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.llContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
  }

  /**
   * Nulls the same nine fields that inject assigned; the listeners stay attached to the views
   * themselves.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.activity.NewProfileActivity target) {
    target.ivClose = null;
    target.profileImage = null;
    target.tvAccountName = null;
    target.llTopContent = null;
    target.btnEditInfo = null;
    target.btnExit = null;
    target.llBottomContent = null;
    target.rlContent = null;
    target.llContainer = null;
  }
}
