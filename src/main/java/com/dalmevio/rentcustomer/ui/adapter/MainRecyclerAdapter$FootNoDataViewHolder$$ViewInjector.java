/*
 * Fills a MainRecyclerAdapter.FootNoDataViewHolder from the load-status footer: inject finds the
 * required status text view by id and stores it in the holder, and reset clears it to null.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MainRecyclerAdapter$FootNoDataViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.FootNoDataViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.statusText = (TextView) view;
  }

  public static void reset(MainRecyclerAdapter.FootNoDataViewHolder target) {
    target.statusText = null;
  }
}
