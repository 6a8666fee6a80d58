/*
 * Binds the community-house text and divider of a DetailCommunityHouseView from its inflated
 * layout, and nulls both in reset.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailCommunityHouseView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.DetailCommunityHouseView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_community_house, "field 'tvCommunityHouse' and method 'onCommunityHouse'");
    target.communityHouseText = (TextView) view;
    // The listener captures target, so each click on the text calls target.onCommunityHouse with
    // the clicked view; reset clears the fields but leaves this listener on the view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onCommunityHouse(v);
        }
      });
    view = finder.findRequiredView(source, R.id.view_divider1, "field 'viewDivider1'");
    target.dividerView = view;
  }

  public static void reset(com.dalmevio.rentcustomer.views.DetailCommunityHouseView target) {
    target.communityHouseText = null;
    target.dividerView = null;
  }
}
