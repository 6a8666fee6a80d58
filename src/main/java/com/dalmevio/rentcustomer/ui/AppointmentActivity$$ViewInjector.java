/*
 * Binds four views of an AppointmentActivity and clears them again: inject looks each required id
 * up in the source through the ButterKnife finder and casts it to the target field's widget type,
 * and reset sets the same four fields back to null.
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.views.filter.HorizontalPickerView;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;
import com.dalmevio.rentcustomer.widget.calendarcard.CalendarCardPager;

public class AppointmentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AppointmentActivity target, Object source) {
    View view;
    // The quoted text names the field in the failure findRequiredView raises when the id is
    // absent, and each cast assumes the layout declares that widget type.
    view = finder.findRequiredView(source, R.id.calendarCard1, "field 'mCalendarCard'");
    target.calendarCard = (CalendarCardPager) view;
    view = finder.findRequiredView(source, R.id.pick_view, "field 'mPickView'");
    target.timePicker = (HorizontalPickerView) view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = (ChowTitleBar) view;
    view = finder.findRequiredView(source, R.id.appointment_btn, "field 'mAppointmentBtn'");
    target.appointmentButton = (ProgressBarButton) view;
  }

  public static void reset(AppointmentActivity target) {
    target.calendarCard = null;
    target.timePicker = null;
    target.titleBar = null;
    target.appointmentButton = null;
  }
}
