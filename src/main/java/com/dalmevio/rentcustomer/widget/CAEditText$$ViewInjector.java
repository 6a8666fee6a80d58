/*
 * Attaches a CAEditText's three child view fields to the views with matching ids in a source, and
 * reset clears them again. inject must run after the layout holding those ids has been inflated.
 */
package com.dalmevio.rentcustomer.widget;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class CAEditText$$ViewInjector {
    /**
     * Each lookup is required: if an id is missing, the finder fails and names the quoted field in
     * its error.
     */
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.widget.CAEditText target, Object source) {
        target.leftTitleView = (TextView) finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
        target.inputView = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
        target.rightHintView = (TextView) finder.findRequiredView(source, R.id.tv_right_hint, "field 'tvRightHint'");
    }

    public static void reset(com.dalmevio.rentcustomer.widget.CAEditText target) {
        target.leftTitleView = null;
        target.inputView = null;
        target.rightHintView = null;
    }
}
