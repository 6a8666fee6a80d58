/*
 * Stores the radio group found under R.id.radio_group in source into
 * DetailRadioButtonView.radioGroup, and reset sets that field back to null.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailRadioButtonView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.DetailRadioButtonView target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the cast
    // below is never given null.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.radioGroup = (RadioGroup) view;
  }

  public static void reset(com.dalmevio.rentcustomer.views.DetailRadioButtonView target) {
    target.radioGroup = null;
  }
}
