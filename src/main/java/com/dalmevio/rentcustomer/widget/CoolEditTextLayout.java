/*
 * A one-row range input with a title on the left, then two EditTexts joined by a connector text
 * and followed by a hint or unit text, shown in one of three states. Construction reads XML
 * attributes over the field defaults, inflates and injects the layout, applies sizes and the empty
 * state, then attaches listeners. Clicks on the texts reveal and focus the inputs. Each input's
 * focus change copies the focus flags and trimmed text into the shared CoolEditTextEntity and
 * calls dealWithEvent, which picks the empty, input or finished state.
 */
package com.dalmevio.rentcustomer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.CoolEditTextEntity;

@TargetApi(11)
public class CoolEditTextLayout extends LinearLayout {

	/**
	 * Both constructors call init after super returns, so the field initializers below have
	 * already set the defaults that readAttributes may override.
	 */
	public CoolEditTextLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CoolEditTextLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * Created in initDefaults and reused for every focus event; it holds the last known focus
	 * flags and trimmed texts of both inputs.
	 */
	private CoolEditTextEntity entity;

	// 左侧文字标题
	private String titleText = "标题";
	// 左侧文字titleText颜色
	private int titleColor = getResources().getColor(2131296328);
	// 左侧文字titleText大小(注意：如果不使用sp为单位，会被视为px)
	private int titleTextSize = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());

	// 范围输入时参数
	// 数值范围连接字符串(一般都是“至”)
	private String rangeText = "至";
	// 提示输入文本标题
	private String hintText = "请输入";
	// 提示文本或者输入完毕时的提示单位(一般都是“万元”)
	private String unitText = "万元";
	// 提示输入文本颜色
	private int hintColor = getResources().getColor(2131296331);
	// 正常输入文本颜色
	private int firstTextColor = getResources().getColor(2131296328);
	// 输入完毕文本颜色
	private int overInputColor = getResources().getColor(2131296348);

	// 提示文字和输入框文字大小
	private int secondTextSize = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());

	/**
	 * Package-private so the injector can assign them; they are null until init has injected the
	 * inflated layout.
	 */
	TextView leftTitleView;
	EditText firstInputView;
	TextView firstTextView;
	EditText secondInputView;
	TextView secondTextView;

	// 续租
	private static final int SEPARATOR_TYPE_XUZU = 0x02;
	// 不需要分隔符
	private static final int SEPARATOR_TYPE_ONLY = 0x01;
	// 分隔符为“－”
	private static final int SEPARATOR_TYPE_STRIKE = 0x00;

	/**
	 * Chooses how getOverInputText joins the two values; it stays 0, the strike style, unless the
	 * separator attribute is set or setDefaultInputValue runs.
	 */
	private int separatorType;

	private Context context;

	/**
	 * Attributes must be read before initDefaults copies them into the views, and the views must
	 * be injected before any listener or state method touches them.
	 */
	private void init(Context context, AttributeSet attrs) {
		readAttributes(context, attrs);
		ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.widget_cetl_edittext_layout, this));
		initDefaults();
		bindListeners();
	}

	/**
	 * Sizes are already resolved to pixels, so they are applied with COMPLEX_UNIT_PX; a plain
	 * float would be read as sp and scaled again.
	 */
	private void initDefaults() {
		entity = new CoolEditTextEntity();
		leftTitleView.setText(titleText);
		leftTitleView.setTextColor(titleColor);
		leftTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

		firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondTextSize);
		secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondTextSize);
		firstInputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondTextSize);
		secondInputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondTextSize);
		showEmptyState();
	}

	/**
	 * 初始化空白状态
	 */
	@SuppressWarnings("deprecation")
	private void showEmptyState() {
		// The inputs keep their text while hidden; only the hint text shows in their place.
		firstInputView.setVisibility(View.GONE);
		secondInputView.setVisibility(View.GONE);
		firstTextView.setVisibility(View.GONE);
		secondTextView.setText(hintText);
		secondTextView.setTextColor(hintColor);

	}

	private void readAttributes(Context context, AttributeSet attrs) {

		this.context = context;

		// Each case number is an index into the CoolEditTextLayoutStyle array; only attributes
		// present in the XML are visited, so unset ones keep their field defaults.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CoolEditTextLayoutStyle);
		int count = a.getIndexCount();
		for (int i = 0; i < count; ++i) {
			int attr = a.getIndex(i);
			switch (attr) {
			case 0:
				titleText = a.getString(attr);
				break;
			case 1:
				titleColor = a.getColor(attr, 2131296328);
				break;
			case 2:
				// getDimension returns pixels, so 20sp with a scaled density of 2 gives 40; the
				// fallback of 16 is taken as pixels, not sp.
				titleTextSize = (int) a
						.getDimension(
								attr,
								TypedValue
										.applyDimension(
												TypedValue.COMPLEX_UNIT_PX,
												16,
												getResources()
														.getDisplayMetrics()));
				break;
			case 3:
				rangeText = a.getString(attr);
				break;
			case 4:
				hintText = a.getString(attr);
				break;
			case 5:
				unitText = a.getString(attr);
				break;
			case 6:
				hintColor = a.getColor(attr, 2131296331);
				break;
			case 7:
				firstTextColor = a.getColor(attr, 2131296328);
				break;
			case 8:
				overInputColor = a.getColor(attr, 2131296348);
				break;
			case 9:
				secondTextSize = (int) a
						.getDimension(
								attr,
								TypedValue
										.applyDimension(
												TypedValue.COMPLEX_UNIT_PX,
												16,
												getResources()
														.getDisplayMetrics()));
				break;
			case 10:
				// When the separator attribute is absent, this line never runs, so the field keeps
				// 0 rather than the fallback 1.
				separatorType = a.getInteger(attr, 1);
			default:
				break;
			}
		}
		// A TypedArray comes from a shared pool and must be recycled once reading is done.
		a.recycle();

	}

	/**
	 * 范围输入状态（即都有一个输入框和提示框）
	 */
	@SuppressWarnings("deprecation")
	private void showInputState() {
		// Shows the inputs again together with their connector and unit text, so any text already
		// typed reappears.
		firstInputView.setVisibility(View.VISIBLE);
		secondInputView.setVisibility(View.VISIBLE);
		firstTextView.setVisibility(View.VISIBLE);
		firstTextView.setText(rangeText);
		secondTextView.setText(unitText);
		secondTextView.setTextColor(firstTextColor);

	}

	/**
	 * 范围输入的都输入完毕（即最后的提示变成"xxx"至"xxx""单位") 固定文本
	 */
	@SuppressWarnings("deprecation")
	private void showOverInputState() {
		firstInputView.setVisibility(View.GONE);
		secondInputView.setVisibility(View.GONE);
		firstTextView.setVisibility(View.GONE);
		secondTextView.setText(getOverInputText());
		secondTextView.setTextColor(overInputColor);

	}
	/**
	 * 为两个 TextView和两个 EditView 添加监听
	 */
	private void bindListeners() {
		// Tapping the connector text focuses the first input and opens the keyboard.
		firstTextView.setOnClickListener(createClickListener(firstInputView));
		secondTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// If the inputs are already showing, a tap on the unit text goes to the second
				// input; otherwise the row leaves the empty or finished state and the first input
				// is focused.
				if (secondInputView.getVisibility() == View.VISIBLE) {
					setEditTextFocus(secondInputView);
				} else {
					showInputState();
					setEditTextFocus(firstInputView);
				}
			}
		});
		firstInputView.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The entity is refreshed from this input's new focus and the other input's
				// current focus before a state is chosen.
				entity.setFirstFocus(hasFocus);
				entity.setSecondFocus(secondInputView.hasFocus());
				// Trimmed, so text made only of spaces counts as empty in dealWithEvent.
				entity.setFirstInputText(firstInputView.getText().toString()
						.trim());
				dealWithEvent(entity);
			}
		});
		secondInputView.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				entity.setSecondFocus(firstInputView.hasFocus());
				entity.setSecondFocus(hasFocus);
				entity.setSecondInputText(secondInputView.getText().toString()
						.trim());
				dealWithEvent(entity);
			}
		});
	}

	/**
	 * 创建点击事件
	 *
	 * @param v
	 *            点击事件源
	 * @return 点击事件
	 */
	private View.OnClickListener createClickListener(final EditText v) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Moves the cursor to the end of the existing text before focusing; showSoftInput
				// with flags 0 asks the input method to open for this view.
				v.setSelection(v.getText().length());
				v.setFocusable(true);
				v.setFocusableInTouchMode(true);
				v.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) v
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(v, 0);
			}
		};
	}

	/**
	 * 设置输入框焦点 点击事件和输入框焦点变化事件会触发该方法
	 *
	 * @param v
	 *            EditText
	 */
    private void setEditTextFocus(EditText v){
        // Same steps as the listener built by createClickListener, but callable directly from the
        // click and focus handling.
        v.setSelection(v.getText().length());
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) v
                .getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(v, 0);
    }

	/**
	 * 清除两个editText输入框的焦点
	 */
	public void clearAllFocus() {
		// Clearing focus fires the focus listener of whichever input held it, so the row settles
		// into a state that matches its current text.
		firstInputView.clearFocus();
		secondInputView.clearFocus();
	}

	/**
	 * 每个editText输入框焦点变化时都会触发该方法 根据输入框焦点和输入状态性处理提示View显示内容和样式
	 *
	 * @param entity
	 *            范围输入实体信息
	 */
	public void dealWithEvent(CoolEditTextEntity entity) {
		// With no focus, two empty texts give the empty state, "3" and "5" give the finished text,
		// and "3" with "" keeps the input state so the missing value stays visible.
		if (!entity.isFirstFocus() && !entity.isSecondFocus()) {
			// 都没有输入焦点
			if (TextUtils.isEmpty(entity.getFirstInputText())
					&& TextUtils.isEmpty(entity.getSecondInputText())) {
				showEmptyState();
			} else if (!TextUtils.isEmpty(entity.getFirstInputText())
					&& !TextUtils.isEmpty(entity.getSecondInputText())
					&& !TextUtils.isEmpty(entity.getFirstInputText())
					&& !TextUtils.isEmpty(entity.getSecondInputText())) {
				showOverInputState();
			} else {
				showInputState();
			}
		} else {
			// While either input holds focus, the inputs stay visible and the focused one keeps
			// the cursor and keyboard.
			showInputState();
			// 有焦点
			if (entity.isFirstFocus()) {
				setEditTextFocus(firstInputView);
			} else if (entity.isSecondFocus()) {
				setEditTextFocus(secondInputView);
			} else {
				setEditTextFocus(firstInputView);
			}

		}
	}

	/**
	 * 得到区间时的第一个数
	 *
	 * @return firstInputView的text
	 */
	public String getFirstInputText() {
		// Trimmed the same way as the text stored in the entity.
		return firstInputView.getText().toString().trim();
	}

	/**
	 * 一般情况下的提示内容（即各个控件实用的完整文本）
	 *
	 * @return 提示文本
	 */
	public String getOverInputText() {
		String finalText;
		// With first "3", second "5", rangeText "至" and unitText "万元", type 1 gives "3至5万元", type
		// 0 or any unknown value gives "3-5万元", and type 2 gives "3/5至".
		switch (separatorType) {
			case SEPARATOR_TYPE_ONLY:
				finalText = getFirstInputText() + rangeText + getSecondInputText()
						+ unitText;
				break;
			case SEPARATOR_TYPE_STRIKE:
				finalText = getFirstInputText() + "-" + getSecondInputText() + unitText;
				break;
			case SEPARATOR_TYPE_XUZU:
				finalText = getFirstInputText() + "/" + getSecondInputText() + rangeText;
				break;
			default:
				finalText = getFirstInputText() + "-" + getSecondInputText() + unitText;
		}
		return finalText;
	}

	/**
	 * 得到区间时的第二个数
	 *
	 * @return secondInputView的text
	 */
	public String getSecondInputText() {
		return secondInputView.getText().toString().trim();
	}

	/**
	 * 设置默认值
	 *
	 * @param firstValue
	 *            区间的第一个值
	 * @param secondValue
	 *            区间的第二个值
	 */
	public void setDefaultInputValue(String firstValue, String secondValue) {
		// Forces the strike separator, so the finished text is first-second plus the unit,
		// whatever the XML set.
		separatorType = SEPARATOR_TYPE_STRIKE;
		firstInputView.setText(firstValue);
		entity.setSecondFocus(false);
		entity.setFirstInputText(firstValue);
		// Setting text from code fires no focus listener, so the entity is updated by hand to
		// match what a later focus event would read.
		secondInputView.setText(secondValue);
		entity.setSecondFocus(false);
		entity.setSecondInputText(secondValue);
		// Goes straight to the finished state without checking the values; with two empty strings
		// the text is just "-" followed by the unit.
		showOverInputState();
	}
}
