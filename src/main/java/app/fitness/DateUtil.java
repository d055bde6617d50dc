package app.fitness;

import app.resource2.StringDecoder;
import app.locale.DateUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date processing utility class
 * Provides date operations and language name retrieval functionality
 */
public class DateUtil {
    public static final String defaultLanguage = StringDecoder.decode("", "");
    public static int weekMillis = 60 * 60 * 24 * 7 * 1000 - 1;

    /**
     * Get start time of day
     * @param millis Milliseconds
     * @return Time in milliseconds at start of day
     */
    public static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Get start time of day
     * @param millis Milliseconds
     * @return Time in milliseconds at start of day
     */
    public static long startOfDayMillis(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
    
    /**
     * Calculate number of days between two dates
     * @param date1 Date 1
     * @param date2 Date 2
     * @return Number of days
     */
    public static int daysBetween(long date1, long date2) {
        return DateUtils.daysBetween(date1, date2);
    }

    /**
     * Get language name
     * @param locale Locale object
     * @return Language name string
     */
    public static String languageName(Locale locale) {
        String strName = StringDecoder.decode("", "");
        try {
            String language = locale.getLanguage();
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (defaultLanguage.equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language) || StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                if (StringDecoder.decode("", "").equals("" + locale.getCountry())) {
                    strName = StringDecoder.decode("", "");
                } else {
                    strName = StringDecoder.decode("", "");
                }
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equals(language)) {
                strName = StringDecoder.decode("", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strName;
    }
    
    /**
     * Get current time (milliseconds)
     * @return Current time in milliseconds
     */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
