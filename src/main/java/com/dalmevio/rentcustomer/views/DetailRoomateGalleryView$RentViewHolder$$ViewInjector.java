/*
 * Binds the eleven view fields of one roommate card holder to views found by id in the card
 * layout, and resets them to null. The RentViewHolder constructor triggers inject through
 * ButterKnife, so every field is set before getRentHouseItemView writes text, visibility or a
 * click listener to it.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailRoomateGalleryView$RentViewHolder$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a card layout lacking any of these ids makes the whole
     * bind throw instead of leaving one field null. Each cast must match the widget type in the
     * layout; for example tvRoomateLookRoom is cast to Button, and any other widget type there
     * throws ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final DetailRoomateGalleryView.RentViewHolder target, Object source) {
        target.tvRoomName = (TextView) finder.findRequiredView(source, R.id.tv_room_name, "field 'tvRoomName'");
        target.roomateTitle = (LinearLayout) finder.findRequiredView(source, R.id.roomate_title, "field 'roomateTitle'");
        target.tvRoomateNameHoroscope = (TextView) finder.findRequiredView(source, R.id.tv_roomate_name_horoscope, "field 'tvRoomateNameHoroscope'");
        target.tvRoomateWork = (TextView) finder.findRequiredView(source, R.id.tv_roomate_work, "field 'tvRoomateWork'");
        target.tvRoomateTime = (TextView) finder.findRequiredView(source, R.id.tv_roomate_time, "field 'tvRoomateTime'");
        target.roomateHasRented = (LinearLayout) finder.findRequiredView(source, R.id.roomate_has_rented, "field 'roomateHasRented'");
        target.tvRoomateAeraDirection = (TextView) finder.findRequiredView(source, R.id.tv_roomate_aera_direction, "field 'tvRoomateAeraDirection'");
        target.tvRoomatePrivce = (TextView) finder.findRequiredView(source, R.id.tv_roomate_privce, "field 'tvRoomatePrivce'");
        target.tvRoomateLookRoom = (Button) finder.findRequiredView(source, R.id.tv_roomate_look_room, "field 'tvRoomateLookRoom'");
        target.roomateHavingRent = (LinearLayout) finder.findRequiredView(source, R.id.roomate_having_rent, "field 'roomateHavingRent'");
        target.roomateContent = (RelativeLayout) finder.findRequiredView(source, R.id.roomate_content, "field 'roomateContent'");
    }

    /**
     * Clears the same eleven references. The views themselves are not changed, so the holder just
     * stops pointing at them.
     */
    public static void reset(DetailRoomateGalleryView.RentViewHolder target) {
        target.tvRoomName = null;
        target.roomateTitle = null;
        target.tvRoomateNameHoroscope = null;
        target.tvRoomateWork = null;
        target.tvRoomateTime = null;
        target.roomateHasRented = null;
        target.tvRoomateAeraDirection = null;
        target.tvRoomatePrivce = null;
        target.tvRoomateLookRoom = null;
        target.roomateHavingRent = null;
        target.roomateContent = null;
    }
}
