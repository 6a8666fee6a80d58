/*
 * Binds the login screen's layout views to the activity's package-private fields and attaches
 * click handlers that call the activity's close, callUp, sendVerifyCode and sendImageVerify
 * methods. The activity calls inject right after setContentView, so each id must already exist in
 * the inflated layout. ButterKnife's findRequiredView fails with the given description if an id is
 * missing. The reset method undoes the field assignments only.
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;

public class NewStyleLoginActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a missing id stops injection there. target is
   * final so the anonymous listeners below can call back into the same activity instance.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.NewStyleLoginActivity target, Object source) {
    View view;
    // The shared view variable holds each looked-up view that needs both a field assignment and a
    // click listener before it is cast.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'close'");
    target.closeImage = (ImageView) view;
    // Tapping the close icon calls close(), which finishes the activity.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
           android.view.View p0
        ) {
          target.close();
        }
      });
    target.accountEdit = (EditText) finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
    target.passwordEdit = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.middleLayout = (LinearLayout) finder.findRequiredView(source, R.id.rl_middle, "field 'mRlMiddle'");
    target.contentLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.versionText = (TextView) finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.companyText = (TextView) finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'callUp'");
    target.phoneText = (TextView) view;
    // Tapping the phone number opens the confirmation dialog in callUp before any call is placed.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
           android.view.View p0
        ) {
          target.callUp();
        }
      });
    target.bottomLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.containerLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.scrollContainer = (ScrollView) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.btn_verify_code, "field 'mBtnVerifyCode' and method 'sendVerifyCode'");
    target.verifyCodeButton = (Button) view;
    // The verify-code button starts the countdown and the delayed request in sendVerifyCode.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
           android.view.View p0
        ) {
          target.sendVerifyCode();
        }
      });
    target.imageCodeEdit = (EditText) finder.findRequiredView(source, R.id.et_image_code, "field 'mEtImageCode'");
    view = finder.findRequiredView(source, R.id.image_code, "field 'mImageCode' and method 'sendImageVerify'");
    target.imageCodeView = (ImageView) view;
    // Tapping the captcha image asks the controller for a new captcha image.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
           android.view.View p0
        ) {
          target.sendImageVerify();
        }
      });
    // No listener is attached here; login clicks reach the activity through the ProgressBarButton
    // callback set in initLoginButton.
    target.loginButton = (ProgressBarButton) finder.findRequiredView(source, R.id.pb_btn_login, "field 'mPbBtnLogin'");
  }

  /**
   * Nulls the same fifteen fields that inject assigns, but leaves the click listeners attached to
   * their views.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.NewStyleLoginActivity target) {
    target.closeImage = null;
    target.accountEdit = null;
    target.passwordEdit = null;
    target.middleLayout = null;
    target.contentLayout = null;
    target.versionText = null;
    target.companyText = null;
    target.phoneText = null;
    target.bottomLayout = null;
    target.containerLayout = null;
    target.scrollContainer = null;
    target.verifyCodeButton = null;
    target.imageCodeEdit = null;
    target.imageCodeView = null;
    target.loginButton = null;
  }
}
