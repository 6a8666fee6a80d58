/*
 * Binds the thirteen views of the house-delegation form to DelegateHouseActivity's fields and
 * forwards clicks on three of them to activity methods; reset sets all thirteen fields back to
 * null. Each lookup goes through ButterKnife's Finder, which fails if the id is missing, and the
 * view is then cast to the field's widget type. The image-code picture requests a new image
 * through sendImageVerify, the verify-code button starts sendVerifyCode, and the "see your houses"
 * text opens the entrusted-houses list.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.CAEditText;
import com.dalmevio.rentcustomer.widget.CAEditTextHint;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.dalmevio.rentcustomer.widget.CoolEditTextLayout;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;

public class DelegateHouseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DelegateHouseActivity target, Object source) {
    View view;
    target.titleBar = (ChowTitleBar)finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.areaInput = (CAEditTextHint)finder.findRequiredView(source, R.id.caet_area, "field 'mCaetArea'");
    target.roomInput = (CoolEditTextLayout)finder.findRequiredView(source, R.id.cetl_room, "field 'mCetlRoom'");
    target.priceInput = (CAEditText)finder.findRequiredView(source, R.id.hlv_price, "field 'mHlvPrice'");
    target.accountInput = (EditText)finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
    target.imageCodeInput = (EditText)finder.findRequiredView(source, R.id.et_image_code, "field 'mEtImageCode'");
    // The same view is both stored in the field and given the listener, so each clickable view is
    // looked up only once.
    view = finder.findRequiredView(source, R.id.image_code, "field 'mImageCode' and method 'sendImageVerify'");
    target.imageCodeView = (ImageView)view;
    // The listener captures the final target, so every click acts on the activity that was
    // injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.sendImageVerify();
        }
      });
    target.passwordInput = (EditText)finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.btn_verify_code, "field 'mBtnVerifyCode' and method 'sendVerifyCode'");
    target.verifyCodeButton = (Button)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.sendVerifyCode();
        }
      });
    target.middleLayout = (LinearLayout)finder.findRequiredView(source, R.id.rl_middle, "field 'mRlMiddle'");
    target.accountAlreadyInput = (CAEditTextHint)finder.findRequiredView(source, R.id.et_account_already, "field 'mEtAccountAlready'");
    view = finder.findRequiredView(source, R.id.see_your_houses, "field 'mSeeYourHouses' and method 'gotoYourHouses'");
    target.seeYourHousesView = (TextView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.gotoYourHouses();
        }
      });
    // The submit button gets no listener here. Its clicks reach loginOrSubmit through the callback
    // that the activity sets in initSubmitButton.
    target.submitButton = (ProgressBarButton)finder.findRequiredView(source, R.id.pb_btn_login, "field 'mPbBtnLogin'");
  }

  public static void reset(DelegateHouseActivity target) {
    target.titleBar = null;
    target.areaInput = null;
    target.roomInput = null;
    target.priceInput = null;
    target.accountInput = null;
    target.imageCodeInput = null;
    target.imageCodeView = null;
    target.passwordInput = null;
    target.verifyCodeButton = null;
    target.middleLayout = null;
    target.accountAlreadyInput = null;
    target.seeYourHousesView = null;
    target.submitButton = null;
  }
}
