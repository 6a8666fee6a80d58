/*
 * Fills a MainRecyclerAdapter.FootNoMoreViewHolder from the load-status footer: inject finds the
 * required status text view by id and keeps it in the holder, and reset sets it back to null.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MainRecyclerAdapter$FootNoMoreViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.FootNoMoreViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.statusText = (TextView) view;
  }

  public static void reset(MainRecyclerAdapter.FootNoMoreViewHolder target) {
    target.statusText = null;
  }
}
