/*
 * Assigns a CAGridView's gridView field from the required view with the grid id in a source,
 * failing if it is absent; reset clears the field.
 */
package com.dalmevio.rentcustomer.widget;

import android.widget.GridView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class CAGridView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.widget.CAGridView target, Object source) {
        target.gridView = (GridView) finder.findRequiredView(source, R.id.gv_gridview, "field 'gvGridview'");
    }

    public static void reset(com.dalmevio.rentcustomer.widget.CAGridView target) {
        target.gridView = null;
    }
}
