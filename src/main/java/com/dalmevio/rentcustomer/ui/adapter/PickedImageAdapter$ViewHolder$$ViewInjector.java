/*
 * Binds the square photo view and delete button of a picked-image cell, and reset nulls both; a
 * missing id makes the finder fail with the quoted field label.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.SquareImageView;

public class PickedImageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PickedImageAdapter.ViewHolder target, Object source) {
    target.photoView = (SquareImageView) finder.findRequiredView(source, R.id.qiv_photo, "field 'mQivPhoto'");
    target.deleteButton = (ImageView) finder.findRequiredView(source, R.id.ib_delete, "field 'mIbDelete'");
  }

  public static void reset(PickedImageAdapter.ViewHolder target) {
    target.photoView = null;
    target.deleteButton = null;
  }
}
