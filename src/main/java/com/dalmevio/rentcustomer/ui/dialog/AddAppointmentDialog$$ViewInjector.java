/*
 * Wires the appointment dialog's two navigation buttons to its goToSchedule and goToHouseList
 * methods. ButterKnife runs this class when the dialog calls ButterKnife.inject on its inflated
 * view, and reset has nothing to clear because no fields are bound.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class AddAppointmentDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddAppointmentDialog target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if this id is absent, so both ids must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.goto_schedule, "method 'goToSchedule'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.goToSchedule();
        }
      });
    view = finder.findRequiredView(source, R.id.goto_house_list, "method 'goToHouseList'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.goToHouseList();
        }
      });
  }

  public static void reset(AddAppointmentDialog target) {
  }
}
