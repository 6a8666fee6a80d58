/*
 * Fills the five view fields of the list header holder from the inflated header layout and nulls
 * them all on reset, so the holder lets go of its view references.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class RentHouseMainAdapter$ViewHeaderHolder$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final RentHouseMainAdapter.ViewHeaderHolder target, Object source) {
        target.etSearch = (TextView) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.llSearch = (LinearLayout) finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
        // The horizontal RecyclerView found here gets a new layout manager and adapter each time
        // the header row is bound.
        target.recyclerHorizontalView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerHorizontalView,
                "field 'mRecyclerHorizontalView'");
        target.serviceNumber = (TextView) finder.findRequiredView(source, R.id.service_number, "field 'mServiceNumber'");
        target.entrustButton = (TextView) finder.findRequiredView(source, R.id.entrust_button, "field 'mEntrustButton'");
    }

    /**
     * reset undoes inject field by field, so a field added to inject needs a matching null here.
     */
    public static void reset(RentHouseMainAdapter.ViewHeaderHolder target) {
        target.etSearch = null;
        target.llSearch = null;
        target.recyclerHorizontalView = null;
        target.serviceNumber = null;
        target.entrustButton = null;
    }

}
