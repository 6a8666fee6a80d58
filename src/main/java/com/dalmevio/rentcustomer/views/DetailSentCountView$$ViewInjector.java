/*
 * Binds DetailSentCountView's single count field to the required view tpf_send_count, and sets it
 * back to null in reset.
 */
package com.dalmevio.rentcustomer.views;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.FocusInfoTextView;

public class DetailSentCountView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DetailSentCountView target, Object source) {
        target.mTvSendCount = (FocusInfoTextView) finder.findRequiredView(source, R.id.tpf_send_count, "field 'mTvSendCount'");
    }

    public static void reset(DetailSentCountView target) {
        target.mTvSendCount = null;
    }
}
