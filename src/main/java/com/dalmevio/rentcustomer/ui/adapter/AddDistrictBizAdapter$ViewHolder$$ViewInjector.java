/*
 * Fills AddDistrictBizAdapter.ViewHolder's community name, close icon and community layout from a
 * row view by id. findRequiredView fails with the quoted field description if any id is missing.
 * reset nulls all three fields so a holder no longer references its row's views.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class AddDistrictBizAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.adapter.AddDistrictBizAdapter.ViewHolder target, Object source) {
    target.communityName = (TextView) finder.findRequiredView(source, R.id.tv_community_name, "field 'mTvCommunityName'");
    target.closeIcon = (ImageView) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.communityLayout = (LinearLayout) finder.findRequiredView(source, R.id.rl_community, "field 'mRlCommunity'");
  }

  public static void reset(com.dalmevio.rentcustomer.ui.adapter.AddDistrictBizAdapter.ViewHolder target) {
    target.communityName = null;
    target.closeIcon = null;
    target.communityLayout = null;
  }
}
