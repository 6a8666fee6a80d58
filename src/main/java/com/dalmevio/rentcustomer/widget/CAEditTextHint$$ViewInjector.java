/*
 * Connects a CAEditTextHint's title, input and root-layout fields to the views with matching ids
 * in a source, and reset nulls them. Each lookup is required, so a layout that lacks one of the
 * ids makes inject fail with an error naming the field.
 */
package com.dalmevio.rentcustomer.widget;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class CAEditTextHint$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.widget.CAEditTextHint target, Object source) {
        target.leftTitleView = (TextView) finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
        target.hintView = (EditText) finder.findRequiredView(source, R.id.et_right_hint, "field 'etRightHint'");
        target.rootView = (LinearLayout) finder.findRequiredView(source, R.id.ll_rootView, "field 'llRootView'");
    }

    public static void reset(com.dalmevio.rentcustomer.widget.CAEditTextHint target) {
        target.leftTitleView = null;
        target.hintView = null;
        target.rootView = null;
    }
}
