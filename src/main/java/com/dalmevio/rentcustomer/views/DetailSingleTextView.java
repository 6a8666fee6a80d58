/*
 * Adds a single underlined, clickable line of text to a detail page and passes its clicks to the
 * TextContextViewClickListener given to the constructor. The data passed to fillView only decides
 * whether the line is added; the text shown comes from the layout.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailSingleTextView extends DetailViewInteface<String> {
    TextView mTvNoteTips;

    public DetailSingleTextView(Activity activity, TextContextViewClickListener mListener) {
        super(activity);
        this.listener = mListener;
    }
    @Override
    protected void fillContent(String backData, LinearLayout parent) {
        View detailSingleTextView = inflater.inflate(R.layout.detail_single_text_view, null);
        ButterKnife.inject(this, detailSingleTextView);

        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be switched back on afterwards. Swapping these two lines would leave it off.
        mTvNoteTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvNoteTips.getPaint().setAntiAlias(true);

        mTvNoteTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be non-null by the time the text is clicked.
                listener.TextContextViewClick();
            }
        });
        parent.addView(detailSingleTextView);
    }

    private TextContextViewClickListener listener;

    public interface TextContextViewClickListener {
        void TextContextViewClick();
    }
}
