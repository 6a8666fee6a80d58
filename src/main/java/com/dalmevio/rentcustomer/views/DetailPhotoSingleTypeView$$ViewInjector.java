package com.dalmevio.rentcustomer.views;

import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailPhotoSingleTypeView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailPhotoSingleTypeView target, Object source) {
    // Throws if radio_group is missing from the layout; fillContent injects before it touches
    // radioGroup.
    target.radioGroup = (RadioGroup) finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
  }

  public static void reset(DetailPhotoSingleTypeView target) {
    target.radioGroup = null;
  }
}
