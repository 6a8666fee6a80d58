/*
 * Builds a fixed grid of TextViews once in the constructor and refills it from the shown month in
 * updateView. items holds a CardGridItem for each cell that is a day of the month and null for
 * blank ones, and the shared click listener finds its cell's item through the index kept in the
 * view's tag. A tap stores the day as selectedDate, redraws, then calls the listener;
 * setSelectedDate stores a day without redrawing, so setDateDisplay or updateView must follow it.
 */
package com.dalmevio.rentcustomer.widget.calendarcard;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.DisplayUtil;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * One month as a grid: a title, a row of weekday names from Sunday, and six weeks of day cells.
 * Cells before the first and after the last day of the month stay blank. A tap on a day marks it
 * and reports it to the OnCellItemClick.
 */
public class CalendarCard extends LinearLayout {

    static final int COLUMNS = 7;
    /**
     * Six weeks of seven cells: a 31-day month that starts in the last column needs 6 + 31 = 37
     * cells, which fits in 42.
     */
    static final int CELLS = COLUMNS * 6;

    private final TextView titleView;
    private final TextView[] cellViews = new TextView[CELLS];
    private final CardGridItem[] items = new CardGridItem[CELLS];
    private Calendar dateDisplay;
    private Calendar selectedDate;
    private OnCellItemClick onCellItemClick;

    public CalendarCard(Context context) {
        this(context, null);
    }

    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int cellHeight = DisplayUtil.dip2px(context, 36);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(getResources().getColor(R.color.text_dark));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));

        // The array is indexed by the Calendar weekday constants, SUNDAY through SATURDAY, so
        // SUNDAY + i walks the week in order.
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        LinearLayout weekRow = newRow();
        for (int i = 0; i < COLUMNS; i++) {
            TextView name = newCell(weekRow);
            name.setText(weekdays[Calendar.SUNDAY + i]);
            name.setTextColor(getResources().getColor(R.color.text_hint));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));

        OnClickListener cellClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set when the cells were built gives the index into items; blank cells
                // hold null and are ignored.
                CardGridItem item = items[(Integer) v.getTag()];
                if (item == null) {
                    return;
                }
                selectedDate = item.getDate();
                updateView();
                if (onCellItemClick != null) {
                    onCellItemClick.onCellClick(v, item);
                }
            }
        };
        for (int week = 0; week < CELLS / COLUMNS; week++) {
            LinearLayout row = newRow();
            for (int day = 0; day < COLUMNS; day++) {
                int index = week * COLUMNS + day;
                TextView cell = newCell(row);
                cell.setTag(index);
                cell.setOnClickListener(cellClick);
                cellViews[index] = cell;
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
        }
        // Starts on the current month; with no day chosen yet, only today is marked.
        setDateDisplay(Calendar.getInstance());
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView newCell(LinearLayout row) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return cell;
    }

    /**
     * Column of the month's first day, counting Sunday as 0.
     */
    static int firstDayColumn(Calendar month) {
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // E.g. a month starting on a Wednesday: DAY_OF_WEEK is 4 and SUNDAY is 1, so the first day
        // sits in column 3.
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * The month shown, as its first day at midnight.
     */
    public Calendar getDateDisplay() {
        return dateDisplay;
    }

    public void setDateDisplay(Calendar month) {
        // Cloned so the caller's Calendar is not changed by the resets below.
        dateDisplay = (Calendar) month.clone();
        dateDisplay.set(Calendar.DAY_OF_MONTH, 1);
        dateDisplay.set(Calendar.HOUR_OF_DAY, 0);
        dateDisplay.set(Calendar.MINUTE, 0);
        dateDisplay.set(Calendar.SECOND, 0);
        dateDisplay.set(Calendar.MILLISECOND, 0);
        updateView();
    }

    void setSelectedDate(Calendar selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setOnCellItemClick(OnCellItemClick onCellItemClick) {
        this.onCellItemClick = onCellItemClick;
    }

    /**
     * Redraws the title and the day cells for the month shown, marking today and the chosen day.
     */
    public void updateView() {
        titleView.setText(DateUtils.formatDateTime(getContext(), dateDisplay.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY));
        Calendar today = Calendar.getInstance();
        int offset = firstDayColumn(dateDisplay);
        // Number of days in that month, e.g. 29 for February of a leap year.
        int days = dateDisplay.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < CELLS; i++) {
            TextView cell = cellViews[i];
            // With offset 3, cell 3 is day 1 and cell 2 gives day 0, which stays blank; in a
            // 30-day month cells 33 to 41 are blank.
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                items[i] = null;
                cell.setText("");
                cell.setBackgroundColor(0);
                cell.setClickable(false);
                continue;
            }
            // Each day cell gets its own copy of the shown month at midnight, set to that day.
            Calendar date = (Calendar) dateDisplay.clone();
            date.set(Calendar.DAY_OF_MONTH, day);
            items[i] = new CardGridItem(date);
            cell.setText(String.valueOf(day));
            cell.setClickable(true);
            boolean selected = isSameDay(date, selectedDate);
            cell.setBackgroundColor(selected ? getResources().getColor(R.color.calendar_selected_bg) : 0);
            // The chosen-day look wins over the today look when both apply.
            int textColor = selected ? R.color.text_white
                    : isSameDay(date, today) ? R.color.calendar_today_text : R.color.text_dark;
            cell.setTextColor(getResources().getColor(textColor));
        }
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // A null b, such as no chosen day, never matches; comparing year and day of the year
        // ignores the time of day.
        return b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
