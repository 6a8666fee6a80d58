/*
 * Binds the icon, caption, title and condition container of a filter-condition row, and clears
 * them again in reset.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class PickConditionAdapter$ViewHolder$$ViewInjector {
  /**
   * Each id is required: if one is missing from source, the finder fails with the quoted label,
   * and a mismatched widget type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final PickConditionAdapter.ViewHolder target, Object source) {
    target.upIcon = (ImageView) finder.findRequiredView(source, R.id.iv_up, "field 'mIvUp'");
    target.downText = (TextView) finder.findRequiredView(source, R.id.tv_down, "field 'mTvDown'");
    target.titleText = (TextView) finder.findRequiredView(source, R.id.tv_condition_title, "field 'mTvTitle'");
    target.conditionContainer = (LinearLayout) finder.findRequiredView(source, R.id.normal_condition_container, "field 'mLlConditionContainer'");
  }

  public static void reset(PickConditionAdapter.ViewHolder target) {
    target.upIcon = null;
    target.downText = null;
    target.titleText = null;
    target.conditionContainer = null;
  }
}
