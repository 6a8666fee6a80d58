/*
 * Assigns HListViewLayout's six view fields (left title, right hint, grid, bottom content, root
 * layout and horizontal scroller) from views looked up by id in the source. Each view is cast to
 * the field's type. reset nulls all six.
 */
package com.dalmevio.rentcustomer.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class HListViewLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.widget.HListViewLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = (TextView) view;
    // et_right_hint is cast to TextView, so any TextView subclass in the layout satisfies it.
    view = finder.findRequiredView(source, R.id.et_right_hint, "field 'etRightHint'");
    target.etRightHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.gv_gridview, "field 'gvGridview'");
    target.gvGridview = (GridView) view;
    view = finder.findRequiredView(source, R.id.tv_bottom_content, "field 'tvBottomContent'");
    target.tvBottomContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_rootView, "field 'llRootView'");
    target.llRootView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.hsv_layout, "field 'hsvLayout'");
    target.hsvLayout = (HorizontalScrollView) view;
  }

  /**
   * Clearing the fields releases the widget's hold on its view hierarchy.
   */
  public static void reset(com.dalmevio.rentcustomer.widget.HListViewLayout target) {
    target.tvLeftTitle = null;
    target.etRightHint = null;
    target.gvGridview = null;
    target.tvBottomContent = null;
    target.llRootView = null;
    target.hsvLayout = null;
  }
}
