/*
 * Binds the three view fields of DetailRoomateGalleryView to views found by id in a source, and
 * sets them back to null in reset. inject has to run on the inflated section layout before the
 * gallery code adds cards to llPhotoContainer.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailRoomateGalleryView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DetailRoomateGalleryView target, Object source) {
        // findRequiredView throws when an id is absent, so the section layout must contain all
        // three; the quoted text only names the field in that error.
        target.tvTitleRoomate = (TextView) finder.findRequiredView(source, R.id.tv_title_roomate, "field 'tvTitleRoomate'");
        target.llPhotoContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_photo_container, "field 'llPhotoContainer'");
        target.hsGralleryRoomate = (HorizontalScrollView) finder.findRequiredView(source, R.id.hs_grallery_roomate, "field 'hsGralleryRoomate'");
    }

    public static void reset(DetailRoomateGalleryView target) {
        target.tvTitleRoomate = null;
        target.llPhotoContainer = null;
        target.hsGralleryRoomate = null;
    }
}
