package com.dalmevio.rentcustomer.widget.calendarcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Calendar months paged sideways, starting at the current month. A tapped day of any month goes
 * to the OnCellItemClick.
 */
public class CalendarCardPager extends LazyViewPager {

    private final CardPagerAdapter cardPagerAdapter;

    public CalendarCardPager(Context context) {
        this(context, null);
    }

    public CalendarCardPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        cardPagerAdapter = new CardPagerAdapter(context);
        setAdapter(cardPagerAdapter);
        setCurrentItem(CardPagerAdapter.START, false);
    }

    public CardPagerAdapter getCardPagerAdapter() {
        return cardPagerAdapter;
    }

    public void setOnCellItemClick(OnCellItemClick onCellItemClick) {
        cardPagerAdapter.setOnCellItemClick(onCellItemClick);
    }

    /**
     * A ViewPager does not size itself to its pages; without an exact height it takes the tallest
     * card's. The first pass adds the cards.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
