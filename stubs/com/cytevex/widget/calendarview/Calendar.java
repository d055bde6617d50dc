// Stands in for the calendar library's day object (haibin CalendarView's Calendar, not served by
// Maven Central), under the package name the code imports: one day (month 1..12) and its marks.
// Written in Java, in the folder of its package, so Kotlin callers may use both calendar.year and
// setYear(...).
package com.cytevex.widget.calendarview;

public class Calendar {
    private int year;
    private int month;
    private int day;
    /** True when the day belongs to the month a month view shows; set by the view. */
    private boolean currentMonth;
    private Scheme scheme;

    public static class Scheme {
    }

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public boolean isCurrentMonth() { return currentMonth; }
    public Scheme getScheme() { return scheme; }
    public void setScheme(Scheme scheme) { this.scheme = scheme; }

    public void addScheme(Scheme s) {
        if (scheme == null) scheme = s;
    }

    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return year == now.get(java.util.Calendar.YEAR)
                && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Local midnight of this day. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Calendar && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** "yyyyMMdd": the key of a day in a scheme map. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" + month : "" + month) + (day < 10 ? "0" + day : "" + day);
    }

    /** The day of [c]; it belongs to the shown month when its month is [shownMonth]. */
    static Calendar of(java.util.Calendar c, int shownMonth) {
        Calendar day = new Calendar();
        day.year = c.get(java.util.Calendar.YEAR);
        day.month = c.get(java.util.Calendar.MONTH) + 1;
        day.day = c.get(java.util.Calendar.DAY_OF_MONTH);
        day.currentMonth = day.month == shownMonth;
        return day;
    }
}
