/*
 * Fills a MainRecyclerAdapter.FootFailedViewHolder from the load-status footer: inject looks up
 * the required status text view by id and stores it, and reset sets it back to null.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MainRecyclerAdapter$FootFailedViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.FootFailedViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.statusText = (TextView) view;
  }

  public static void reset(MainRecyclerAdapter.FootFailedViewHolder target) {
    target.statusText = null;
  }
}
