/*
 * Binds the close button, search field and result list of the community picker onto the activity's
 * fields. A tap on the close button calls the activity's close method. reset nulls the three
 * fields; the click listener stays attached to the view.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class SelectCommunityActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.SelectCommunityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'close'");
    target.closeButton = (android.widget.ImageView) view;
    // The listener captures target, which is declared final so it can be used here, and each tap
    // calls close on that activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.close();
        }
      });
    target.searchEdit = (android.widget.EditText) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.searchList = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_search_list, "field 'mLvSearchList'");
  }

  public static void reset(com.dalmevio.rentcustomer.ui.activity.SelectCommunityActivity target) {
    target.closeButton = null;
    target.searchEdit = null;
    target.searchList = null;
  }
}
