package com.cylalor.sleep.view.bar;

import java.util.Calendar;

import app.trend.TrendData;

/** Maps the days of a {@link TrendData} range to positions on its bar chart and reports taps on them. */
public class BarAdapter {

    public interface OnDayListener {
        void onDayFocused(long selectedDateMillis);

        void onDayClicked(long selectedDateMillis);
    }

    private TrendData data;
    private final OnDayListener listener;

    public BarAdapter(TrendData data, OnDayListener listener) {
        this.data = data;
        this.listener = listener;
    }

    public void setData(TrendData data) {
        this.data = data;
    }

    public int getDayCount() {
        return data.getDayCount();
    }

    /** Start of the given day of the range (1-based). */
    public long getDayMillis(int dayNumber) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(data.getStartMillis());
        day.add(Calendar.DAY_OF_YEAR, dayNumber - 1);
        return day.getTimeInMillis();
    }

    /** Day of the range (1-based) that holds the given day start, or 0 if outside. */
    public int getDayNumber(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(data.getStartMillis());
        for (int dayNumber = 1; dayNumber <= getDayCount(); dayNumber++) {
            long start = day.getTimeInMillis();
            day.add(Calendar.DAY_OF_YEAR, 1);
            if (millis >= start && millis < day.getTimeInMillis()) {
                return dayNumber;
            }
        }
        return 0;
    }

    /** Left edge of the first day's cell, as app.trend.CalendarTrendView draws it. */
    private float firstCellX() {
        return data.getCellCount() * (((data.getSlotCount() + 1) / 2) - 0.5f);
    }

    public float getDayCenterX(int dayNumber) {
        return firstCellX() + data.getCellCount() * (dayNumber - 0.5f);
    }

    public int getDayNumberAt(float x) {
        int dayNumber = (int) Math.floor((x - firstCellX()) / data.getCellCount()) + 1;
        return Math.max(1, Math.min(getDayCount(), dayNumber));
    }

    public void focusDay(int dayNumber) {
        if (listener != null) {
            listener.onDayFocused(getDayMillis(dayNumber));
        }
    }

    public void clickAt(float x) {
        if (listener != null) {
            listener.onDayClicked(getDayMillis(getDayNumberAt(x)));
        }
    }
}
