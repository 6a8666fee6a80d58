package com.dalmevio.rentcustomer.widget.calendarcard;

import java.util.Calendar;

/**
 * One day cell of a calendar card.
 */
public class CardGridItem {

    private final Calendar date;

    public CardGridItem(Calendar date) {
        this.date = date;
    }

    /**
     * The cell's day, at midnight.
     */
    public Calendar getDate() {
        return date;
    }
}
