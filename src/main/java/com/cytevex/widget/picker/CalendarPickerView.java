/*
 * A date picker made of three wheels in a horizontal row. Each wheel holds consecutive numbers and
 * reports its choice as a 0-based position. refresh is the one place that clamps year, month and
 * day into range and refills all three wheels; selectDate and wheel changes both go through it. A
 * wheel change reads back the three positions, clamps them and then tells the listener the date. A
 * change to the year range takes effect at the next refresh.
 */
package com.cytevex.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Three-wheel date picker (year, month, day). Months are 1-based in selectDate; the day wheel
 * follows the month's length. Each change is reported with the picked date.
 */
public class CalendarPickerView extends LinearLayout {
    public interface OnDateChangedListener {
        void onDateChanged(CalendarData calendarData);
    }

    /** A picked date (local midnight). */
    public static class CalendarData {
        private final Calendar calendar;

        public CalendarData(int year, int month, int day) {
            calendar = Calendar.getInstance();
            // clear removes the current time and other fields. month - 1 is needed because
            // Calendar months are 0-based, so month 1 is January.
            calendar.clear();
            calendar.set(year, month - 1, day);
        }

        public Calendar getCalendar() {
            return calendar;
        }

        public Calendar calendar() {
            return calendar;
        }
    }

    private final NumberPickerView yearPicker;
    private final NumberPickerView monthPicker;
    private final NumberPickerView dayPicker;
    private int yearStart = 1950;
    private int yearEnd = 2099;
    private int year;
    private int month;
    private int day;
    private OnDateChangedListener listener;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addWheel(context);
        monthPicker = addWheel(context);
        dayPicker = addWheel(context);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        // The +1 turns Calendar's 0-based month into the 1-based month this view keeps.
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
        // The wheels are filled before their listeners are set, so this first fill reaches no
        // onWheelChanged.
        refresh();
        yearPicker.setOnValueChangedListener((p, o, n) -> onWheelChanged());
        monthPicker.setOnValueChangedListener((p, o, n) -> onWheelChanged());
        dayPicker.setOnValueChangedListener((p, o, n) -> onWheelChanged());
    }

    private NumberPickerView addWheel(Context context) {
        NumberPickerView wheel = new NumberPickerView(context);
        // A width of 0 with weight 1 gives the three wheels equal thirds of the row.
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public int getYearStart() {
        return yearStart;
    }

    public void setYearStart(int yearStart) {
        this.yearStart = yearStart;
    }

    public int getYearEnd() {
        return yearEnd;
    }

    public void setYearEnd(int yearEnd) {
        this.yearEnd = yearEnd;
    }

    /** Selects year, month (1..12) and day, kept inside the year range and the month's length. */
    public void selectDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        refresh();
    }

    /** Redraws the wheels for the year range and the selected date. */
    public void refresh() {
        year = Math.max(yearStart, Math.min(yearEnd, year));
        month = Math.max(1, Math.min(12, month));
        // The day is clamped after the month, to that month's length. Day 31 in month 4 becomes
        // 30, and day 29 in February of a non-leap year becomes 28.
        day = Math.max(1, Math.min(daysIn(year, month), day));
        fill(yearPicker, yearStart, yearEnd, year);
        fill(monthPicker, 1, 12, month);
        fill(dayPicker, 1, daysIn(year, month), day);
    }

    public CalendarData getSelectedDate() {
        return new CalendarData(year, month, day);
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }

    private void onWheelChanged() {
        // The wheels hold positions, not numbers. Position 0 of the year wheel is yearStart, so
        // with a start of 1950, position 40 is 1990.
        year = yearStart + yearPicker.getValue();
        month = 1 + monthPicker.getValue();
        day = 1 + dayPicker.getValue();
        // Switching to a shorter month can leave the day too large. refresh clamps it and refills
        // the day wheel with the new month's length.
        refresh();
        if (listener != null) {
            listener.onDateChanged(getSelectedDate());
        }
    }

    private static void fill(NumberPickerView wheel, int from, int to, int selected) {
        // The array holds to - from + 1 values; the default year wheel holds 150, from 1950 to
        // 2099.
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(from + i);
        }
        wheel.refreshDisplayedValues(values);
        // The selected position is the value minus the first value: month 5 is position 4.
        wheel.setValue(selected - from);
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // getActualMaximum gives 28, 29, 30 or 31, including leap years.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
