/*
 * Binds the three buttons of an AdvertOperationView to views found by id in a source, and nulls
 * them in reset. ButterKnife.inject on that view calls inject here, so the button fields stay null
 * until then.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class AdvertOperationView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.AdvertOperationView target, Object source) {
    View view;
    // The quoted text only names the binding in the error raised when the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'mBtnRefresh'");
    target.refreshButton = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'mBtnCopy'");
    target.copyButton = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_trurn_on, "field 'mBtnTrurnOn'");
    target.turnOnButton = (Button) view;
  }

  public static void reset(com.dalmevio.rentcustomer.views.AdvertOperationView target) {
    target.refreshButton = null;
    target.copyButton = null;
    target.turnOnButton = null;
  }
}
