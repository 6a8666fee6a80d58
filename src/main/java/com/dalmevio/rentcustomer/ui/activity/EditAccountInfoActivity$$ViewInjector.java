/*
 * Binds the views of EditAccountInfoActivity's layout to its package-visible fields and wires
 * their click handlers. inject must run after the content view is set, and reset clears every
 * field inject assigned. Each lookup uses ButterKnife's findRequiredView, which fails with the
 * quoted description when the id is absent from the source.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class EditAccountInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.EditAccountInfoActivity target, Object source) {
    View view;
    // The avatar image and the take-photo button below both route clicks to onAvatarClick, so
    // either one opens the image picker.
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar' and method 'onAvatarClick'");
    target.avatarImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View view) {
          target.onAvatarClick();
        }
      });
    target.nickNameEdit = (EditText) finder.findRequiredView(source, R.id.et_nickName, "field 'mEtNickName'");
    view = finder.findRequiredView(source, R.id.ib_take_photo, "field 'mIbTakePhoto' and method 'onAvatarClick'");
    target.takePhotoButton = (ImageButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View view) {
          target.onAvatarClick();
        }
      });
    // This is a plain click listener, not a check listener, so calling setChecked in code does not
    // fire onRbManCheck; that is why the activity sets gender itself when it pre-checks a radio.
    view = finder.findRequiredView(source, R.id.rb_man, "field 'mRbMan' and method 'onRbManCheck'");
    target.manRadio = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View view) {
          target.onRbManCheck();
        }
      });
    view = finder.findRequiredView(source, R.id.rb_woman, "field 'mRbWoman' and method 'onRbWomanCheck'");
    target.womanRadio = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(android.view.View view) {
          target.onRbWomanCheck();
        }
      });
    // Each cast assumes the layout declares that widget type at the id; a different type throws
    // ClassCastException here.
    target.sexGroup = (RadioGroup) finder.findRequiredView(source, R.id.ll_sex, "field 'mLlSex'");
    target.tipText1 = (TextView) finder.findRequiredView(source, R.id.tv_tip_1, "field 'mTvTip1'");
    target.tipText2 = (TextView) finder.findRequiredView(source, R.id.tv_tip_2, "field 'mTvTip2'");
    target.rootScrollView = (ScrollView) finder.findRequiredView(source, R.id.root_scroll_view, "field 'mRootScrollView'");
    target.titleBar = (ChowTitleBar) finder.findRequiredView(source, R.id.chow_title_bar, "field 'chowTitleBar'");
  }

  /**
   * Nulls the same ten fields inject assigned; the click listeners stay attached to the views.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.activity.EditAccountInfoActivity target) {
    target.avatarImage = null;
    target.nickNameEdit = null;
    target.takePhotoButton = null;
    target.manRadio = null;
    target.womanRadio = null;
    target.sexGroup = null;
    target.tipText1 = null;
    target.tipText2 = null;
    target.rootScrollView = null;
    target.titleBar = null;
  }
}
