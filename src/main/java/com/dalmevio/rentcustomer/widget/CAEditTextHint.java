/*
 * Compound row widget pairing a left title with an input whose hint text serves as the right-hand
 * prompt. Construction reads XML attributes, inflates the layout into this view, binds the child
 * fields via ButterKnife and applies the styles, in that order, since styling uses the bound
 * views. Callers reach the input through text, listener and enable methods that delegate to it.
 */
package com.dalmevio.rentcustomer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * 左侧标题、右侧带提示文字的输入框
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CAEditTextHint extends LinearLayout {
  /**
   * 绑定控件
   */
  TextView leftTitleView;
  EditText hintView;
  LinearLayout rootView;

  /**
   * 自定义属性
   */
  private String leftTitle = "left title";
  private int leftTitleColor = getResources().getColor(2131296328);
  private int leftTitleSize =
      (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
  private String hintText = "right hint";
  private int hintColor = getResources().getColor(2131296331);
  private int hintSize =
      (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
  /**
   * Passed to setFocusable in applyStyles; it is false by default, so the input cannot take focus
   * unless the attribute turns it on.
   */
  private boolean focusable = false;
  private boolean numericInput = false;

  private Context context;

  public CAEditTextHint(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public CAEditTextHint(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  /**
   * 应用自定义样式
   */
  private void applyStyles() {
    leftTitleView.setText(leftTitle);
    leftTitleView.setTextColor(leftTitleColor);
    leftTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTitleSize);
    hintView.setHint(hintText);
    hintView.setHintTextColor(hintColor);
    // This size applies to the input's typed text as well as its hint, in pixels.
    hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
    hintView.setFocusable(focusable);
    hintView.setInputType(numericInput? InputType.TYPE_CLASS_NUMBER: InputType.TYPE_CLASS_TEXT);
  }

  private void init(Context context, AttributeSet attrs) {
    readAttributes(context, attrs);
    View view = LayoutInflater.from(context).inflate(R.layout.widget_edittext_hint, this);
    ButterKnife.inject(this, view);
    applyStyles();
  }

  /**
   * 获取自定义属性
   *
   * @param context 上下文
   * @param attrs 属性集
   */
  private void readAttributes(Context context, AttributeSet attrs) {
    this.context = context;
    // Positions in this styleable are matched by the switch below; only positions 0 to 5, 12 and
    // 14 are read, and any other attribute is ignored.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HListViewLayoutStyle);
    int n = ta.getIndexCount();
    for (int i = 0; i < n; i++) {
      int attr = ta.getIndex(i);
      switch (attr) {
        case 0:
          leftTitle = ta.getString(attr);
          break;
        case 1:
          leftTitleColor = ta.getColor(attr, 2131296328);
          break;
        case 2:
          // getDimension returns pixels; the fallback is 16 in PX units.
          leftTitleSize = (int) ta.getDimension(attr,
              TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
          break;
        case 3:
          hintText = ta.getString(attr);
          break;
        case 4:
          hintColor = ta.getColor(attr, 2131296331);
          break;
        case 5:
          hintSize = (int) ta.getDimension(attr,
              TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
          break;
        case 12:
          focusable = ta.getBoolean(attr, true);
          break;
		case 14:
		  numericInput = ta.getBoolean(attr, true);
		  break;
      }
    }
    // The TypedArray is handed back here and must not be read afterwards.
    ta.recycle();
  }

  /*
   * 添加文本修改监听
   */
  public void addTextChangedListener(TextWatcher textWatcher) {
    // Watchers go straight onto the input, so they see every change, including text set through
    // setHintText.
    hintView.addTextChangedListener(textWatcher);
  }

  public String getHintText() {
    // Returns the typed text trimmed, whereas getText returns it untrimmed: for " 12 ", this gives
    // "12" and getText gives " 12 ".
    return hintView.getText().toString().trim();
  }

  public String getText() {
    return hintView.getText().toString();
  }

  /**
   * 设置所有文字
   *
   * @param leftTitle 左侧文字
   * @param hintText 右侧提示文字
   */
  public void setAllText(final String leftTitle, final String hintText) {
    this.leftTitle = leftTitle;
    this.hintText = hintText;
    leftTitleView.setText(leftTitle);
    // Changes only the hint shown while the input is empty, not the typed text.
    hintView.setHint(hintText);
  }

  /**
   * 设置无效
   */
  public void setDisabled() {
    // Disables the input but leaves its colours unchanged.
    hintView.setEnabled(false);
  }

  public void setDisabledSelectNo(){
	hintView.setEnabled(false);
	// Like setDisabled, but it also recolours the typed text with a resource colour through the
	// stored context.
	hintView.setTextColor(context.getResources().getColor(2131296330));
  }

  public void setHintClickListener(final OnClickListener clickListener) {
    // The listener is set on the input itself, so taps on the input reach the caller.
    hintView.setOnClickListener(clickListener);
  }

  public void setHintText(final String hintString) {
    // Sets the actual input text, not its hint; the hint changes only through setAllText.
    hintView.setText(hintString);
  }
}
