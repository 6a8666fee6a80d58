/*
 * Binds the purchase hint layout's OK text into confirmText and makes tapping it call onConfirm;
 * reset drops the field. The quoted description is used only in the error raised if the layout
 * lacks the id.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class PurchaseHintDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PurchaseHintDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onConfirm'");
    target.confirmText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onConfirm();
        }
      });
  }

  public static void reset(PurchaseHintDialog target) {
    target.confirmText = null;
  }
}
