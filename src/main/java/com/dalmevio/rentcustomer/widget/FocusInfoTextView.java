/*
 * A three-part label: left text, an emphasized count, and right text. The layout is inflated into
 * this LinearLayout and filled from styled attributes. Attributes are read once in the constructor
 * and applied in initViews. Afterwards only the count can change, through setText.
 */
package com.dalmevio.rentcustomer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class FocusInfoTextView extends LinearLayout {

    private Context context;
    TextView tvLeft;
    TextView tvCount;
    TextView tvRight;

    private String leftText;
    private String countText;
    private String rightText;
    private int countColor;
    private float countTextSize;


    public FocusInfoTextView(Context context) {
        // Delegates with null attrs, so the styled array yields no values: the texts stay null and
        // the count uses the default color and size.
        this(context, null);
    }


    public FocusInfoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context field must be set before setAttributes, which resolves attributes and
        // resources through it.
        this.context = context;
        setAttributes(attrs);
        initViews();
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FocusInfoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setAttributes(attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.merge_layout_prominent_figures, this);
        // Binding must follow inflation because the finder looks up the ids inside this view.
        ButterKnife.inject(this);

        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        tvCount.setGravity(Gravity.BOTTOM);
        tvCount.setText(countText);
        tvCount.setTextColor(countColor);
        // The size is applied in pixels because getDimension has already converted it.
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);
        ButterKnife.inject(this);
    }

    private void setAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FocusInfoTextView);
        try {
            // The attribute indices map as follows: 1 is left text, 0 is right text, 2 is count
            // text, 4 is count color and 5 is count size. Index 3 is not read.
            leftText = ta.getString(1);
            rightText = ta.getString(0);
            countText = ta.getString(2);
            countColor = ta.getColor(4, context.getResources().getColor(2131296347));
            // The default of 24 sp is converted to pixels with the display's scaling. At a scaled
            // density of 2.0 it gives 48 px.
            countTextSize = ta.getDimension(5, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                    context.getResources().getDisplayMetrics()));
        } finally {
            ta.recycle();
        }
    }

    public void setText(String text) {
        tvCount.setText(text);
    }
}
