/*
 * Binds the self-introduction layout's text field, save button and close icon into introduceEdit,
 * saveButton and closeButton. Save taps go to saveOperation and close taps go to closeOperation,
 * and reset nulls all three fields.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class SelfIntroduceDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelfIntroduceDialog target, Object source) {
    View view;
    // The text field needs only a field binding and no listener, so the found view is cast
    // directly. The quoted description appears only if the id is missing from the layout.
    target.introduceEdit = (EditText) finder.findRequiredView(source, R.id.et_introduce, "field 'mEtIntroduce'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'saveOperation'");
    target.saveButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.saveOperation();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'closeOperation'");
    target.closeButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.closeOperation();
        }
      });
  }

  public static void reset(SelfIntroduceDialog target) {
    target.introduceEdit = null;
    target.saveButton = null;
    target.closeButton = null;
  }
}
