/*
 * Adds a titled text block to a detail page for any ITextView source. fillContent inflates and
 * binds the block, then appends it only when the source has non-empty content; bindTextView picks
 * the title from titleMode and puts the content into the expandable text.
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
import com.dalmevio.rentcustomer.widget.ExpandableTextView;

/**
 * 
 * 房子详情页描述view
 */
public class DetailExpandableTextView extends
		DetailViewInteface<DetailExpandableTextView.ITextView> {

	/**
	 * Chooses the title: 1 to 3 use fixed string resources, 4 hides title and divider, 5 and 6 use
	 * the source's own title, and any other value leaves the layout's title as inflated.
	 */
	private int titleMode;

	TextView titleText;
	TextView contentText;
	TextView expandText;
	ExpandableTextView updateText;
	View dividerView;

	/**
	 * 有子类实现 文本描述
	 */
	public interface ITextView {
		String getIContent();

		String getITitle();
	}

	/**
	 * 
	 * @param activity
	 * @param titleMode
	 *            1: 卖点描述 2：项目描述 3：房源分配
	 */
	public DetailExpandableTextView(Activity activity, int titleMode) {
		super(activity);
		this.titleMode = titleMode;
	}

	private void bindTextView(DetailExpandableTextView.ITextView iView) {
		switch (titleMode) {
		// 卖点描述
		case 1:
			titleText.setText(activity.getString(R.string.title_selling_point));
			break;
		// 项目描述
		case 2:
			titleText.setText(activity
					.getString(R.string.title_project_introduce));
			break;
		// 房源分配
		case 3:
			titleText.setText(activity.getString(R.string.title_house_allocation));
			break;
		// 不显示title
		case 4:
			titleText.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
			break;

		case 5:
			titleText.setText(iView.getITitle());
			break;
		case 6:
			titleText.setText(iView.getITitle());
			break;
		}
		// The content goes into the expandable text in every mode.
		updateText.setText(iView.getIContent());
	}

	@Override
	protected void fillContent(DetailExpandableTextView.ITextView iView,
			LinearLayout linearLayout) {
		View childView = LayoutInflater.from(activity).inflate(
				R.layout.detail_expandable_textview_layout, null);
		ButterKnife.inject(this, childView);
		// With null or empty content the block is inflated and bound but not added, so the section
		// does not appear.
		if (!TextUtils.isEmpty(iView.getIContent())) {
			bindTextView(iView);
			linearLayout.addView(childView);
		}
	}
}
