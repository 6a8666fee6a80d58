/*
 * Binds the AreaDropFilterView views. It first runs the AbsDropFilter binder so titleBar is set,
 * then looks up the two-level list, the loading image and the loading layout, failing if any is
 * missing. reset clears the inherited field first and then the three local ones.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.TwoLevelLinear;

public class AreaDropFilterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AreaDropFilterView target, Object source) {
    AbsDropFilter$$ViewInjector
      .inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.lv_two_level_list, "field 'mLvTwoLevelList'");
    target.twoLevelList = (TwoLevelLinear) view;
    view = finder.findRequiredView(source, R.id.loading_img, "field 'mLoadingImg'");
    target.loadingImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.loading_rl, "field 'mLoadingRl'");
    target.loadingLayout = (RelativeLayout) view;
  }

  public static void reset(AreaDropFilterView target) {
    AbsDropFilter$$ViewInjector
      .reset(target);
    target.twoLevelList = null;
    target.loadingImage = null;
    target.loadingLayout = null;
  }
}
