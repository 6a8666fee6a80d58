package com.dalmevio.rentcustomer.widget.swipemenulistview;

/**
 * Fills the menu of one row with its items. Called once for every row view the list builds.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
