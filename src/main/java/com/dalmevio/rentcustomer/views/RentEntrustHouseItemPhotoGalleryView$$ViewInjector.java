/*
 * Binds four fields of RentEntrustHouseItemPhotoGalleryView from a source through a ButterKnife
 * finder: the title, the photo count, the photo container and the horizontal scroll. reset sets
 * all four back to null. Each lookup uses findRequiredView, which fails with the given field text
 * in its message when the id is missing from the source.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class RentEntrustHouseItemPhotoGalleryView$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.RentEntrustHouseItemPhotoGalleryView target, Object source) {
		target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
		target.photoNumberView = (TextView) finder.findRequiredView(source, R.id.tv_photo_number, "field 'mTvPhotoNumber'");
		target.photoContainer = (LinearLayout) finder.findRequiredView(source, R.id.rent_entrust_ll_photo_container,
				"field 'mLlPhotoContainer'");
		target.galleryScroll = (HorizontalScrollView) finder.findRequiredView(source, R.id.rent_entrust_hs_grallery, "field 'mHsGrallery'");
	}

	public static void reset(com.dalmevio.rentcustomer.views.RentEntrustHouseItemPhotoGalleryView target) {
		target.titleView = null;
		target.photoNumberView = null;
		target.photoContainer = null;
		target.galleryScroll = null;
	}
}
