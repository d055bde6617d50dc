/*
 * Converts, normalizes and formats local calendar days. Times move between three forms: epoch
 * milliseconds, Calendar fields in the default time zone, and a compact yyyymmdd long day number
 * that SleepDataManager compares against stored rows. toDayNumber and dayNumberToMillis undo each
 * other at day resolution. The formatters pick a SimpleDateFormat pattern from the per-context
 * date style that NativeAdSource.getDateStyle returns, sometimes changed by the locale's language
 * or by Android's best pattern for that locale. Each call builds its own Calendar and format
 * objects, so calls share no state.
 */
package app.locale;

import android.content.Context;
import android.text.format.DateFormat;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import resource.StringIds;
import app.resource2.StringDecoder;

public class DateUtils {

  /**
   * Asks Android for the best pattern for the decoded skeleton in this locale. The result keeps
   * the skeleton's fields but uses the locale's own order and separators, and several formatters
   * below join it with extra decoded text.
   */
  public static String getLocalizedDatePattern(final Locale locale) {
    final String skeleton = StringDecoder.decode("", "");
    final String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton);
    return pattern;
  }

  /**
   * Same lookup as getLocalizedDatePattern but with its own decoded skeleton;
   * formatDateWithLocalePattern is its only caller here.
   */
  public static String getLocalizedDateTimePattern(final Locale locale) {
    final String skeleton = StringDecoder.decode("", "");
    final String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton);
    return pattern;
  }

  /**
   * Encodes the calendar day as year * 10000 + month * 100 + day.
   */
  public static long toDayNumber(Calendar calendar) {
    // Calendar.MONTH is zero-based, hence the +1: day 9 of MONTH 0 in year 2000 gives 2000*10000 +
    // 1*100 + 9 = 20000109. Long arithmetic keeps the product from overflowing int. Because
    // month*100 + day stays below 10000, the numbers sort in calendar order.
    return calendar.get(Calendar.YEAR) * 10000L + (calendar.get(Calendar.MONTH) + 1) * 100L
        + calendar.get(Calendar.DAY_OF_MONTH);
  }

  /**
   * Reads the day in the device's default time zone, so one instant can map to different day
   * numbers in different zones.
   */
  public static long toDayNumberFromMillis(long millis) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    return toDayNumber(calendar);
  }

  /**
   * Counts calendar days from start to end. Both times are first snapped to their day by a
   * formatDayString/parseDayString round trip, so the hours within a day do not matter.
   */
  public static int daysBetween(long startMills, long endMills) {
    try {
      startMills =
          parseDayString(formatDayString(startMills));
      endMills =
          parseDayString(formatDayString(endMills));
      // When a daylight-saving change lies between the two days, the raw gap is an hour away from
      // a whole number of days. Adding the difference of the two DST offsets restores it before
      // the division.
      endMills += getDstOffset(endMills) - getDstOffset(startMills);
      // BigInteger division truncates toward zero, and intValue keeps only the low 32 bits of the
      // quotient.
      BigInteger result =
          (new BigInteger("" + (endMills - startMills))).divide(new BigInteger(StringDecoder.decode(
              "", "")));
      return result.intValue();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * Moves to day 1 of the same month at 00:00:00.000 local time, keeping year and month.
   */
  public static long startOfMonth(long currentMillis) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(currentMillis);
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTimeInMillis();
  }

  /**
   * Picks a pattern by the date style. Styles 0 to 5 each use a fixed decoded pattern. Styles 6 to
   * 8 use a fixed pattern for one language and otherwise join the locale's best pattern with
   * decoded text. Style 9 uses fixed patterns for a listed set of languages and otherwise the
   * format LocaleUtils gives for the context and locale.
   */
  public static String formatDate(Context context, long millis, Locale locale) {
    java.text.DateFormat df = null;
    Date date = new Date();
    date.setTime(millis);
    switch (NativeAdSource.getDateStyle(context)) {
      case 0:
        df = new SimpleDateFormat(StringDecoder.decode(
            "", ""), locale);
        break;
      case 1:
        df = new SimpleDateFormat(StringDecoder.decode("", ""), locale);
        break;
      case 2:
        df = new SimpleDateFormat(StringDecoder.decode("", ""), locale);
        break;
      case 3:
        df = new SimpleDateFormat(StringDecoder.decode("", ""), locale);
        break;
      case 4:
        df = new SimpleDateFormat(StringDecoder.decode("", ""), locale);
        break;
      case 5:
        df = new SimpleDateFormat(StringDecoder.decode("", ""), locale);
        break;
      case 6:
        // Language codes are lowercased before this check; in case 9 they are compared as the
        // locale returns them.
        if (locale.getLanguage().toLowerCase().equals(StringDecoder.decode("", ""))) {
          df = new SimpleDateFormat(StringDecoder.decode("", ""), locale);
        } else {
          df = new SimpleDateFormat(getLocalizedDatePattern(locale) + StringDecoder.decode("", ""),
              locale);
        }
        break;
      case 7:
        if (locale.getLanguage().toLowerCase().equals(StringDecoder.decode("", ""))) {
          df = new SimpleDateFormat(StringDecoder.decode("", ""), locale);
        } else {
          df = new SimpleDateFormat(StringDecoder.decode(
              "", "") + getLocalizedDatePattern(locale), locale);
        }
        break;
      case 8:
        if (locale.getLanguage().toLowerCase().equals(StringDecoder.decode("", ""))) {
          df = new SimpleDateFormat(StringDecoder.decode("", ""),
              locale);
        } else {
          df = new SimpleDateFormat(
              getLocalizedDatePattern(locale) + StringDecoder.decode("", ""),
              locale);
        }
        break;
      case 9:
        // Tests six decoded language codes. The nested check then chooses between two fixed
        // patterns, and the early return formats at once.
        if (locale.getLanguage().equals(StringDecoder.decode("", ""))
            || locale.getLanguage().equals(StringDecoder.decode("", ""))
            || locale.getLanguage().equals(StringDecoder.decode("", ""))
            || locale.getLanguage().equals(StringDecoder.decode("", ""))
            || locale.getLanguage().equals(StringDecoder.decode("", ""))
            || locale.getLanguage().equals(StringDecoder.decode("", ""))) {
          if (locale.getLanguage().equals(StringDecoder.decode("", ""))) {
            df = new SimpleDateFormat(StringDecoder.decode("", ""), locale);
          } else {
            df = new SimpleDateFormat(StringDecoder.decode("", ""),
                locale);
          }
          return df.format(date);
        } else {
          df = LocaleUtils.getDateFormat(context, locale);
        }
        break;
    }
    return df.format(date);
  }

  /**
   * Field order follows the locale's best pattern for the date-time skeleton; a new formatter is
   * built on each call.
   */
  public static String formatDateWithLocalePattern(long currentTimeMillis, Locale locale) {
    java.text.DateFormat df = new SimpleDateFormat(getLocalizedDateTimePattern(locale), locale);
    Date date = new Date();
    date.setTime(currentTimeMillis);
    return df.format(date);
  }

  /**
   * Same style switch as formatDate but with its own patterns; formatDateAdaptive uses it for
   * dates outside the current year. Styles 6 and 7 always append decoded text to the locale
   * pattern with no language check. Style 9 falls back to LocaleUtils.getShortDateFormat.
   */
  public static String formatDateWithYear(Context context, long millis, Locale locale) {
    java.text.DateFormat df = null;
    Date date = new Date();
    date.setTime(millis);
    switch (NativeAdSource.getDateStyle(context)) {
      case 0:
        df = new SimpleDateFormat(StringDecoder.decode(
            "", ""), locale);
        break;
      case 1:
        df = new SimpleDateFormat(StringDecoder.decode("", ""), locale);
        break;
      case 2:
        df = new SimpleDateFormat(StringDecoder.decode("", ""), locale);
        break;
      case 3:
        df = new SimpleDateFormat(StringDecoder.decode("", ""), locale);
        break;
      case 4:
        df = new SimpleDateFormat(StringDecoder.decode("", ""), locale);
        break;
      case 5:
        df = new SimpleDateFormat(StringDecoder.decode("", ""), locale);
        break;
      case 6:
        df = new SimpleDateFormat(getLocalizedDatePattern(locale)
            + StringDecoder.decode("", ""), locale);
        break;
      case 7:
        df = new SimpleDateFormat(getLocalizedDatePattern(locale)
            + StringDecoder.decode("", ""), locale);
        break;
      case 8:
        if (locale.getLanguage().toLowerCase().equals(StringDecoder.decode("", ""))) {
          df = new SimpleDateFormat(StringDecoder.decode("", ""), locale);
        } else {
          df = new SimpleDateFormat(
              StringDecoder.decode("", "") + getLocalizedDatePattern(locale), locale);
        }
        break;
      case 9:
        if (locale.getLanguage().equals(StringDecoder.decode("", ""))
            || locale.getLanguage().equals(StringDecoder.decode("", ""))
            || locale.getLanguage().equals(StringDecoder.decode("", ""))
            || locale.getLanguage().equals(StringDecoder.decode("", ""))
            || locale.getLanguage().equals(StringDecoder.decode("", ""))
            || locale.getLanguage().equals(StringDecoder.decode("", ""))) {
          df = new SimpleDateFormat(StringDecoder.decode(
              "", ""), locale);
          return df.format(date);
        } else {
          df = LocaleUtils.getShortDateFormat(locale);
        }
        break;
    }
    return df.format(date);
  }

  /**
   * Builds the result string inside each case instead of sharing one formatter, and a style
   * matching no case returns the empty string. Language codes are lowercased with Locale.ENGLISH,
   * so the comparison does not depend on the default locale's case rules.
   */
  public static String formatDateLong(Context context, long currentTimeMillis, Locale locale) {
    Date date = new Date();
    date.setTime(currentTimeMillis);
    String result = "";
    switch (NativeAdSource.getDateStyle(context)) {
      case 0:
        result =
            new SimpleDateFormat(StringDecoder.decode(
                "", ""), locale).format(
                date);
        break;
      case 1:
        result =
            new SimpleDateFormat(StringDecoder.decode(
                "", ""), locale).format(
                date);
        break;
      case 2:
        result =
            new SimpleDateFormat(StringDecoder.decode("", ""), locale).format(
                date);
        break;
      case 3:
        result =
            new SimpleDateFormat(StringDecoder.decode("", ""), locale).format(
                date);
        break;
      case 4:
        result =
            new SimpleDateFormat(StringDecoder.decode("", ""), locale).format(
                date);
        break;
      case 5:
        result =
            new SimpleDateFormat(StringDecoder.decode("", ""), locale).format(
                date);
        break;
      case 6:
        if (locale.getLanguage().toLowerCase(Locale.ENGLISH)
            .equals(StringDecoder.decode("", ""))) {
          result =
              new SimpleDateFormat(StringDecoder.decode("", ""),
                  locale).format(date);
        } else {
          String pattern = getLocalizedDatePattern(locale) + StringDecoder.decode("", "");
          result = new SimpleDateFormat(pattern, locale).format(date);
        }
        break;
      case 7:
        if (locale.getLanguage().toLowerCase(Locale.ENGLISH)
            .equals(StringDecoder.decode("", ""))) {
          result =
              new SimpleDateFormat(StringDecoder.decode("", ""),
                  locale).format(date);
        } else if (locale.getLanguage().toLowerCase(Locale.ENGLISH)
            .equals(StringDecoder.decode("", ""))) {
          String pat = StringDecoder.decode("", "") + getLocalizedDatePattern(locale)
              + StringDecoder.decode("", "");
          result =
              new SimpleDateFormat(pat, locale).format(date);
        } else {
          String pat = StringDecoder.decode("", "") + getLocalizedDatePattern(locale)
              + StringDecoder.decode("", "");
          result =
              new SimpleDateFormat(pat, locale).format(date);
        }
        break;
      case 8:
        if (locale.getLanguage().toLowerCase(Locale.ENGLISH)
            .equals(StringDecoder.decode("", ""))) {
          result =
              new SimpleDateFormat(StringDecoder.decode("", ""),
                  locale).format(date);
        } else {
          String pattern = StringDecoder.decode("", "") + getLocalizedDatePattern(locale)
              + StringDecoder.decode("", "");
          result = new SimpleDateFormat(pattern, locale).format(date);
        }
        break;
      case 9:
        if (locale.getLanguage()
            .equals(StringDecoder.decode("", ""))
            || locale.getLanguage().equals(StringDecoder.decode("", ""))
            || locale.getLanguage().equals(StringDecoder.decode("", ""))
            || locale.getLanguage().equals(StringDecoder.decode("", ""))
            || locale.getLanguage()
            .equals(StringDecoder.decode("", ""))
            || locale.getLanguage()
            .equals(StringDecoder.decode("", ""))) {
          // For the listed languages the device's own date format from Android settings is used.
          // If that lookup throws SecurityException, a fixed decoded pattern is used instead, with
          // one language getting its own pattern.
          try {
            return DateFormat.getDateFormat(context).format(date);
          } catch (SecurityException e) {
            e.printStackTrace();
            if (locale.getLanguage().equals(StringDecoder.decode("", ""))) {
              return (new SimpleDateFormat(StringDecoder.decode(
                  "", ""), locale)).format(date);
            } else {
              return (new SimpleDateFormat(StringDecoder.decode(
                  "", ""), locale)).format(date);
            }
          }
        } else {
          result = LocaleUtils.getLongDateFormat(locale).format(date);
        }
        break;
    }
    return result;
  }

  /**
   * Returns the today, tomorrow or yesterday string when millis falls on one of those local days.
   * Otherwise it formats through formatDate within the current year, or formatDateLong for any
   * other year.
   */
  public static String formatRelativeDay(Context context, long millis, Locale locale) {
    Calendar calToday = Calendar.getInstance();
    int year1 = calToday.get(Calendar.YEAR);
    int month1 = calToday.get(Calendar.MONTH);
    int day1 = calToday.get(Calendar.DAY_OF_YEAR);
    long day1Long = DateUtils.toDayNumber(calToday);
    // The calendar moves forward one day and then back two, so it ends on yesterday. Calendar.add
    // rolls over month and year, so on a month's last day tomorrow becomes the next month's first
    // day.
    calToday.add(Calendar.DATE, 1);
    long tomorrowLong = DateUtils.toDayNumber(calToday);
    calToday.add(Calendar.DATE, -2);
    long yesterdayLong = DateUtils.toDayNumber(calToday);
    Calendar cal2 = Calendar.getInstance();
    cal2.setTimeInMillis(millis);
    int year2 = cal2.get(Calendar.YEAR);
    int month2 = cal2.get(Calendar.MONTH);
    int day2 = cal2.get(Calendar.DAY_OF_YEAR);
    long day2Long = DateUtils.toDayNumber(cal2);
    String result;
    // Comparing day numbers ignores time of day, so any instant from 00:00 to 23:59 today matches.
    if (day2Long == day1Long) {
      result = context.getString(StringIds.today);
    } else if (day2Long == tomorrowLong) {
      result = context.getString(StringIds.tomorrow);
    } else if (day2Long == yesterdayLong) {
      result = context.getString(StringIds.yesterday);
    } else {
      if (year1 == year2) {
        result = DateUtils.formatDate(context, millis, locale);
      } else {
        result = DateUtils.formatDateLong(context, millis, locale);
      }
    }
    return result;
  }

  /**
   * The current year uses formatDateWithLocalePattern; any other year, past or future, uses
   * formatDateWithYear.
   */
  public static String formatDateAdaptive(Context context, final long timeInMillis,
      Locale locale) {
    Calendar calendar1 = Calendar.getInstance();
    Calendar calendar2 = Calendar.getInstance();
    calendar2.setTimeInMillis(timeInMillis);
    if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) {
      return formatDateWithLocalePattern(calendar2.getTimeInMillis(), locale);
    }
    return formatDateWithYear(context, calendar2.getTimeInMillis(), locale);
  }

  /**
   * Formats an hour and minute by the device's 24-hour setting. The 12-hour pattern is fixed to
   * Locale.ENGLISH, while the 24-hour one uses the default locale.
   */
  public static String formatTime(Context context, int hour, int minute) {
    java.text.DateFormat df;
    if (android.text.format.DateFormat.is24HourFormat(context)) {
      df = new SimpleDateFormat(StringDecoder.decode("", ""));
    } else {
      df = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
    }
    // The Date starts as now, and only hour and minute are replaced through deprecated setters.
    // Day and seconds therefore come from the current time, and only the pattern decides which
    // fields appear.
    Date date = new Date();
    date.setHours(hour);
    date.setMinutes(minute);

    String time = df.format(date);
    return time;
  }

  /**
   * Moves to the last day of the same month but keeps the input's time of day; it does not move to
   * the end of that day.
   */
  public static long endOfMonth(long millis1) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis1);
    int y = calendar.get(Calendar.YEAR);
    int m = calendar.get(Calendar.MONTH);
    calendar.set(Calendar.DAY_OF_MONTH, daysInMonth(y, m));
    return calendar.getTimeInMillis();
  }

  /**
   * Unlike daysBetween, this does no snapping to days and no daylight-saving correction. The raw
   * millisecond gap is divided by a decoded divisor, truncating toward zero. An unparseable
   * divisor throws here instead of giving 0.
   */
  public static int daysDifference(final long l, final long l1) {
    BigInteger result =
        (new BigInteger("" + (l1 - l))).divide(new BigInteger(StringDecoder.decode("", "")));
    return result.intValue();
  }

  /**
   * 获取传入年份的传入月份的天数
   */
  public static int daysInMonth(final int year, final int month) {
    final int[] DAYS_OF_MONTH = {};
    // month is the zero-based Calendar.MONTH index, so index 1 is February, the only month changed
    // for leap years.
    int day = DAYS_OF_MONTH[month];
    if (1 == month) {
      // Gregorian rule: 2000 is leap (divisible by 400), 1900 is not (divisible by 100 but not
      // 400), and 2024 is (divisible by 4).
      boolean isLeap = ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
      day = isLeap ? day + 1 : day;
    }
    return day;
  }

  /**
   * Daylight-saving offset in effect five minutes before the given time.
   */
  private static long getDstOffset(final long millis) {
    final Calendar calendar = Calendar.getInstance();
    // 1000 * 60 * 5 is 300000 ms and fits in int. Calendar.DST_OFFSET is also in milliseconds, and
    // it is 0 when the zone is not on daylight time at that instant.
    calendar.setTimeInMillis(millis - 1000 * 60 * 5);
    final int dstOffset = calendar.get(Calendar.DST_OFFSET);
    return dstOffset;
  }

  /**
   * Inverse of toDayNumber: 20000109 splits into day 9, month index (200001 % 100) - 1 = 0 and
   * year 2000. Calendar is lenient by default, so an out-of-range day such as 0 rolls into the
   * previous month instead of failing.
   */
  public static long dayNumberToMillis(long dayNumber) {
    long day = dayNumber % 100;
    long month = (dayNumber / 100) % 100 - 1;
    long year = (dayNumber / 10000) % 10000;
    Calendar calendar = Calendar.getInstance();
    // clear() wipes the fields that getInstance filled from the current time, so none of them
    // leaks into the result; the sets after it make midnight explicit.
    calendar.clear();
    calendar.set((int) year, (int) month, (int) day);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTimeInMillis();
  }

  /**
   * Uses Locale.ENGLISH so the text does not depend on the device language. parseDayString reads
   * it back with the same pattern, and daysBetween relies on that round trip.
   */
  public static String formatDayString(long millis) {
    java.text.DateFormat df = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
    Date date = new Date();
    date.setTime(millis);
    return df.format(date);
  }

  /**
   * Adds calendar days in local time, so across a daylight-saving change the clock time stays the
   * same while the elapsed hours differ. Negative counts move backward.
   */
  public static long addDays(long startMillis, int daysToAdd) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(startMillis);
    calendar.add(Calendar.DAY_OF_MONTH, daysToAdd);
    return calendar.getTimeInMillis();
  }

  /**
   * 将日历日期的字符串表示转换为时间戳。
   */
  public static long parseDayString(String str) {
    java.text.DateFormat df = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
    Date result = new Date();
    try {
      // If parsing fails, the exception is printed and the Date made above is kept, so the current
      // time is returned instead of an error.
      result = df.parse(str);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result.getTime();
  }

  /**
   * Returns start of today
   */
  public static long startOfToday() {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    // The six-argument set replaces the date and time of day at once. It does not touch
    // milliseconds, hence the separate set below.
    calendar.set(calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH), 0, 0,
        0);
    calendar.set(Calendar.MILLISECOND, 0);
    long time = calendar.getTimeInMillis();
    return time;
  }

  public static int getYear(long millis) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    return calendar.get(Calendar.YEAR);
  }

  /** Month of the year, 1 to 12. */
  public static int getMonth(long millis) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    return calendar.get(Calendar.MONTH) + 1;
  }

  public static int getDay(long millis) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    return calendar.get(Calendar.DAY_OF_MONTH);
  }

  /** Date and time of day, for logs. */
  public static String formatTime(long millis) {
    // A fixed pattern with Locale.ENGLISH keeps the digits and separators of log lines independent
    // of the device language.
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
  }

  public static long startOfDay(long millis) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTimeInMillis();
  }

  /** Last millisecond of the day. */
  public static long endOfDay(long millis) {
    // The next day's midnight minus 1 ms; going through addDays keeps this right on 23-hour and
    // 25-hour days.
    return addDays(startOfDay(millis), 1) - 1;
  }

  public static long truncateToDay(long millis) {
    return startOfDay(millis);
  }

  public static long toDate(long millis) {
    return startOfDay(millis);
  }

  /**
   * rangeStart and rangeEnd give the inclusive bounds of the local day that contains millis.
   */
  public static long rangeStart(long millis) {
    return startOfDay(millis);
  }

  public static long rangeEnd(long millis) {
    return endOfDay(millis);
  }

  /** Seconds as m:ss. */
  public static String formatDuration(int seconds) {
    // 125 gives "2:05". Minutes are not carried into hours, so 3600 gives "60:00".
    return String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60);
  }

  /** A date as it is stored: its day number (see toDayNumber). */
  public static long toStoredTime(long millis) {
    // Drops the time of day, so fromStoredTime returns that day's local midnight and not the
    // original instant.
    return toDayNumberFromMillis(millis);
  }

  public static long fromStoredTime(long dayNumber) {
    return dayNumberToMillis(dayNumber);
  }
}
