/*
 * Holds one sleep period as a start date (yyyyMMdd), a start time (HHmm) and a duration in
 * minutes. Its end is always derived from those three fields through Calendar in the default time
 * zone, not from the stored millisecond fields. Items sort by a combined yyyyMMddHHmm start key.
 * mergeItems uses that order to fold overlapping periods into the earliest one by growing its
 * duration.
 */
package com.cylalor.sleep.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import unnamed.SleepTimeUtils;

public class SleepItem implements Serializable, Comparable<SleepItem> {
    private static final long serialVersionUID = -3920667033938925713L;

    /**
     * These are packed decimal numbers that the derivations split with / and %, so they must keep
     * that digit layout; for example, time 2330 splits into hour 23 and minute 30.
     */
    private long dayDate;  // yyyyMMdd
    private long startDate; // yyyyMMdd
    private long startTime; // HHmm
    /**
     * Only the four-argument constructor and the setters fill these; the end-date, end-time and
     * key methods never read them.
     */
    private long startTimeInMills;
    private long endTimeInMills;
    private int duration;

    private Long id;

    public SleepItem() {
    }

    public SleepItem(Long id, long dayDate, long startDate, long startTime,
                     long startTimeInMills, long endTimeInMills, int duration) {
        this.id = id;
        this.dayDate = dayDate;
        this.startDate = startDate;
        this.startTime = startTime;
        this.startTimeInMills = startTimeInMills;
        this.endTimeInMills = endTimeInMills;
        this.duration = duration;
    }

    /**
     * Sorts the given list in place, so the caller's list is reordered. An empty list gives an
     * empty result, and a single item is returned unchanged. When two items overlap, the earlier
     * item is kept and its duration and end are overwritten. Example: 2300 for 120 min ends at 0100, and an
     * item at 0030 for 60 min ends at 0130, so the merged item runs from 2300 for 150 min.
     */
    public static ArrayList<SleepItem> mergeItems(List<SleepItem> sleepItems) {
        Collections.sort(sleepItems);

        ArrayList<SleepItem> mergedData = new ArrayList();

        SleepItem previousItem = null;
        for (int i = 0; i < sleepItems.size(); i++) {
            if (i == 0) {
                previousItem = sleepItems.get(i);
                if (sleepItems.size() == 1) {
                    mergedData.add(previousItem);
                }
                continue;
            }

            // This end key comes from previousItem's duration, which an earlier merge may already
            // have grown, so a chain of three or more overlapping items folds into one item.
            long previousEnd = previousItem.getEndDateTimeKey();
            SleepItem currentItem = sleepItems.get(i);
            long currentStart = currentItem.getStartDateTimeKey();

            // An item that starts exactly at the previous end key counts as overlapping and is
            // merged.
            if (currentStart <= previousEnd) { // intersect
                long s = previousItem.getStartMillis();
                // Taking the later end stops a previous item that fully contains the current one
                // from being shortened.
                long e = Math.max(currentItem.computeEndMillis(), previousItem.computeEndMillis());
                int duration = SleepTimeUtils.minutesBetween(s, e);
                previousItem.setDuration(duration);
                previousItem.setEndTimeInMills(e);

                // No later iteration will flush previousItem, so the open merged item is added
                // here or it would be lost.
                if (i == sleepItems.size() - 1) {
                    mergedData.add(previousItem);
                }
            } else {
                mergedData.add(previousItem);
                // On the last index the loop ends before currentItem can become previousItem and
                // be flushed, so both items are added now.
                if (i == sleepItems.size() - 1) {
                    mergedData.add(currentItem);
                }
                previousItem = currentItem;
            }


        }

        Collections.sort(mergedData);
        return mergedData;
    }

    public void setDayDate(long dayDate) {
        this.dayDate = dayDate;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTimeInMills(long endTimeInMills) {
        this.endTimeInMills = endTimeInMills;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeInMills(long startTimeInMills) {
        this.startTimeInMills = startTimeInMills;
    }

    public long getDayDate() {
        return dayDate;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Rebuilds the start in a Calendar, adds the duration in minutes and lets Calendar roll over
     * the day, month and year; for example, start time 2330 plus 60 minutes lands on the next day,
     * so the result is one day after startDate.
     */
    public long getEndDate() {
        long date = getStartDate();
        long time = getStartTime();
        int day = (int) (date % 100);
        int month = (int) ((date / 100) % 100);
        int year = (int) ((date / 10000) % 10000);

        int hour = (int) (time / 100);
        int minute = (int) (time % 100);

        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(year, month - 1, day);
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, minute);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        start.add(Calendar.MINUTE, getDuration());

        return start.get(Calendar.YEAR) * 10000 + (start.get(Calendar.MONTH) + 1) * 100 + start.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Multiplying the date by 10000 leaves four digits for HHmm, so an end of 0030 on the next day
     * still gives a key greater than any key on the start day.
     */
    public long getEndDateTimeKey() {
        return getEndDate() * 10000 + getEndHourMinute();
    }

    /**
     * Uses the same rollover as getEndDate but returns epoch millis; mergeItems uses it to pick
     * the later end and to measure the merged span.
     */
    public long computeEndMillis() {
        long date = getStartDate();
        long time = getStartTime();
        int day = (int) (date % 100);
        int month = (int) ((date / 100) % 100);
        int year = (int) ((date / 10000) % 10000);

        int hour = (int) (time / 100);
        int minute = (int) (time % 100);

        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(year, month - 1, day);
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, minute);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        start.add(Calendar.MINUTE, getDuration());

        return start.getTimeInMillis();
    }

    /**
     * Returns the wall-clock end as HHmm after rollover; for example, 2330 plus 60 minutes gives
     * 30, meaning 0030.
     */
    public long getEndHourMinute() {
        long date = getStartDate();
        long time = getStartTime();
        int day = (int) (date % 100);
        int month = (int) ((date / 100) % 100);
        int year = (int) ((date / 10000) % 10000);

        int hour = (int) (time / 100);
        int minute = (int) (time % 100);

        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(year, month - 1, day);
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, minute);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        start.add(Calendar.MINUTE, getDuration());

        return start.get(Calendar.HOUR_OF_DAY) * 100 + start.get(Calendar.MINUTE);
    }

    public long getEndTimeInMills() {
        return endTimeInMills;
    }

    public Long getId() {
        return id;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getStartDateTimeKey() {
        return getStartDate() * 10000 + getStartTime();
    }

    public long getStartMillis() {
        long date = getStartDate();
        long time = getStartTime();
        int day = (int) (date % 100);
        int month = (int) ((date / 100) % 100);
        int year = (int) ((date / 10000) % 10000);

        int hour = (int) (time / 100);
        int minute = (int) (time % 100);

        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(year, month - 1, day);
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, minute);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTimeInMillis();
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStartTimeInMills() {
        return startTimeInMills;
    }

    @Override
    public int compareTo(SleepItem sleep) {
        // Orders items by the difference of their start keys, so two items with equal start keys
        // compare as equal.
        return (int) (this.getStartDateTimeKey() - sleep.getStartDateTimeKey());
    }

    public SleepItem(long dayDate, long startDate, long startTime, int duration) {
        // The millis are passed as 0L and derived only after this(...) has set startDate,
        // startTime and duration, which those derivations read.
        this(null, dayDate, startDate, startTime, 0L, 0L, duration);
        this.startTimeInMills = getStartMillis();
        this.endTimeInMills = computeEndMillis();
    }
}
