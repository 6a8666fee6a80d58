/*
 * Binds DetailSingleTextView's mTvNoteTips field to the required view tv_note_tips, and clears it
 * in reset.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailSingleTextView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DetailSingleTextView target, Object source) {
        target.mTvNoteTips = (TextView) finder.findRequiredView(source, R.id.tv_note_tips, "field 'mTvNoteTips'");
    }

    public static void reset(DetailSingleTextView target) {
        target.mTvNoteTips = null;
    }
}
