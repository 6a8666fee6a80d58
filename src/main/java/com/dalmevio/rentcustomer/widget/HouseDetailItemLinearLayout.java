/*
 * A title/content row with a divider, used as one line of detail. Field defaults are overridden by
 * styled attributes when an AttributeSet is given; the layout is then inflated into this view,
 * bound and filled. Each setter updates both the stored field and the bound view.
 * setContentFeature instead colors known feature keywords inside the content text.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class HouseDetailItemLinearLayout extends LinearLayout {
    TextView tvTitle;
    TextView tvContent;
    View viewLine;

    /**
     * Used as-is by the context-only constructor and for absent attributes. The sizes are already
     * pixels, for example 15 sp is 30 px at a scaled density of 2.0.
     */
    private String titleText = "标题";
    private int titleColor = getResources().getColor(2131296329);
    private int titleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());

    private String contentText = "内容";
    private int contentColor = getResources().getColor(2131296329);
    private int contentTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());


    /**
     * Reads no attributes, so the field defaults are shown.
     */
    public HouseDetailItemLinearLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.house_detail_item_layout, this);
        ButterKnife.inject(this);
        applyTexts();
    }

    public HouseDetailItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before inflation so applyTexts uses the overridden values.
        readAttributes(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.house_detail_item_layout, this);
        ButterKnife.inject(this);
        applyTexts();
    }


    private void applyTexts() {
        tvTitle.setText(titleText);
        tvTitle.setTextColor(titleColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        tvContent.setText(contentText);
        tvContent.setTextColor(contentColor);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HouseDetailItemLinearLayout);

        // Only attributes actually present are visited. The indices map as follows: 0 to 2 are
        // title text, color and size, and 3 to 5 are the same for content.
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    titleText = typedArray.getString(attr);
                    break;
                case 1:
                    titleColor = typedArray.getColor(attr, 2131296329);
                    break;
                case 2:
                    // The fallback is 15 raw pixels and applies only when the present value is not
                    // a dimension.
                    titleTextSize = (int) typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics()));
                    break;

                case 3:
                    contentText = typedArray.getString(attr);
                    break;
                case 4:
                    contentColor = typedArray.getColor(attr, 2131296329);
                    break;
                case 5:
                    contentTextSize = (int) typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics()));
                    break;

            }
        }
        typedArray.recycle();
    }

    public void hideViewLine() {
        // INVISIBLE hides the divider but keeps its space in the layout.
        viewLine.setVisibility(View.INVISIBLE);
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
        tvContent.setTextColor(contentColor);
    }

    public void setContentFeature(Context context, String contentText) {
        // The keywords come from string resources; the color array below is parallel, matched by
        // position.
        String[] key = {context.getString(R.string.house_new_feature),
                context.getString(R.string.house_distress_sale_feature),
                context.getString(R.string.house_five_year_and_only_house_feature),
                context.getString(R.string.house_common_feature),
                context.getString(R.string.house_plate_feature),
                context.getString(R.string.house_70_property_feature),
                context.getString(R.string.house_blank_feature)
        };

        // color resource for each feature keyword, same order as key
        int[] color = {2131296369, 2131296366, 2131296367, 2131296361, 2131296370, 2131296359, 2131296360};

        SpannableString spannableString = new SpannableString(contentText);
        for (int i = 0; i < key.length; i++) {
            // indexOf finds only the first occurrence, so repeated keywords are colored once. For
            // content "ab X X" and key "X", only positions 3 to 4 are colored.
            int index = contentText.indexOf(key[i]);
            if (index != -1) {
                // The span covers index up to index plus the keyword length.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(color[i])), index, index + key[i].length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        tvContent.setText(spannableString);
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
        tvContent.setText(contentText);

    }

    /**
     * TextView.setTextSize(float) reads the value in sp, unlike the pixel sizes applied in
     * applyTexts.
     */
    public void setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        tvContent.setTextSize(contentTextSize);

    }
    /**
     * Title is set first, then content; each goes through its own setter.
     */
    public void setTitleAndContentText(String titleText,String contentText) {
        setTitleText(titleText);
        setContentText(contentText);
    }
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        tvTitle.setTextColor(titleColor);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        tvTitle.setText(titleText);
    }

    /**
     * Like setContentTextSize, this applies the value in sp, not pixels.
     */
    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        tvTitle.setTextSize(titleTextSize);
    }
}
