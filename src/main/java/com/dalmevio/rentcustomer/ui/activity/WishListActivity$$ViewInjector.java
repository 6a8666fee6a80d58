/*
 * Binds WishListActivity's booking button from a ButterKnife finder source. It looks up the
 * required layout and text view by id and sends the layout's clicks to orderTable. reset nulls
 * both fields so the activity stops referencing those views.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class WishListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WishListActivity target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is not in the source.
    view = finder.findRequiredView(source, R.id.add_wish_layout, "field 'addWishLayout' and method 'orderTable'");
    target.addWishLayout2 = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          target.orderTable();
        }
      });
    target.addWish = (TextView) finder.findRequiredView(source, R.id.add_wish, "field 'addWish'");
  }

  public static void reset(WishListActivity target) {
    target.addWishLayout2 = null;
    target.addWish = null;
  }
}
