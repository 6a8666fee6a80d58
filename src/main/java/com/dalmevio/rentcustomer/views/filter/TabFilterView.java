/*
 * Tab cell that inflates a radio-button layout into itself and lets the caller change its text and
 * checked state. Constructors take the label as a string resource id, as a plain string, or not at
 * all, in which case the button starts without text. Each constructor stores the context before
 * initView, which inflates through that field.
 */
package com.dalmevio.rentcustomer.views.filter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dalmevio.rentcustomer.R;

public class TabFilterView extends LinearLayout {
    private Context context;

    private String text;

    private RadioButton radioButton;

    public TabFilterView(Context context, int id) {
        super(context);
        this.context = context;
        text = context.getString(id);
        initView();
    }

    public TabFilterView(Context context, String title) {
        super(context);
        this.context = context;
        text = title;
        initView();
    }

    public TabFilterView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void applyLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Weight 1 makes sibling tabs in a horizontal LinearLayout share the space equally.
        // Padding is in raw pixels: 5 on the sides and 35 at the top and bottom.
        layoutParams.weight = 1;
        setLayoutParams(layoutParams);
        setPadding(5, 35,5, 35);
        setGravity(Gravity.CENTER);
    }

    private void initView() {
        applyLayoutParams();
        View view = LayoutInflater.from(context).inflate(R.layout.widget_tab_filter, this);
        radioButton = (RadioButton) view.findViewById(R.id.rb_tab_filter);
        radioButton.setText(text);
        // Turns off saving of this container's own instance state.
        setSaveEnabled(false);
    }

    public void setChecked(boolean flag) {
        radioButton.setChecked(flag);
    }

    public void setText(int id) {
        radioButton.setText(id);
    }

    public void setText(String title) {
        radioButton.setText(title);
    }
}
