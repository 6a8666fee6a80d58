/*
 * Title bar with left and right text views, a title and an optional description line, configured
 * from XML. The constructor reads the attributes first and then inflates and binds the layout,
 * because setupViews branches on the values it read. Clicks arrive through the injector's
 * listeners and reach onClickLeft or onClickRight, which finish a parent activity or call an
 * OnClickTitleBar listener. onMeasure records the measured height, which hideTitleBar uses to
 * slide the bar upward.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.nineoldandroids.animation.ObjectAnimator;

public class ChowTitleBar extends RelativeLayout {

  TextView leftView;
  TextView titleView;
  TextView rightView;
  TextView titleDescriptionView;
  private String leftText = "";
  private String rightText = "";
  private Drawable rightIcon;
  private Drawable leftIcon;
  private String title = "";
  private String titleDescription = "";
  private int animationDuration = 1000;
  private Context context;
  private int titleHeight;
  private BaseActivity parentActivity;
  private OnClickTitleBar listener;
  /**
   * Value 1 shows the left view as an icon and 2 as text; any other value skips both branches in
   * setupViews.
   */
  private int style;
  /**
   * Used only in icon style when there is no left icon: 1 and 2 choose a background resource, and
   * other values set none.
   */
  private int leftBackType;

  public ChowTitleBar(Context context) {
    this(context, null);
  }

  public ChowTitleBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChowTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    setAttrs(attrs);
    setupViews();
  }

  private void setupViews() {
    View view = LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this);
    ButterKnife.inject(this, view);
    switch (style) {
      case 1:
        if (null != leftIcon) leftView.setBackgroundDrawable(leftIcon);
        else {
          if (leftBackType == 1) leftView.setBackgroundResource(R.drawable.selector_back_red);
          else if (leftBackType == 2) leftView.setBackgroundResource(R.drawable.icon_title_close);
        }
        break;
      case 2:
        leftView.setText(leftText);
        if (!TextUtils.isEmpty(rightText)) rightView.setText(rightText);
        break;
    }
    setTitle(title);
    // The description view changes visibility only when there is text; otherwise it keeps whatever
    // visibility the layout gives it.
    if (!TextUtils.isEmpty(titleDescription)) {
      titleDescriptionView.setVisibility(VISIBLE);
      titleDescriptionView.setText(titleDescription);
    }
    // A right icon takes precedence over right text in every style; without an icon, the right
    // text is applied as read.
    if (null != rightIcon) rightView.setBackgroundDrawable(rightIcon);
    else rightView.setText(rightText);
    setBackgroundColor(getResources().getColor(2131296437));
  }

  private void setAttrs(final AttributeSet attrs) {
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChowTitleBar);
    // getString and getDrawable return null for absent attributes, replacing the empty-string
    // defaults; the TextUtils.isEmpty checks in setupViews allow for that.
    leftText = ta.getString(0);
    rightText = ta.getString(1);
    rightIcon = ta.getDrawable(2);
    leftIcon = ta.getDrawable(3);
    title = ta.getString(4);
    titleDescription = ta.getString(5);
    // Positions 0 to 5, 7 and 8 are read, with style and leftBackType defaulting to 1; position 6
    // is not read here.
    style = ta.getInt(7, 1);
    leftBackType = ta.getInt(8, 1);
    ta.recycle();
  }

  public int getTitleHeight() {
    return titleHeight;
  }

  public void hideTitleBar() {
    // titleHeight stays 0 until the first measure pass, so a call made before layout does nothing.
    if (titleHeight > 0) {
      // Animates from 0 to minus the height: a 48px bar ends at translationY -48, just above its
      // own top, over animationDuration milliseconds.
      ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0, -titleHeight);
      animator.setDuration(animationDuration);
      animator.start();
    }
  }

  public void onClickLeft() {
    // A set parent activity takes priority; while it is present, the listener's onClickLeft is
    // never called.
    if (null != parentActivity) parentActivity.finish();
    else if (null != listener) listener.onClickLeft();
  }

  public void onClickRight() {
    if (null != listener) listener.onClickRight();
  }

  @Override protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Updated on every measure, so hideTitleBar uses the most recent height.
    titleHeight = getMeasuredHeight();
  }

  public void setListener(final OnClickTitleBar listener) {
    this.listener = listener;
  }

  public void setParentActivity(final BaseActivity parentActivity) {
    this.parentActivity = parentActivity;
  }

  public void setRightIcon(final int resId) {
    rightIcon = getResources().getDrawable(resId);
    // Stores the drawable and shows it as the background; any right text stays set.
    rightView.setBackgroundDrawable(rightIcon);
  }

  public void setRightText(final int resId) {
    rightView.setText(resId);
  }

  public void setRightText(final String rightText) {
    rightView.setText(rightText);
  }

  public void setRightTextColor(int color) {
    rightView.setTextColor(color);
  }

  public void setRightVisable(int visible) {
    rightView.setVisibility(visible);
  }

  public void setTitle(final String title) {
    titleView.setText(title);
  }

  public void setTitleDescriptionText(final String titleDescriptionText) {
    titleDescriptionView.setText(titleDescriptionText);
  }

  public interface OnClickTitleBar {
    void onClickLeft();

    void onClickRight();
  }
}
