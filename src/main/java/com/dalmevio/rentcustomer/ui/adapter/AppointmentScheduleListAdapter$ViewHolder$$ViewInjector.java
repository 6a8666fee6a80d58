/*
 * Binds the ten view fields of the appointment row's ViewHolder to their views by resource id, and
 * clears them again. ButterKnife calls inject with a finder and a source (here the inflated row
 * view), and each lookup is cast to the field's widget type. reset nulls the same ten fields so
 * the holder no longer refers to the views. The quoted text is the field description the finder
 * reports when a required view is missing.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class AppointmentScheduleListAdapter$ViewHolder$$ViewInjector {
    /**
     * Looks up each view under the source by id and casts it; the ids must exist in the row
     * layout, or findRequiredView fails for that field.
     */
    public static void inject(ButterKnife.Finder finder, final AppointmentScheduleListAdapter.ViewHolder target, Object source) {
        target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.tvDay = (TextView) finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
        target.dayRemain = (TextView) finder.findRequiredView(source, R.id.tv_date_remain, "field 'mDayRemain'");
        target.tvAgent = (TextView) finder.findRequiredView(source, R.id.tv_agent, "field 'mTvAgent'");
        target.lookStatus = (TextView) finder.findRequiredView(source, R.id.tv_look_status, "field 'mLookStatus'");
        target.houseContainer = (LinearLayout) finder.findRequiredView(source, R.id.house_container, "field 'mHouseContainer'");
        target.tvPhone = (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.llAgent = (LinearLayout) finder.findRequiredView(source, R.id.ll_agent, "field 'll_agent'");
        target.llItem = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.tvLookMore = (TextView) finder.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore'");
    }

    /**
     * Sets every field inject filled back to null, in the same order.
     */
    public static void reset(AppointmentScheduleListAdapter.ViewHolder target) {
        target.tvDate = null;
        target.tvDay = null;
        target.dayRemain = null;
        target.tvAgent = null;
        target.lookStatus = null;
        target.houseContainer = null;
        target.tvPhone = null;
        target.llAgent = null;
        target.llItem = null;
        target.tvLookMore = null;
    }
}
