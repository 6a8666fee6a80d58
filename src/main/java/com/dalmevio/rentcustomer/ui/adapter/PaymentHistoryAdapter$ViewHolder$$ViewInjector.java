/*
 * Assigns and clears the four text views of a payment-history row: inject looks each id up in the
 * source through the ButterKnife finder, failing if any is absent.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class PaymentHistoryAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PaymentHistoryAdapter.ViewHolder target, Object source) {
    target.dateView = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.numberView = (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.statusView = (TextView) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.priceView = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
  }

  /**
   * Clears every reference the inject step set.
   */
  public static void reset(PaymentHistoryAdapter.ViewHolder target) {
    target.dateView = null;
    target.numberView = null;
    target.statusView = null;
    target.priceView = null;
  }
}
