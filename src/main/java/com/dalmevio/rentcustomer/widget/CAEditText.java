/*
 * Compound row widget with a left title, a text input and a clickable right-hand hint. Each
 * constructor runs init, which reads XML attributes into the style fields, inflates the layout
 * into this view, binds the child fields through ButterKnife, applies the styles and then attaches
 * listeners. That order matters because the styling and listener steps use the bound children.
 * Tapping the input or the hint focuses the input and shows the soft keyboard, and a hint tap also
 * notifies an optional OnHintClickListener. A text watcher recolours the hint and the input
 * depending on whether the trimmed text is empty.
 */
package com.dalmevio.rentcustomer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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

/**
 * 左侧标题、右侧输入框，并可响应提示文字点击事件
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CAEditText extends LinearLayout {
  /**
   * 绑定控件
   */
  TextView leftTitleView;
  EditText inputView;
  TextView rightHintView;

  /**
   * 自定义属性
   */
  private String leftTitle = "left title";
  /**
   * Colour defaults are read from resources while the instance fields initialise, before the
   * constructor body calls init. They stay unless an XML attribute overrides them.
   */
  private int leftTitleColor = getResources().getColor(2131296328);
  /**
   * COMPLEX_UNIT_SP converts 16sp to pixels for the current density. applyStyles passes this
   * value to setTextSize as pixels.
   */
  private int leftTitleSize =
      (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
  private String rightHint = "right hint";
  private int rightHintColor = getResources().getColor(2131296331);
  private int rightHintSize =
      (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
  /**
   * Colour given to both the hint and the input while the trimmed input is non-empty.
   */
  private int filledTextColor = getResources().getColor(2131296328);
  /**
   * When false, the input is GONE and hint taps no longer move focus to it.
   */
  private boolean inputVisible = true;
  /**
   * Chooses between a number and a plain-text input type in applyStyles.
   */
  private boolean numericInput = false;

  /**
   * Kept so that setAllText(int, int) can resolve string resources after construction.
   */
  private Context context;
  /**
   * Optional; while it is null, hint taps only focus the input.
   */
  private OnHintClickListener hintClickListener;

  public CAEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public CAEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  /**
   * 创建焦点视图的获取监听
   *
   * @param editText 绑定的输入框
   */
  private OnClickListener createFocusClickListener(final EditText editText) {
    return new OnClickListener() {
      @Override public void onClick(View v) {
        setEditTextFocusable(editText);
      }
    };
  }

  /**
   * 应用自定义样式
   */
  private void applyStyles() {
    leftTitleView.setText(leftTitle);
    leftTitleView.setTextColor(leftTitleColor);
    // The sizes are already stored as pixels, so the PX unit keeps them from being scaled a second
    // time.
    leftTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTitleSize);
    rightHintView.setText(rightHint);
    rightHintView.setTextColor(rightHintColor);
    rightHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightHintSize);
    inputView.setVisibility(inputVisible ? VISIBLE : GONE);
    inputView.setInputType(numericInput ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
  }

  private void init(Context context, AttributeSet attrs) {
    // Attributes are read before inflation and styling so that applyStyles sees any overridden
    // values.
    readAttributes(context, attrs);
    View view = LayoutInflater.from(context).inflate(R.layout.widget_ca_edittext, this);
    // Fills leftTitleView, inputView and rightHintView; applyStyles and bindListeners would hit
    // null fields if they ran before this.
    ButterKnife.inject(this, view);
    applyStyles();
    bindListeners();
  }

  /**
   * 绑定点击与文字变化监听
   */
  private void bindListeners() {
    // Clicking the input re-runs the focus routine, which also moves the cursor to the end and
    // reopens the keyboard.
    inputView.setOnClickListener(createFocusClickListener(inputView));
    inputView.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        // Uses getText(), which trims, so whitespace-only input counts as empty: "  " takes the
        // else branch and both views get the resource colour.
        if (getText().length() > 0) {
          rightHintView.setTextColor(filledTextColor);
          inputView.setTextColor(filledTextColor);
        } else {
          // Re-shows the hint whenever the field becomes empty, overriding any earlier
          // setRightHintVisible call; the non-empty branch leaves visibility as it is.
          rightHintView.setVisibility(VISIBLE);
          rightHintView.setTextColor(getResources().getColor(2131296331));
          inputView.setTextColor(getResources().getColor(2131296331));
        }
      }
    });
    rightHintView.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        // Focus moves only when the input is visible, but the caller's listener is notified either
        // way.
        if (inputVisible) setEditTextFocusable(inputView);
        if (hintClickListener != null) hintClickListener.onHintClick();
      }
    });
  }

  /**
   * 获取自定义属性
   *
   * @param context 上下文
   * @param attrs 属性集
   */
  private void readAttributes(Context context, AttributeSet attrs) {
    this.context = context;
    // getIndex yields positions within this styleable, and the switch matches positions 0 to 8.
    // Only attributes present in the XML are iterated, so absent ones keep their field defaults.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CAEditTextStyle);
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
          // getDimension returns pixels, matching the PX unit used in applyStyles; the fallback is
          // 16 in PX units.
          leftTitleSize = (int) ta.getDimension(attr,
              TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
          break;
        case 3:
          rightHint = ta.getString(attr);
          break;
        case 4:
          rightHintColor = ta.getColor(attr, 2131296331);
          break;
        case 5:
          rightHintSize = (int) ta.getDimension(attr,
              TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
          break;
        case 6:
          filledTextColor = ta.getColor(attr, 2131296328);
          break;
        case 7:
          inputVisible = ta.getBoolean(attr, true);
          break;
		case 8:
		  numericInput = ta.getBoolean(attr, true);
		  break;
      }
    }
    // Recycling hands the TypedArray back to the system, so ta must not be read after this.
    ta.recycle();
  }

  /**
   * 设置输入框可获取焦点
   *
   * @param editText 输入框
   */
  private void setEditTextFocusable(final EditText editText) {
    //将光标移到输入框文字末尾
    editText.setSelection(editText.getText().length());
    // The focusable flags are set before requestFocus, because a view that cannot take focus
    // ignores the request.
    editText.setFocusable(true);
    editText.setFocusableInTouchMode(true);
    editText.requestFocus();

    InputMethodManager imm = (InputMethodManager) editText.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    // A flags value of 0 asks for the keyboard without extra options.
    imm.showSoftInput(editText, 0);
  }

  /**
   * 返回左侧标题
   *
   * @return 左侧标题
   */
  public String getLeftTitle() {
    return leftTitle;
  }

  /**
   * 返回右侧提示文字TextView
   *
   * @return 右侧提示文字TextView
   */
  public TextView getRightHintTextView() {
    return rightHintView;
  }

  /**
   * 返回输入框内容
   *
   * @return 输入框内容
   */
  public String getText() {
    // Trimmed, so callers and the text watcher treat leading and trailing spaces as absent.
    return inputView.getText().toString().trim();
  }

  /**
   * 用ID（res.strings）设置所有文字
   *
   * @param leftTitleId 左侧文字ResId
   * @param rightHintId 右侧提示文字ResId
   */
  public void setAllText(final int leftTitleId, final int rightHintId) {
    // Resolves both ids through the stored context and then delegates, so the fields and the views
    // stay in step.
    setAllText(context.getString(leftTitleId), context.getString(rightHintId));
  }

  /**
   * 设置所有文字
   *
   * @param leftTitle 左侧文字
   * @param rightHint 右侧提示文字
   */
  public void setAllText(final String leftTitle, final String rightHint) {
    // Updates the fields as well as the views, so getLeftTitle keeps matching what is displayed.
    this.leftTitle = leftTitle;
    this.rightHint = rightHint;
    leftTitleView.setText(leftTitle);
    rightHintView.setText(rightHint);
  }

  /**
   * 设置无效
   */
  public void setDisabled() {
    // Only blocks hint clicks and recolours the hint. The input stays editable and keeps its own
    // click listener, and a later text change recolours the hint again.
    rightHintView.setClickable(false);
    rightHintView.setTextColor(getResources().getColor(2131296331));
  }

  public void setHintTextAndColor(final String rightHint, final int rightHintColor) {
    this.rightHint = rightHint;
    // The colour is stored too, but the text watcher later replaces the hint colour with its own
    // choice.
    this.rightHintColor = rightHintColor;
    rightHintView.setText(rightHint);
    rightHintView.setTextColor(rightHintColor);
  }

  public void setOnHintClickListener(final OnHintClickListener hintClickListener) {
    this.hintClickListener = hintClickListener;
  }

  /**
   * 设置右侧提示文字可见性
   *
   * @param visibility GONE，可见，不可见
   */
  public void setRightHintVisible(final int visibility) {
    // Takes a View visibility constant; any edit that empties the input makes the hint VISIBLE
    // again.
    rightHintView.setVisibility(visibility);
  }

  /**
   * 设置输入框内容
   *
   * @param text 文字ResId
   */
  public void setText(final int text) {
    // Resource-id overload; as with the String overload, setting text runs the text watcher, so
    // the colours update too.
    inputView.setText(text);
  }

  /**
   * 文字字符串
   *
   * @param text 文字字符串
   */
  public void setText(final String text) {
    inputView.setText(text);
  }

  /**
   * 右侧提示文字监听接口
   */
  public interface OnHintClickListener {
    void onHintClick();
  }
}
