/*
 * Binds five views of the photo layout to DetailPhotoView's fields: the image pager, the
 * empty-data text, the photo frame, the circle indicator and the page number text. inject finds
 * each by id in source and fails when one is missing, and reset sets them back to null.
 */
package com.dalmevio.rentcustomer.views;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.viewpagerindicator.CirclePageIndicator;

public class DetailPhotoView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailPhotoView target, Object source) {
    target.imagesPager = (ViewPager) finder.findRequiredView(source, R.id.images_pager, "field 'mImagesPager'");
    target.noDate = (TextView) finder.findRequiredView(source, R.id.nodate, "field 'mNodate'");
    target.photoArrayLayout = (FrameLayout) finder.findRequiredView(source, R.id.fl_photo_array, "field 'mFlPhotoArray'");
    target.imagesIndicator = (CirclePageIndicator) finder.findRequiredView(source, R.id.images_indicator, "field 'mImagesIndicator'");
    target.indexText = (TextView) finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
  }

  public static void reset(DetailPhotoView target) {
    target.imagesPager = null;
    target.noDate = null;
    target.photoArrayLayout = null;
    target.imagesIndicator = null;
    target.indexText = null;
  }
}
