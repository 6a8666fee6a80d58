/*
 * Binds the four view fields of ConversationFragment from its layout and clears them again. inject
 * looks up each id through the ButterKnife finder, which fails if a required view is missing, and
 * casts the view to the field's type; reset nulls the same four fields so the fragment holds no
 * views once they are gone.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class ConversationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.fragment.ConversationFragment target, Object source) {
    View view;
    // The third argument only labels the field in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.listview_conversation, "field 'mListviewConversation'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.loading_nodate_img, "field 'mLoadingNodateImg'");
    target.loadingImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_no_date, "field 'mTvNoDate'");
    target.noDataText = (TextView) view;
    view = finder.findRequiredView(source, R.id.no_date, "field 'mNoDate'");
    target.noDataLayout = (RelativeLayout) view;
  }

  public static void reset(com.dalmevio.rentcustomer.ui.fragment.ConversationFragment target) {
    target.listView = null;
    target.loadingImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}
