/*
 * A title and content pair of TextViews inflated from one layout and styled from field defaults or
 * XML attributes. The XML constructor reads the attributes before inflating, while the code
 * constructor skips them. Both constructors then push the stored text, colors and sizes into the
 * views. Each public setter updates its field and its view together.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailManagerInfoViewLinerLayout extends LinearLayout {

	// 标题
	private String titleText = "标题";
	// 标题颜色
	private int titleColor = getResources().getColor(2131296329);
	// 标题大小(注意:如果不使用sp为单位，可能被视为px)
	private int titleTextSize = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_PX, 18, getResources().getDisplayMetrics());

	// 内容
	private String contentText = "内容";
	// 内容颜色
	private int contentColor = getResources().getColor(2131296329);
	// 内容大小(注意:如果不使用sp为单位，可能被视为px)
	private int contentTextSize = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());

	// 标题TextView
	TextView titleView;
	// 内容TextView
	TextView contentView;

	/**
	 * 在代码中使用时构造
	 * 
	 * @param context
	 */
	public DetailManagerInfoViewLinerLayout(Context context) {
		// No attributes are read here, so the field defaults stand: the title is sized 18 and the
		// content 16, and applyStyle treats both as sp.
		super(context);
		ButterKnife.inject(this, LayoutInflater.from(context).inflate(
				R.layout.house_detail_manager_layout, this));

		applyStyle();
	}

	/**
	 * 在xml中使用构造
	 * 
	 */
	public DetailManagerInfoViewLinerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		ButterKnife.inject(this, LayoutInflater.from(context).inflate(
				R.layout.house_detail_manager_layout, this));

		applyStyle();
	}

	/**
	 * 设置文字的大小颜色内容
	 */
	private void applyStyle() {
		// setTextSize with a plain number uses sp units, which is why readAttributes converts
		// pixel dimensions back to sp first.
		titleView.setText(titleText);
		titleView.setTextColor(titleColor);
		titleView.setTextSize(titleTextSize);
		contentView.setText(contentText);
		contentView.setTextColor(contentColor);
		contentView.setTextSize(contentTextSize);
	}

	/**
	 * 处理自定义属性值
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		// Indexes 0 to 5 of the HouseDetailItemLinearLayout array map to title text, title color,
		// title size, content text, content color and content size; any other index is ignored.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HouseDetailItemLinearLayout);
		int count = ta.getIndexCount();
		for (int i = 0; i < count; i++) {
			int attr = ta.getIndex(i);
			switch (attr) {
				case 0:
					titleText = ta.getString(attr);
					break;
				case 1:
					titleColor = ta.getColor(attr, 2131296329);
					break;
				case 2:
					// Pixels are divided by scaledDensity and rounded to give sp. For example,
					// 30px at scaledDensity 2 gives 15, which applyStyle shows as 15sp, that is
					// 30px again. The 15px fallback at scaledDensity 2 rounds 7.5 up to 8.
					titleTextSize = Math.round(ta.getDimension(
							attr,
							TypedValue.applyDimension(
									TypedValue.COMPLEX_UNIT_PX,
									15,
									getResources().getDisplayMetrics()))
							/ getResources().getDisplayMetrics().scaledDensity);
					break;
				case 3:
					contentText = ta.getString(attr);
					break;
				case 4:
					contentColor = ta.getColor(attr, 2131296329);
					break;
				case 5:
					contentTextSize = Math.round(ta.getDimension(
							attr,
							TypedValue.applyDimension(
									TypedValue.COMPLEX_UNIT_PX,
									15,
									getResources().getDisplayMetrics()))
							/ getResources().getDisplayMetrics().scaledDensity);
					break;
			}
		}
		ta.recycle();

	}

	public void hideViewLine() {
	}

	/**
	 * 设置内容颜色
	 * 
	 * @param contentColor
	 */
	public void setContentColor(int contentColor) {
		this.contentColor = contentColor;
		contentView.setTextColor(contentColor);
	}

	/**
	 * 设置内容文字
	 * 
	 * @param contentText
	 */
	public void setContentText(String contentText) {
		this.contentText = contentText;
		contentView.setText(contentText);
	}

	/**
	 * 设置内容文字大小
	 * 
	 * @param contentTextSize
	 */
	public void setContentTextSize(int contentTextSize) {
		this.contentTextSize = contentTextSize;
		// The value is taken as sp, the same unit applyStyle uses.
		contentView.setTextSize(contentTextSize);
	}

	/**
	 * 设置标题和内容
	 * 
	 * @param titleText
	 *            标题
	 * @param contentText
	 *            内容
	 */
	public void setTitleAndContentText(String titleText, String contentText) {
		// Each call stores the value in its field and updates its view.
		setTitleText(titleText);
		setContentText(contentText);
	}

	/**
	 * 设置标题颜色
	 * 
	 * @param titleColor
	 */
	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
		titleView.setTextColor(titleColor);
	}

	/**
	 * 设置标题
	 * 
	 * @param titleText
	 */
	public void setTitleText(String titleText) {
		this.titleText = titleText;
		titleView.setText(titleText);
	}

	/**
	 * 设置标题大小
	 * 
	 * @param titleTextSize
	 */
	public void setTitleTextSize(int titleTextSize) {
		this.titleTextSize = titleTextSize;
		titleView.setTextSize(titleTextSize);
	}

}
