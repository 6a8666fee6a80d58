/*
 * Makes a CalendarCard for each page on demand and keeps the live ones in cards, dropping each
 * when the pager destroys its page. A tap on any card reaches cardClick, which stores the day,
 * pushes it to every live card and redraws them, then calls the outside listener. New cards get
 * the stored day before their month is set, so a card paged in later shows the same choice.
 */
package com.dalmevio.rentcustomer.widget.calendarcard;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One CalendarCard a month. Page START is the month of today; each page before or after it is a
 * month earlier or later. The chosen day is shared by all cards.
 */
public class CardPagerAdapter extends PagerAdapter {

    /**
     * Middle page: 1200 months, that is 100 years, can be paged back from the start month.
     */
    static final int START = 1200;

    private final Context context;
    private final Calendar startMonth = Calendar.getInstance();
    private final List<CalendarCard> cards = new ArrayList<CalendarCard>();
    private CalendarCard currentView;
    private Calendar selectedDate;
    private OnCellItemClick onCellItemClick;

    private final OnCellItemClick cardClick = new OnCellItemClick() {
        @Override
        public void onCellClick(View v, CardGridItem item) {
            selectedDate = item.getDate();
            for (CalendarCard card : cards) {
                card.setSelectedDate(selectedDate);
                card.updateView();
            }
            if (onCellItemClick != null) {
                onCellItemClick.onCellClick(v, item);
            }
        }
    };

    public CardPagerAdapter(Context context) {
        this.context = context;
    }

    void setOnCellItemClick(OnCellItemClick onCellItemClick) {
        this.onCellItemClick = onCellItemClick;
    }

    /**
     * The card of the page the pager has settled on.
     */
    public CalendarCard getCurrentView() {
        return currentView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CalendarCard card = new CalendarCard(context);
        Calendar month = (Calendar) startMonth.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // E.g. page 1201 is the next month and page 1199 the one before.
        month.add(Calendar.MONTH, position - START);
        // Must come before setDateDisplay, whose redraw is what marks the stored day.
        card.setSelectedDate(selectedDate);
        card.setDateDisplay(month);
        card.setOnCellItemClick(cardClick);
        container.addView(card);
        cards.add(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        cards.remove(object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentView = (CalendarCard) object;
    }

    @Override
    public int getCount() {
        // 2400 pages, so month offsets run from -1200 to +1199.
        return START * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
