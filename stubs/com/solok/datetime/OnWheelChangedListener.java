// Stand-in for the solok datetime wheel's OnWheelChangedListener, written from the app's calls:
// told the old and new index each time the wheel's current item changes.
package com.solok.datetime;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
