package app.time;

import java.util.TimeZone;

/** Calendar-day arithmetic in local time. */
public final class DateUtils {
    private DateUtils() {
    }

    /** Whole calendar days from the day of {@code startMillis} to the day of {@code endMillis}. */
    public static int daysBetween(long startMillis, long endMillis) {
        return (int) (localDayNumber(endMillis) - localDayNumber(startMillis));
    }

    private static long localDayNumber(long millis) {
        long local = millis + TimeZone.getDefault().getOffset(millis);
        return Math.floorDiv(local, 24L * 60 * 60 * 1000);
    }
}
