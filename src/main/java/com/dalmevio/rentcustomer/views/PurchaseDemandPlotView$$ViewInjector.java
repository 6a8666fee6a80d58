/*
 * Binds PurchaseDemandPlotView's delete icon and area text from a source through a ButterKnife
 * finder, and reset clears both. findRequiredView fails with an error naming the given field text
 * when an id is absent.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class PurchaseDemandPlotView$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.PurchaseDemandPlotView target, Object source) {
		target.deleteIcon = (ImageView) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
		target.areaValue = (TextView) finder.findRequiredView(source, R.id.tv_area_value, "field 'mTvAreaValue'");
	}

	public static void reset(com.dalmevio.rentcustomer.views.PurchaseDemandPlotView target) {
		target.deleteIcon = null;
		target.areaValue = null;
	}
}
