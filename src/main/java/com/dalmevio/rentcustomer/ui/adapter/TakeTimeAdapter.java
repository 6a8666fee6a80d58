package com.dalmevio.rentcustomer.ui.adapter;

import com.solok.datetime.WheelAdapter;

import java.util.List;

/**
 * Wheel items for the do-not-disturb time picker: one text per hour, as given.
 */
public class TakeTimeAdapter implements WheelAdapter {
    private final List<String> items;

    public TakeTimeAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return items.get(index);
    }
}
