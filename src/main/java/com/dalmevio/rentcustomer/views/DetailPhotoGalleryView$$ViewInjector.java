/*
 * Binds the four views of the gallery layout to DetailPhotoGalleryView's package-private fields.
 * inject looks each one up by id in source and casts it, and fails when an id is absent. reset
 * sets the same fields back to null.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailPhotoGalleryView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailPhotoGalleryView target, Object source) {
    target.tvTitleTemp = (TextView) finder.findRequiredView(source, R.id.tv_title_temp, "field 'tvTitleTemp'");
    target.tvTitleMore = (TextView) finder.findRequiredView(source, R.id.tv_title_more, "field 'tvTitleMore'");
    target.llPhotoContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_photo_container, "field 'llPhotoContainer'");
    target.hsGrallery = (HorizontalScrollView) finder.findRequiredView(source, R.id.hs_grallery, "field 'hsGrallery'");
  }

  /**
   * Must clear every field that inject sets, so a field added to inject needs a matching line
   * here.
   */
  public static void reset(DetailPhotoGalleryView target) {
    target.tvTitleTemp = null;
    target.tvTitleMore = null;
    target.llPhotoContainer = null;
    target.hsGrallery = null;
  }
}
