/*
 * Binds ten views of the detail_photogallerview layout to DetailPhotoGalleryView2's fields: both
 * title bars, the photo strip and the community description block. inject finds each id in source,
 * casts it and fails when an id is missing, and reset nulls the same fields. fillContent calls
 * inject on each fresh inflation, so the fields refer to the most recently inflated layout.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailPhotoGalleryView2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailPhotoGalleryView2 target, Object source) {
    target.tvBigTitle = (TextView) finder.findRequiredView(source, R.id.tv_big_title, "field 'tvBigTitle'");
    target.llBigTitle = (LinearLayout) finder.findRequiredView(source, R.id.ll_big_title, "field 'llBigTitle'");
    target.tvTitleTemp = (TextView) finder.findRequiredView(source, R.id.tv_title_temp, "field 'tvTitleTemp'");
    target.tvTitleMore = (TextView) finder.findRequiredView(source, R.id.tv_title_more, "field 'tvTitleMore'");
    target.llSmallTitle = (RelativeLayout) finder.findRequiredView(source, R.id.ll_small_title, "field 'llSmallTitle'");
    // The quoted text is only the label used in the missing-view error, which is why it reads
    // 'mLlPhotoContainer' while the value goes to photoContainer; the same holds for the
    // description text and block below.
    target.photoContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_photo_container, "field 'mLlPhotoContainer'");
    target.hsGrallery = (HorizontalScrollView) finder.findRequiredView(source, R.id.hs_grallery, "field 'hsGrallery'");
    target.houseDescriptionInfo = (TextView) finder.findRequiredView(source, R.id.detail_house_description_info, "field 'detailHouseDescriptionInfo'");
    target.lookMoreVillageInfo = (TextView) finder.findRequiredView(source, R.id.look_more_village_info, "field 'lookMoreVillageInfo'");
    target.houseVillageDescription = (RelativeLayout) finder.findRequiredView(source, R.id.detail_house_village_description, "field 'detailHouseVillageDescription'");
  }

  public static void reset(DetailPhotoGalleryView2 target) {
    target.tvBigTitle = null;
    target.llBigTitle = null;
    target.tvTitleTemp = null;
    target.tvTitleMore = null;
    target.llSmallTitle = null;
    target.photoContainer = null;
    target.hsGrallery = null;
    target.houseDescriptionInfo = null;
    target.lookMoreVillageInfo = null;
    target.houseVillageDescription = null;
  }
}
