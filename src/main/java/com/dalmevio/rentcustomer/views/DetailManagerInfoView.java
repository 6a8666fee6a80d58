/*
 * Adds a manager comment section for a rental house to a detail page. fillContent inflates and
 * binds it, then fills rows by viewType; only type 11, the default, fills anything, turning each
 * bank description entry into a type and content row. The section is added, with the input user's
 * name, only when that list was non-empty.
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
import com.dalmevio.rentcustomer.entity.AgentCommentsEntity;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.widget.DetailManagerInfoViewLinerLayout;

import java.util.ArrayList;

public class DetailManagerInfoView extends
		DetailViewInteface<RentDetailEntity> {
	/**
	 * Chooses which rows fillContent builds; 11 is the only handled value, and any other leaves
	 * the section out of the page.
	 */
	private int viewType = 11;

	LinearLayout containerLayout;
	TextView managerNameText;

	public DetailManagerInfoView(Activity activity) {
		super(activity);
	}

	public DetailManagerInfoView(Activity activity, int viewType) {
		super(activity);
		this.viewType = viewType;
	}

	private void addInfoRows(String[] titles, String[] contents) {
		final int count = titles.length;
		for (int i = 0; i < count; i++) {
			// Rows with null or empty content are skipped, so a non-empty list whose entries are
			// all empty still counts as bound and shows the name with no rows.
			if (!TextUtils.isEmpty(contents[i])) {

				DetailManagerInfoViewLinerLayout rowLayout = new DetailManagerInfoViewLinerLayout(
						activity);
				rowLayout.setTitleColor(activity.getResources().getColor(
						2131296329));
				rowLayout.setContentColor(activity.getResources().getColor(
						2131296329));
				rowLayout.setTitleAndContentText(titles[i], contents[i]);
				containerLayout.addView(rowLayout);
			}
		}
	}

	private boolean bindBankDescription(RentDetailEntity rentEntity) {
		boolean status = false;
		ArrayList<AgentCommentsEntity> commentsEntities = rentEntity
				.getBank_description();
		if (commentsEntities != null && commentsEntities.size() != 0) {
			int size = commentsEntities.size();
			String[] titles = new String[size];
			String[] contents = new String[size];
			for (int i = 0; i < size; i++) {
				titles[i] = commentsEntities.get(i).getType();
				contents[i] = commentsEntities.get(i).getContent();
			}
			addInfoRows(titles, contents);
			status = true;
		}
		return status;
	}

	@Override
	protected void fillContent(RentDetailEntity obj,
			LinearLayout linearLayout) {
		View childView = LayoutInflater.from(activity).inflate(
				R.layout.detail_manager_info_layout, null);
		ButterKnife.inject(this, childView);
		boolean status = false;
		switch (viewType) {
		// 银行经理
		case 11:
			status = bindBankDescription(obj);
			break;

		default:
			break;
		}
		if (status) {
			// Example: an input user name abc becomes "  abc  ", with two spaces on each side.
			managerNameText.setText("  " + obj.getInput_username() + "  ");
			linearLayout.addView(childView);
		}
	}

}
