/*
 * Represents one sleep interval stored as a packed date, a packed start time and a duration. It
 * derives end date, end time, sort keys and epoch millis from those three through Calendar in the
 * default time zone. Sort keys and end keys share one yyyyMMddHHmm layout, so mergeSessions can
 * compare one session's start with another's end as plain numbers.
 */
package sleep.chart;

import app.locale.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

// date is encoded as yyyyMMdd, startTime as HHmm, duration in minutes
public class SleepSession implements Serializable, Comparable<SleepSession> {

    private Long id;
    private long score;
    private long date;
    private long startTime;
    /**
     * These are stored values; the calc methods recompute from date, startTime and duration
     * instead of reading them.
     */
    private long startMillis;
    private long endMillis;
    private int duration;

    public SleepSession() {}

    public SleepSession(long score, long date, long startTime, int duration) {
        // Delegates with zero millis, then fills both from the packed fields, so date, startTime
        // and duration must already be valid here.
        this(null, score, date, startTime, 0, 0, duration);
        this.startMillis = calcStartMillis();
        this.endMillis = calcEndMillis();
    }

    public SleepSession(Long id, long score, long date, long startTime, long startMillis, long endMillis, int duration) {
        this.id = id;
        this.score = score;
        this.date = date;
        this.startTime = startTime;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.duration = duration;
    }

    // Sorts the given list in place and merges overlapping sessions
    public static ArrayList<SleepSession> mergeSessions(List<SleepSession> buffer) {
        // Sorts the caller's list in place by start key, which the single pass below relies on.
        Collections.sort(buffer);

        ArrayList<SleepSession> sessions = new ArrayList<>();

        SleepSession lastSession = null;

        for (int i = 0; i < buffer.size(); i++) {
            if (i == 0) {
                // The first session opens the current run; a one-element list is added right away
                // because no later iteration follows.
                lastSession = buffer.get(i);

                if (i == buffer.size() - 1) {
                    sessions.add(lastSession);
                }
            } else {
                // Recomputed on every step, so it already includes any duration stretched by
                // earlier merges.
                long endKey = lastSession.calcEndKey();
                SleepSession session = buffer.get(i);
                // A start equal to the current end also merges, so back-to-back sessions join. For
                // example, a run at 2200 for 60 minutes ends at 2300, and a next session at 2300
                // on the same date merges into it.
                if (session.getSortKey() <= endKey) {
                    // The new length is what DateUtils.daysDifference returns between the run's
                    // start and the later of the two ends. Only the duration of lastSession, the
                    // caller's own object, is changed.
                    int duration = DateUtils.daysDifference(lastSession.calcStartMillis(), Math.max(session.calcEndMillis(), lastSession.calcEndMillis()));

                    lastSession.setDuration(duration);

                    // The loop ends after this element, so the open run is added now.
                    if (i == buffer.size() - 1) {
                        sessions.add(lastSession);
                    }
                } else {
                    // A gap closes the current run.
                    sessions.add(lastSession);

                    if (i == buffer.size() - 1) {
                        // The last element has no successor, so it is added on its own.
                        sessions.add(session);
                    } else {
                        lastSession = session;
                    }
                }
            }
        }

        // Sorts the output again; empty input returns an empty list.
        Collections.sort(sessions);

        return sessions;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndMillis(long endMillis) {
        this.endMillis = endMillis;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    @Override
    public int compareTo(SleepSession sleepSession) {
        // Orders by sort key, narrowing the long difference to int; for example, 2230 against 2300
        // on one date gives -70.
        return (int) (this.getSortKey() - sleepSession.getSortKey());
    }

    public long getScore() {
        return score;
    }

    public int getDuration() {
        return duration;
    }

    public long calcEndDate() {
        long date = getDate();
        long startTime = getStartTime();

        // Unpacks yyyyMMdd; month is made zero-based for Calendar.
        int dayOfMonth = (int) (date % 100);
        int month = (int) ((date / 100) % 100) - 1;
        int year = (int) ((date / 10000) % 10000);

        int hourOfDay = (int) (startTime / 100);
        int minute = (int) (startTime % 100);

        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so no current time or seconds carry into the result.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Adding minutes rolls hours, days, months and years as needed. For example, 2330 plus 90
        // minutes gives 0100, and the following day is returned.
        calendar.add(Calendar.MINUTE, getDuration());

        // Repacks into yyyyMMdd with the month back to one-based.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public long calcEndKey() {
        // Same layout as getSortKey, so an end can be compared directly with another session's
        // start; an end at 01:00 adds 100 to the date times 10000.
        return calcEndDate() * 10000 + calcEndTime();
    }

    public long calcEndMillis() {
        long date = getDate();
        long startTime = getStartTime();

        int dayOfMonth = (int) (date % 100);
        int month = (int) ((date / 100) % 100) - 1;
        int year = (int) ((date / 10000) % 10000);

        int hourOfDay = (int) (startTime / 100);
        int minute = (int) (startTime % 100);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        calendar.add(Calendar.MINUTE, getDuration());

        // End instant in epoch millis for the default time zone.
        return calendar.getTimeInMillis();
    }

    public long calcEndTime() {
        long date = getDate();
        long startTime = getStartTime();

        int dayOfMonth = (int) (date % 100);
        int month = (int) ((date / 100) % 100) - 1;
        int year = (int) ((date / 10000) % 10000);

        int hourOfDay = (int) (startTime / 100);
        int minute = (int) (startTime % 100);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        calendar.add(Calendar.MINUTE, getDuration());

        // Packed as HHmm, e.g. 01:00 becomes 100 and 23:45 becomes 2345.
        return calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
    }

    public long getEndMillis() {
        return endMillis;
    }

    public Long getId() {
        return id;
    }

    public long getDate() {
        return date;
    }

    public long getSortKey() {
        // Packs yyyyMMddHHmm, so numeric order follows time order when startTime is a valid HHmm.
        return getDate() * 10000 + getStartTime();
    }

    public long calcStartMillis() {
        long date = getDate();
        long startTime = getStartTime();

        int dayOfMonth = (int) (date % 100);
        int month = (int) ((date / 100) % 100) - 1;
        int year = (int) ((date / 10000) % 10000);

        int hourOfDay = (int) (startTime / 100);
        int minute = (int) (startTime % 100);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Start instant in epoch millis, default time zone; duration plays no part.
        return calendar.getTimeInMillis();
    }
}
