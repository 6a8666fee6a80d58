/*
 * Binds the wish-list dialog's save button and close icon into saveButton and closeButton, and
 * routes their clicks to saveOperation and closeOperation. reset nulls both fields so the dialog
 * stops holding the views.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class AddWishListDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddWishListDialog target, Object source) {
    View view;
    // The quoted text appears only in the failure raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.goto_app, "field 'mBtnSave' and method 'saveOperation'");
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

  public static void reset(AddWishListDialog target) {
    target.saveButton = null;
    target.closeButton = null;
  }
}
