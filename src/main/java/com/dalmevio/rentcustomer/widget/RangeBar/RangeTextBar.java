package com.dalmevio.rentcustomer.widget.RangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.dalmevio.rentcustomer.R;

/**
 * A RangeBar with a line of text above it that tells the chosen range. The caller writes the two
 * bounds with setText; a reset puts both thumbs on the outer ticks and the text back to
 * "unlimited".
 */
public class RangeTextBar extends RangeBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;

    public RangeTextBar(Context context) {
        this(context, null);
    }

    public RangeTextBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(dp(14));
        textPaint.setTextAlign(Paint.Align.CENTER);
        reset();
    }

    /**
     * The value one tick step stands for; the callers work the bounds out themselves.
     */
    public void setRange(int range) {
    }

    public void setText(String first, String second) {
        text = first + " - " + second;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void reset() {
        setThumbIndices(0, getTickCount() - 1);
        text = getContext().getString(R.string.rangebar_unlimited);
        setTextColor(getResources().getColor(R.color.rangebar_text));
    }

    public void resetWithRedText() {
        reset();
        setTextColor(getResources().getColor(R.color.rangebar_text_red));
    }

    @Override
    int getLabelHeight() {
        return (int) (dp(14) * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(text, getWidth() / 2f, getPaddingTop() + dp(14), textPaint);
    }
}
