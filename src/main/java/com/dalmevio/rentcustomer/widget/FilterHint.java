/*
 * A red hint bar that wraps an inflated layout holding a text and a close control. Tapping close
 * hides the whole bar and then passes the close view to the listener given through
 * setOnClickListener. That listener is kept in a field rather than attached to the bar, so taps
 * elsewhere on the bar reach no listener here.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;

public class FilterHint extends LinearLayout implements View.OnClickListener {

    private OnClickListener clickListener;
    private TextView contentView;

    public FilterHint(Context context) {
        super(context);
        init(context);
    }

    public FilterHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent and then added by hand with full-width layout params.
        View searchStatusBar = View.inflate(context, R.layout.hint_layout, null);
        setBackgroundColor(Color.rgb(223, 74, 79));
        searchStatusBar.findViewById(R.id.close).setOnClickListener(this);
        contentView = (TextView) searchStatusBar.findViewById(R.id.tv_content);
        addView(searchStatusBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        setVisibility(GONE);
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    public void setText(String text) {
        contentView.setText(text);
    }
}
