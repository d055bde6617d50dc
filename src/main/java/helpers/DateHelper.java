/*
 * Formats the current device time as a four-digit year, month and day joined by hyphens, using an
 * English locale.
 */
package helpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Today's date as text. */
public final class DateHelper {
    private DateHelper() {
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }
}
