/*
 * Adds the title and icon area to a detail page: fillContent inflates its layout, binds the six
 * fields through ButterKnife and appends it to the container. The data object is not read, so the
 * fields show whatever the layout sets.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * 租房详情 - 标题图标区
 */
public class DetailIconView extends DetailViewInteface<Object> {
	TextView averageText;
	ImageView saleTopIcon;
	TextView priceText;
	TextView saleDiffText;
	TextView roomText;
	TextView areaText;

	public DetailIconView(Activity activity) {
		super(activity);
	}

	@Override
	protected void fillContent(Object obj, LinearLayout linearLayout) {
		View childView = LayoutInflater.from(activity).inflate(
				R.layout.detail_icon_layout, null);
		ButterKnife.inject(this, childView);
		linearLayout.addView(childView);
	}
}
