/*
 * Binds MainChatFragment's swipe-menu list, loading image, no-data text and no-data layout from
 * its layout, and clears them again. inject looks up each id through the ButterKnife finder, which
 * fails when a required view is absent, then casts the view to the field type. reset sets the same
 * four fields back to null and is what MainChatFragment.onDestroyView runs.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuListView;

public class MainChatFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.fragment.MainChatFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smlv_conversation, "field 'smlvConversation'");
    target.listView = (SwipeMenuListView) view;
    view = finder.findRequiredView(source, R.id.iv_loading_data, "field 'ivLoadingData'");
    target.loadingImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.noDataText = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'");
    target.noDataLayout = (RelativeLayout) view;
  }

  public static void reset(com.dalmevio.rentcustomer.ui.fragment.MainChatFragment target) {
    target.listView = null;
    target.loadingImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}
