/*
 * Adds a single line of text to a detail page. fillContent inflates and binds the header text,
 * then sets and appends it only when the string is non-empty; a null or empty string adds nothing.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * 
 * 详情只有文字的页面
 */
public class DetailOnlyTextView extends DetailViewInteface<String> {

	TextView headerText;

	public DetailOnlyTextView(Activity activity) {
		super(activity);
	}

	@Override
	protected void fillContent(String str, LinearLayout linearLayout) {
		View childView = LayoutInflater.from(activity).inflate(
				R.layout.detai_only_textviewl_layout, null);
		ButterKnife.inject(this, childView);
		if (!TextUtils.isEmpty(str)) {
			headerText.setText(str);
			linearLayout.addView(childView);
		}
	}
}
