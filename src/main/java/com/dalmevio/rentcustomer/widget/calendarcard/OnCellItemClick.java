package com.dalmevio.rentcustomer.widget.calendarcard;

import android.view.View;

/**
 * Told which day of a calendar card was tapped.
 */
public interface OnCellItemClick {
    void onCellClick(View v, CardGridItem item);
}
