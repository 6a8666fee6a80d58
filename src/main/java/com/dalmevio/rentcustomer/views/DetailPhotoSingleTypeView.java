/*
 * Shows a row of radio buttons, one per photo category, for a photo set split into types.
 * fillContent inflates the layout, binds the radio group and runs initDefaultPosition, which turns
 * the overall photo position given to the constructor into a selected type and an index within
 * that type. It then adds one button per entry and checks the ones whose type matches. Button ids
 * are list indexes, and check changes go straight to the listener passed to the constructor.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.PhotoNewEntity;

import java.util.ArrayList;

/**
 * 不少于1个Tab的单户型类
 */
public class DetailPhotoSingleTypeView extends
		DetailViewInteface<ArrayList<PhotoNewEntity>> {

	RadioGroup radioGroup;
	private int defaultPosition;
	private int selectedPhotoIndex;
	private String selectedType;
	private onRadioButtonListener checkListener;

	public DetailPhotoSingleTypeView(Activity context, int defaultPosition,
			onRadioButtonListener checkListener) {
		super(context);
		this.checkListener = checkListener;
		this.defaultPosition = defaultPosition;
	}

	@SuppressWarnings("deprecation")
	private RadioButton createRadioButton(PhotoNewEntity entity, int index,
			int size, boolean isCheck) {
		RadioButton radioButton = (RadioButton) inflater.inflate(
				R.layout.detail_radio_button, null);
		// Height -1 is MATCH_PARENT. Up to three buttons split the screen width evenly and more
		// buttons get a third each: on a 1080-pixel screen two buttons get 540 and five get 360.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, -1);
		DisplayMetrics displayMetrics = activity.getResources()
				.getDisplayMetrics();
		if (size > 0 && size <= 3) {
			params.width = displayMetrics.widthPixels / size;
		} else {
			params.width = displayMetrics.widthPixels / 3;
		}
		params.height = -1;
		radioButton.setLayoutParams(params);
		radioButton.setPadding(5, 5, 5, 5);
		radioButton.setText(entity.getType() + "");
		// The id is the entry index, so the checkedId passed on to the listener identifies the
		// entry.
		radioButton.setId(index);

		radioButton.setChecked(isCheck);

		return radioButton;
	}

	@Override
	protected void fillContent(ArrayList<PhotoNewEntity> entity,
			LinearLayout layout) {
		View v = inflater.inflate(R.layout.detail_photo_single_type_view, null);
		ButterKnife.inject(this, v);

		if (entity != null && !entity.isEmpty()) {
			// 已经校验过非空
			initDefaultPosition(entity, defaultPosition);
			int totalSize = entity.size();
			for (int i = 0; i < totalSize; i++) {
				if (entity.get(i).getType().equals(selectedType)) {
					radioGroup.addView(createRadioButton(entity.get(i), i,
							totalSize, true));
				} else {
					radioGroup.addView(createRadioButton(entity.get(i), i,
							totalSize, false));
				}
			}
		}

		// Set even when the list is empty or null, in which case the group has no buttons.
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group,
							int checkedId) {
						checkListener.onCheckedChanged(group, checkedId);
					}
				});

		layout.addView(v);
	}

	/**
	 * 获取类型"户型"中对应Item的图片位置,0-base
	 * 
	 * @param entity
	 */
	public int getDefaultUrlPosition(ArrayList<PhotoNewEntity> entity,
			int index) {
		int passedPicNumbers = 0;

		// A negative index returns 0. Index 0 returns the photo count of entry 0, or 0 when that
		// entry has no photo list.
		if (index == 0 && entity.get(0).getPhoto_url() != null) {
			passedPicNumbers += entity.get(0).getPhoto_url().size();
		}

		// For a positive index, sums the photo counts of entries 0 to index-1 and skips null or
		// empty lists: counts 3, none and 4 with index 2 give 3.
		if (index > 0) {
			for (int i = 0; i < index; i++) {
				if (entity.get(i).getPhoto_url() != null
						&& !entity.get(i).getPhoto_url().isEmpty()) {
					passedPicNumbers += entity.get(i).getPhoto_url().size();
				}
			}
		}

		return passedPicNumbers;
	}

	/**
	 * 传入数据和默认图片位置获取type和photoindex
	 */
	public void initDefaultPosition(ArrayList<PhotoNewEntity> allData,
			int position) {
		// Walks only entries that have photos and keeps a running start offset. The entry whose
		// range [start, start + count) holds position sets the type and the offset within it. With
		// counts 3, none and 4 and position 5, the ranges are 0-2 and 3-6, so the third entry's
		// type is chosen with index 2. A position beyond the total leaves both fields as they
		// were.
		if (allData != null && !allData.isEmpty()) {
			int currentIndex = 0;
			for (int i = 0; i < allData.size(); i++) {
				if (allData.get(i).getPhoto_url() != null
						&& !allData.get(i).getPhoto_url().isEmpty()) {
					if (currentIndex <= position
							&& position < (currentIndex
									+ allData.get(i).getPhoto_url().size())) {
						selectedType = allData.get(i).getType();
						selectedPhotoIndex = position - currentIndex;
					}
					currentIndex = currentIndex
							+ allData.get(i).getPhoto_url().size();
				}
			}
		} else {
			selectedPhotoIndex = 0;
			selectedType = null;
		}
	}

	public interface onRadioButtonListener {
		public void onCheckedChanged(RadioGroup group, int checkId);
	}

}
