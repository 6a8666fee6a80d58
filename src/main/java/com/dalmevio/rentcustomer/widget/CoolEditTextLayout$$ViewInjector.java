/*
 * Binds the widget's child views once its layout has been inflated. inject looks up five required
 * views by id inside source, casts each to TextView or EditText, and stores it in the matching
 * package-private field of target. The quoted field names appear in the error ButterKnife raises
 * when an id is missing. reset sets the same five fields back to null.
 */
package com.dalmevio.rentcustomer.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class CoolEditTextLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.widget.CoolEditTextLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.leftTitleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_input_first, "field 'etInputFirst'");
    target.firstInputView = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_text_first, "field 'tvTextFirst'");
    target.firstTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_input_second, "field 'etInputSecond'");
    target.secondInputView = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_text_second, "field 'tvTextSecond'");
    target.secondTextView = (TextView) view;
  }

  public static void reset(com.dalmevio.rentcustomer.widget.CoolEditTextLayout target) {
    target.leftTitleView = null;
    target.firstInputView = null;
    target.firstTextView = null;
    target.secondInputView = null;
    target.secondTextView = null;
  }
}
