/*
 * A text view that passes its width measure spec for both dimensions, so its height is measured
 * under the same constraint as its width.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquareTextView extends TextView {
    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the final measured size, replacing the dimensions set on the line
        // above.
        this.setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
        super.onMeasure(widthMeasureSpec,widthMeasureSpec);
    }
}
