/*
 * Looks up the views of DetailRentOrderContentView's layout by id in source and stores them in the
 * target's package-visible fields. It also wires three click listeners, which call
 * locationOperation, messageOperation and callOperation on the target. reset nulls all eleven
 * fields but leaves the click listeners attached to the views.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailRentOrderContentView$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout without any one of these ids fails during
   * inject, naming the quoted field, instead of leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.DetailRentOrderContentView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_hint, "field 'mTvTitleHint'");
    target.titleHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sign_address_title, "field 'mTvSignAddressTitle'");
    target.signAddressTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sign_address, "field 'mTvSignAddress'");
    target.signAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'locationOperation'");
    target.locationView = (TextView) view;
    // The listener captures the final target and calls it at click time, so the target's state is
    // read at the moment of the click, not at the moment of injection.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.locationOperation();
        }
      });
    // This is the layout's inner container for info rows; the topContainer parameter of
    // fillContent is a different, outer container.
    view = finder.findRequiredView(source, R.id.ll_top_container, "field 'mLlTopContainer'");
    target.topContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_middle_container, "field 'mLlMiddleContainer'");
    target.middleContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_sign_house_steward, "field 'mTvSignHouseSteward'");
    target.signHouseSteward = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sign_house_steward_name, "field 'mTvSignHouseStewardName'");
    target.signHouseStewardName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'messageOperation'");
    target.messageIcon = (ImageView) view;
    // A click calls messageOperation, which builds the chat target from the target's agent info.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.messageOperation();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_call, "field 'mIvCall' and method 'callOperation'");
    target.callIcon = (ImageView) view;
    // A click calls callOperation, which only forwards to the listener set on the target.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.callOperation();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bottom_container, "field 'mRlBottomContainer'");
    target.bottomContainer = (RelativeLayout) view;
  }

  /**
   * Only the fields are cleared; the views and the listeners attached to them are left as they
   * are.
   */
  public static void reset(com.dalmevio.rentcustomer.views.DetailRentOrderContentView target) {
    target.titleHint = null;
    target.signAddressTitle = null;
    target.signAddress = null;
    target.locationView = null;
    target.topContainer = null;
    target.middleContainer = null;
    target.signHouseSteward = null;
    target.signHouseStewardName = null;
    target.messageIcon = null;
    target.callIcon = null;
    target.bottomContainer = null;
  }
}
