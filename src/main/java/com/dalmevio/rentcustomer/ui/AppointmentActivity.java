/*
 * Lets the user pick a viewing day on a paged month calendar and a time-of-day slot, then books a
 * viewing for the house ids passed in the "uids" intent extra. A cell click stores the day in
 * static selected fields and resets the button. The button callback stops while all three fields
 * are zero and otherwise calls appointment, which turns the day into epoch seconds and hands it,
 * with the slot title, to the control. launchAppointmentCallBack clears the day and shows a dialog
 * whose close sets RESULT_OK and finishes. Page swipes keep the static target year and month one
 * month ahead of or behind the card shown.
 */
package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.ConditionDrawableFactory;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.ui.adapter.PickConditionAdapter;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.dialog.AddAppointmentDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.views.filter.HorizontalPickerView;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;
import com.dalmevio.rentcustomer.widget.calendarcard.CalendarCard;
import com.dalmevio.rentcustomer.widget.calendarcard.CalendarCardPager;
import com.dalmevio.rentcustomer.widget.calendarcard.CardGridItem;
import com.dalmevio.rentcustomer.widget.calendarcard.LazyViewPager;
import com.dalmevio.rentcustomer.widget.calendarcard.OnCellItemClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppointmentActivity extends BaseActivity<SingleControl> implements AddAppointmentDialog.OnCloseListener {

    private static String TAG = AppointmentActivity.class.getSimpleName();

    ChowTitleBar titleBar;

    CalendarCardPager calendarCard;

    HorizontalPickerView timePicker;

    ProgressBarButton appointmentButton;

    /**
     * Position of the last selected calendar page, compared with the new position to tell a
     * forward swipe from a backward one.
     */
    private int lastPageIndex;

    /**
     * Static, so the chosen day outlives this instance; zero in all three means no day is chosen,
     * and selectedMonth is 1-based (January is 1).
     */
    public static int selectedYear;
    public static int selectedMonth;
    public static int selectedDay;

    /**
     * 1-based month the pager has moved towards, set only by the page listener below.
     */
    public static int targetYear;
    public static int targetMonth;

    private String houseUids; // 需要预约的房源

    /**
     * Views are injected before initTimeFilter and initCalendarListeners because both dereference
     * the injected fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        ButterKnife.inject(this);
        houseUids = getIntent().getStringExtra("uids");
        initTimeFilter();
        initCalendarListeners();
    }

    @Override
    protected void onDestroy() {
        // left without booking: the next screen starts with no day chosen
        clearChosenDayData();
        super.onDestroy();
    }

    /**
     * Sets the button's start flag before any request: false with an error tip when no day is
     * chosen, true just before appointment is called.
     */
    class PrograssBarBtnCallBack implements ProgressBarButton.ButtonOnClickCallBack {

        @Override
        public void onClickCallBack() {
            // All three zero is the state left by the field defaults and by clearChosenDayData; a
            // real date never has year 0.
            if (selectedYear == 0 && selectedMonth == 0 && selectedDay == 0) {
                TipTool.onCreateTip(AppointmentActivity.this, "请选择预约看房日期", TipTool.Status.WRONG);
                appointmentButton.setCAN_START_PROGRESS_FLAG(false);
            } else {
                appointmentButton.setCAN_START_PROGRESS_FLAG(true);
                appointment();
            }
        }
    }

    /**
     * Builds the slots in a fixed order (all day, morning, afternoon, evening), each carrying the
     * APPOINTMENT_TIME query and the "appointment_time" key.
     */
    private void initTimeFilter() {
        initAppointmentButton();

        List<IFilterEntitySelections> selections = new ArrayList<>();
        SelectionEntity allDay = new SelectionEntity("全天",
                EFilterType.APPOINTMENT_TIME.getQuery(), "appointment_time");
        SelectionEntity morning = new SelectionEntity("上午",
                EFilterType.APPOINTMENT_TIME.getQuery(), "appointment_time");
        SelectionEntity afternoon = new SelectionEntity("下午",
                EFilterType.APPOINTMENT_TIME.getQuery(), "appointment_time");
        SelectionEntity evening = new SelectionEntity("晚上",
                EFilterType.APPOINTMENT_TIME.getQuery(), "appointment_time");

        selections.add(allDay);
        selections.add(morning);
        selections.add(afternoon);
        selections.add(evening);

        // Icon i goes to slot i, so getAppTimeIcons must return at least four icons in the same
        // order, or get throws IndexOutOfBoundsException.
        List<Integer> timeIcons = ConditionDrawableFactory.getAppTimeIcons();
        for (int i = 0; i < selections.size(); i++) {
            selections.get(i).setIcon(timeIcons.get(i));
        }
        timePicker.setAdapter(new PickConditionAdapter(this));
        // The title of whichever slot is selected here is what appointment sends as the time.
        timePicker.fillData(selections);
        titleBar.setParentActivity(this);
    }

    /**
     * Sets the idle and in-progress labels and starts in status 0, the status resetButtonStatus
     * restores after each new day is picked.
     */
    private void initAppointmentButton() {
        appointmentButton.setmButtonOnClickCallBack(new PrograssBarBtnCallBack());
        appointmentButton.setShowString(getResources().getString(R.string.appointment), "",
                getResources().getString(R.string.appointment_ing), "");
        appointmentButton.setStatus(0);
    }

    private void initCalendarListeners() {
        // A cell click stores the day first, then resets the button, so a button left busy by an
        // earlier booking is usable again.
        calendarCard.setOnCellItemClick(new OnCellItemClick() {
            @Override
            public void onCellClick(View v, CardGridItem item) {
                setSelectedDate(item);
                resetButtonStatus();
            }

            /**
             * 设置当前选择日期
             * @param item
             */
            private void setSelectedDate(CardGridItem item) {
                // Calendar.MONTH is 0-based, so a cell dated the 5th of March gives selectedMonth
                // 2 + 1 = 3 and selectedDay 5.
                selectedYear = item.getDate().get(Calendar.YEAR);
                selectedDay = item.getDate().get(Calendar.DATE);
                int selectedMonthTmp = item.getDate().get(Calendar.MONTH);
                selectedMonth = selectedMonthTmp + 1;
            }
        });
        // On each page change, reads the card now shown, takes its year, shifts the target month
        // one step in the swipe direction, and then redraws that card.
        calendarCard.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                CalendarCard currentCard = calendarCard.getCardPagerAdapter().getCurrentView();

                Calendar calendar = currentCard.getDateDisplay();
                targetYear = calendar.get(Calendar.YEAR);

                updateTargetDate(position, calendar);

                Log.d(TAG, "mTargetYear=" + targetYear);
                Log.d(TAG, "mTargetMonth=" + targetMonth);

                currentCard.updateView();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // A position above lastPageIndex counts as forward: month of the card + 1, then + 1
            // again. Any other position counts as backward: month + 1, then - 1. Example: a card
            // showing December (MONTH 11) swiped forward gives 12, then 13, so targetYear rises by
            // one and targetMonth is 1. A card showing January (MONTH 0) swiped back gives 1, then
            // 0, so the year drops by one and the month is 12.
            private void updateTargetDate(int position, Calendar calendar) {
                if (lastPageIndex < position) {
                    targetMonth = calendar.get(Calendar.MONTH) + 1;

                    targetMonth++;
                    if (targetMonth == 13) {
                        targetYear += 1;
                        targetMonth = 1;
                    }
                    lastPageIndex = position;
                } else {
                    targetMonth = calendar.get(Calendar.MONTH) + 1;

                    targetMonth--;
                    if (targetMonth == 0) {
                        targetYear -= 1;
                        targetMonth = 12;
                    }
                    lastPageIndex = position;
                }
            }
        });
    }

    private void resetButtonStatus() {
        appointmentButton.setStatus(0);
    }

    /**
     * Rebuilds the chosen day at midnight in the device's default time zone, with the month made
     * 0-based again by selectedMonth - 1.
     */
    public void appointment() {

        Calendar calendarTmp = Calendar.getInstance();
        calendarTmp.set(Calendar.YEAR, selectedYear);
        calendarTmp.set(Calendar.MONTH, selectedMonth - 1);
        calendarTmp.set(Calendar.DATE, selectedDay);
        calendarTmp.set(Calendar.HOUR_OF_DAY, 0);
        calendarTmp.set(Calendar.MINUTE, 0);
        calendarTmp.set(Calendar.SECOND, 0);
        // Milliseconds from getInstance are not reset, so integer division by 1000 drops them:
        // 1000500 ms gives "1000".
        String mDay = "" + (calendarTmp.getTimeInMillis() / 1000);

        control.launchAppointment(houseUids, mDay, timePicker.getSelectCondition().getFilterTitle());
    }

    /**
     * Returns to the all-zero state that the button callback rejects.
     */
    public void clearChosenDayData() {
        selectedDay = 0;
        selectedMonth = 0;
        selectedYear = 0;
    }

    public void launchAppointmentCallBack() {
        // booked: the next booking starts with no day chosen
        clearChosenDayData();
        AddAppointmentDialog addAppointmentDialog = new AddAppointmentDialog(this);
        addAppointmentDialog.setOnCloseListener(this);
        // The dialog cannot be cancelled, so the screen is left only through close.
        addAppointmentDialog.setCancelable(false);
        addAppointmentDialog.showSelfDialog();
    }

    /**
     * Reports RESULT_OK to the caller that started this screen, then finishes it.
     */
    @Override
    public void close() {
        setResult(RESULT_OK);
        finish();
    }
}
