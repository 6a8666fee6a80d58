/*
 * Binds the do-not-disturb screen's toggle, time label, hour wheels, panel and buttons into
 * NoDisturbActivity's fields and attaches four click listeners. The time row opens the time
 * picker, cancel and confirm pass the clicked view to the pick handlers, and the back icon calls
 * close. findRequiredView fails with the quoted description if a layout lacks an id. reset clears
 * all nine fields again.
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
import com.solok.datetime.WheelView;
import com.zcw.togglebutton.ToggleButton;

public class NoDisturbActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.NoDisturbActivity target, Object source) {
    View view;
    // The toggle gets no listener here; the activity installs its toggle callback itself in
    // onCreate.
    target.noDisturbToggle = (ToggleButton) finder.findRequiredView(source, R.id.tb_no_disturb, "field 'mTbNoDisturb'");
    target.noDisturbTime = (TextView) finder.findRequiredView(source, R.id.no_disturb_time, "field 'mNoDisturbTime'");
    view = finder.findRequiredView(source, R.id.no_disturb_rl, "field 'mNoDisturbRl' and method 'showTimePicker'");
    target.noDisturbRl = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.showTimePicker();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClickCancleTimePick'");
    target.btnCancel = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          // The clicked view v is passed through because the handler takes a View parameter.
          target.onClickCancleTimePick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClickConfirmTimePick'");
    target.btnConfirm = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onClickConfirmTimePick(v);
        }
      });
    // The wheels get no listeners here; initWheelTime adds their change listeners when
    // showSelectTime opens the picker.
    target.wvStart = (WheelView) finder.findRequiredView(source, R.id.wv_start, "field 'mWvStart'");
    target.wvEnd = (WheelView) finder.findRequiredView(source, R.id.wv_end, "field 'mWvEnd'");
    target.llPanel = (LinearLayout) finder.findRequiredView(source, R.id.ll_panel, "field 'mLlPanel'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'close'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.close();
        }
      });
  }

  /**
   * Drops the nine view references only; listeners set on the views are not removed.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.activity.NoDisturbActivity target) {
    target.noDisturbToggle = null;
    target.noDisturbTime = null;
    target.noDisturbRl = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.wvStart = null;
    target.wvEnd = null;
    target.llPanel = null;
    target.ivBack = null;
  }
}
