// Stand-in for the solok datetime wheel's WheelAdapter (no registry serves it), written from the
// app's calls: the items a WheelView shows.
package com.solok.datetime;

public interface WheelAdapter {
    int getItemsCount();

    String getItem(int index);
}
