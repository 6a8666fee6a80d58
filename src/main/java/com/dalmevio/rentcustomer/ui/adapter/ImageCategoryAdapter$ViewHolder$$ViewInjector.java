/*
 * Fills an ImageCategoryAdapter.ViewHolder from a category row: inject looks up the cover image,
 * category name, image count and selection mark by id, failing if one is missing, and reset sets
 * all four fields to null.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class ImageCategoryAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ImageCategoryAdapter.ViewHolder target, Object source) {
    View view;
    // The quoted text only describes the view in the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.iv_first_image, "field 'mIvFirstImage'");
    target.firstImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'mTvCategoryName'");
    target.categoryName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_image_count, "field 'mTvImageCount'");
    target.imageCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_is_select, "field 'mIvIsSelect'");
    target.selectIcon = (ImageView) view;
  }

  public static void reset(ImageCategoryAdapter.ViewHolder target) {
    target.firstImage = null;
    target.categoryName = null;
    target.imageCount = null;
    target.selectIcon = null;
  }
}
