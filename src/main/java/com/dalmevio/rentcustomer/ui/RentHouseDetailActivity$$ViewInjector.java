/*
 * Generated binding code that connects the detail screen's layout views to the activity's fields
 * and wires their clicks to its methods. `inject` looks up each view by id in `source`, casts it
 * to the field's type, and stores it on the target. Five of the views also get a click listener
 * that calls back into the activity. `reset` clears the same nine fields so the activity stops
 * holding views after unbinding.
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;
import com.manuelpeinado.fadingactionbar.view.ObservableScrollView;

public class RentHouseDetailActivity$$ViewInjector {
  /**
   * Each lookup uses `findRequiredView`, so a missing id makes binding fail rather than leave a
   * null field. The quoted text only labels that failure. Each cast must match the widget type
   * declared in `activity_rent_house_detail`, or a `ClassCastException` is thrown here.
   */
  public static void inject(ButterKnife.Finder finder, final RentHouseDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.goto_top, "field 'ivGotoTop' and method 'goto_top'");
    target.ivGotoTop = (ImageView) view;
    // The anonymous listener captures the `final` target, so a click always calls the activity
    // instance that was bound, not a later one.
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View clicked
        ) {
          target.goto_top();
        }
      });
    view = finder.findRequiredView(source, R.id.wrap_scroll, "field 'wrapScroll'");
    target.wrapScroll = (ObservableScrollView) view;
    view = finder.findRequiredView(source, R.id.share, "field 'mShare' and method 'showShareView'");
    target.shareButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View clicked
        ) {
          target.showShareView();
        }
      });
    view = finder.findRequiredView(source, R.id.favorite, "field 'mFavorite' and method 'toggleFavorite'");
    target.favoriteButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View clicked
        ) {
          target.toggleFavorite();
        }
      });
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.backButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View clicked
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.more_action, "field 'moreAction' and method 'showMoreAction'");
    target.moreActionButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View clicked
        ) {
          target.showMoreAction();
        }
      });
    view = finder.findRequiredView(source, R.id.wrap_actions, "field 'wrapActions'");
    target.wrapActions = (LinearLayout) view;
    // This view gets no listener here; the activity attaches its own callback to it in
    // `initListeners`.
    view = finder.findRequiredView(source, R.id.add_wish_button, "field 'addWishButton'");
    target.addWishButton = (ProgressBarButton) view;
  }

  /**
   * Nulls exactly the fields that `inject` assigned. Any new binding added above needs a matching
   * line here.
   */
  public static void reset(RentHouseDetailActivity target) {
    target.llContainer = null;
    target.ivGotoTop = null;
    target.wrapScroll = null;
    target.shareButton = null;
    target.favoriteButton = null;
    target.backButton = null;
    target.moreActionButton = null;
    target.wrapActions = null;
    target.addWishButton = null;
  }
}
