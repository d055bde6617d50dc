/*
 * Keeps one process-wide DAO session for sleep data and wraps its two DAOs: sleep days, and the
 * sleep sessions stored as items of a day. init must run first, and until it succeeds every write
 * is skipped and reads give null, an empty list or 0. The range and monthly queries match day rows
 * by the yyyymmdd day numbers of DateUtils. After bulk replaces the session's entity cache is
 * detached, so later queries read fresh rows.
 */
package app.locale;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cylalor.sleep.db.SleepDayDao;
import com.cylalor.sleep.db.SleepItemDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import app.sleep.db.SleepDaoMaster;
import app.sleep.db.SleepDaoSession;
import sleep.chart.SleepDay;
import sleep.chart.SleepSession;
import app.resource2.StringDecoder;

public class SleepDataManager {

  /**
   * Null until init succeeds; every method checks it before use.
   */
  private static SleepDaoSession database;

  /**
   * Runs once: later calls return at once while the session exists. A failure is printed and
   * leaves the session null, so the next call tries again.
   */
  public static void init(Context context) {
    if (database != null) {
      return;
    }

    try {
      SleepDaoMaster.SleepDevOpenHelper helper =
          new SleepDaoMaster.SleepDevOpenHelper(context, StringDecoder.decode("", ""));
      SQLiteDatabase db = helper.getWritableDatabase();
      SleepDaoMaster daoMaster = new SleepDaoMaster(db);
      database = daoMaster.newSession();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void saveSleepItem(final SleepSession item) {
    if (database == null) {
      return;
    }
    // Writes a day row built from the item's getScore() value first, then the item itself through
    // the session. replaceSleepItemsOfDay matches the same value against DayDate.
    database.getSleepDayDao().insertOrReplace(new SleepDay(item.getScore()));
    database.insertOrReplace(item);
  }

  public static void saveSleepItems(final ArrayList<SleepSession> items) {
    if (database == null) {
      return;
    }

    // Only the first item's value builds the day row, so the list should hold items of a single
    // day; an empty list writes nothing.
    if (items.size() > 0) {
      database.getSleepDayDao().insertOrReplace(new SleepDay(items.get(0).getScore()));
      database.getSleepItemDao().insertOrReplaceInTx(items);
    }
  }

  public static void replaceSleepItemsOfDay(final List<SleepSession> items) {
    if (database == null) {
      return;
    }

    if (items.size() > 0) {

      // Deletes every stored item of that day before inserting, so items missing from the new list
      // disappear. The delete bypasses the entity cache, which is why detachAll and clear follow
      // the insert, so later reads get no stale cached objects.
      database.getSleepItemDao().queryBuilder().where(SleepItemDao.Properties.DayDate.eq(items.get(0).getScore()))
          .buildDelete().executeDeleteWithoutDetachingEntities();
      database.getSleepItemDao().insertOrReplaceInTx(items);
      database.getSleepItemDao().detachAll();
      database.clear();
    }
  }

  /**
   * Writes the given days, removes all items whose DayDate is one of their ids, then inserts the
   * new items. Days not in sleepDays keep their items. The steps run as separate statements, and
   * each insert runs in its own transaction.
   */
  public static void replaceSleepData(final List<SleepDay> sleepDays, final List<SleepSession> items) {
    if (database == null) {
      return;
    }
    List<SleepDay> oldDays = new ArrayList<>();
    List<Long> dayIds = new ArrayList<>();
    for (SleepDay day : sleepDays) {
      oldDays.add(new SleepDay(day.getId()));
      dayIds.add(day.getId());
    }

    database.getSleepDayDao().insertOrReplaceInTx(sleepDays);
    database.getSleepItemDao().queryBuilder().where(SleepItemDao.Properties.DayDate.in(dayIds))
        .buildDelete().executeDeleteWithoutDetachingEntities();
    database.getSleepItemDao().insertOrReplaceInTx(items);

    // deleteAllData only detaches cached entities and clears the session; it deletes no rows.
    deleteAllData();
  }

  public static SleepDay getSleepDayByDate(long date) {
    if (database != null) {
      List<SleepDay> days =
          database.getSleepDayDao().queryBuilder().where(SleepDayDao.Properties.Date.eq(date))
              .list();
      // Returns the first match when several rows share the date, and null when there is none or
      // no session.
      if (days.size() > 0) {
        return days.get(0);
      }
    }
    return null;
  }

  public static List<SleepDay> getAllSleepDays() {
    List<SleepDay> days = new ArrayList<>();
    if (database != null) {
      days = database.getSleepDayDao().queryBuilder()
          .orderDesc(SleepDayDao.Properties.Date).list();
    }
    return days;
  }

  public static List<SleepDay> getSleepDaysPage(final int pageIndex, final int pageSize) {
    List<SleepDay> days = new ArrayList<>();
    if (database != null) {
      // Newest first, from offset pageIndex * pageSize, up to pageSize + 1 rows. Page 2 of size 10
      // reads rows 20 to 30, and an eleventh row shows that a further page exists.
      days = database.getSleepDayDao().queryBuilder()
          .orderDesc(SleepDayDao.Properties.Date)
          .offset(pageIndex * pageSize).limit(pageSize + 1).list();
    }
    return days;
  }

  /**
   * @param dayDate 天的时间戳
   */
  public static List<SleepSession> getSleepItemsByDay(long dayDate) {
    if (database != null) {
      List<SleepSession> items = database.getSleepItemDao().queryBuilder()
          .where(SleepItemDao.Properties.DayDate.eq(dayDate)).list();
      return items;
    }
    return new ArrayList<>();
  }

  public static SleepSession getSleepItemById(long id) {
    if (database != null) {
      List<SleepSession> items = database.getSleepItemDao().queryBuilder()
          .where(SleepItemDao.Properties.Id.eq(id)).list();
      if (items.size() > 0) {
        return items.get(0);
      }
    }
    return null;
  }

  public static void updateSleepItem(SleepSession item) {
    if (database != null) {
      database.getSleepItemDao().update(item);
    }
  }

  /**
   * Deletes every row in both tables, then drops the cached entities through deleteAllData.
   */
  public static void clearAllData() {
    if (database != null) {
      database.getSleepDayDao().deleteAll();
      database.getSleepItemDao().deleteAll();
      deleteAllData();
    }
  }

  public static void deleteAllData() {
    if (database != null) {
      database.getSleepDayDao().detachAll();
      database.getSleepItemDao().detachAll();
      database.clear();
    }
  }

  public static long getSleepItemCount() {
    if (database == null) return 0;
    return database.getSleepItemDao().queryBuilder().count();
  }

  public static void deleteSleepItem(long dayDate) {
    if (database != null) {
      // deleteByKey removes by primary key, so the argument is matched as an item id, not against
      // DayDate.
      database.getSleepItemDao().deleteByKey(dayDate);
    }
  }

  /**
   * Collects total sleep duration per day over the current month and the 11 before it. The start
   * is day 1 of the month 11 months back, keeping the input's time of day. Before conversion to
   * day numbers, the query widens by one day (86400000 ms) at each end, and only days with a
   * positive total are kept.
   */
  public static LinkedHashMap<Long, Float> getMonthlySleepDurations(Context context,
      long currentTimeMillis) {
    LinkedHashMap<Long, Float> map = new LinkedHashMap<>();
    Calendar calendarCurrent = Calendar.getInstance();
    calendarCurrent.setTimeInMillis(currentTimeMillis);
    calendarCurrent.add(Calendar.MONTH, -11);
    int min = calendarCurrent.getActualMinimum(Calendar.DAY_OF_MONTH);
    calendarCurrent.set(Calendar.DATE, min);

    List<SleepDay> sleepDays =
        queryDaysInRange(calendarCurrent.getTimeInMillis() - 86400000L,
            DateUtils.endOfMonth(currentTimeMillis) + 86400000L);
    for (int i = 0; i < sleepDays.size(); i++) {
      SleepDay sleepDay = sleepDays.get(i);
      long totalDuration = sleepDay.getTotalDuration();
      if (totalDuration > 0) {
        // Each key is the local midnight of a day id read as a day number. The map keeps the
        // query's row order, and the query itself does not sort.
        map.put(DateUtils.dayNumberToMillis(
            sleepDay.getId()),
            (float) totalDuration);
      }
    }
    return map;
  }

  /**
   * 通过日历日期范围检索睡眠日记录。
   */
  private static List<SleepDay> queryDaysInRange(long startMillis, long endMillis) {
    List<SleepDay> list = new ArrayList<>();
    if (database != null) {
      // Both bounds become day numbers, so time of day is dropped, and between includes both ends.
      list = database.getSleepDayDao().queryBuilder()
          .where(SleepDayDao.Properties.Date.between(
              DateUtils.toDayNumberFromMillis(startMillis),
              DateUtils.toDayNumberFromMillis(endMillis)))
          .list();
    }
    return list;
  }
}
