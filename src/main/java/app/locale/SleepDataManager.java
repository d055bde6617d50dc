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

  private static SleepDaoSession database;

  public static void init(Context context) {
    if (database != null) {
      return;
    }

    try {
      SleepDaoMaster.SleepDevOpenHelper helper =
          new SleepDaoMaster.SleepDevOpenHelper(context, StringDecoder.decode("", ""));
      SQLiteDatabase db = helper.getWritableDatabase();
      SleepDaoMaster daoMaster = new SleepDaoMaster(db);
      database = daoMaster.d();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void saveSleepItem(final SleepSession item) {
    if (database == null) {
      return;
    }
    database.getSleepDayDao().t(new SleepDay(item.getDayDate()));
    database.b(item);
  }

  public static void saveSleepItems(final ArrayList<SleepSession> items) {
    if (database == null) {
      return;
    }

    if (items.size() > 0) {
      database.getSleepDayDao().t(new SleepDay(items.get(0).getDayDate()));
      database.getSleepItemDao().u(items);
    }
  }

  public static void replaceSleepItemsOfDay(final List<SleepSession> items) {
    if (database == null) {
      return;
    }

    if (items.size() > 0) {

      database.getSleepItemDao().D().r(SleepItemDao.Properties.DayDate.b(items.get(0).getDayDate()))
          .e().e();
      database.getSleepItemDao().u(items);
      database.getSleepItemDao().j();
      database.clear();
    }
  }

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

    database.getSleepDayDao().u(sleepDays);
    database.getSleepItemDao().D().r(SleepItemDao.Properties.DayDate.c(dayIds))
        .e().e();
    database.getSleepItemDao().u(items);

    deleteAllData();
  }

  public static SleepDay getSleepDayByDate(long date) {
    if (database != null) {
      List<SleepDay> days =
          database.getSleepDayDao().D().r(SleepDayDao.Properties.Date.b(date))
              .n();
      if (days.size() > 0) {
        return days.get(0);
      }
    }
    return null;
  }

  public static List<SleepDay> getAllSleepDays() {
    List<SleepDay> days = new ArrayList<>();
    if (database != null) {
      days = database.getSleepDayDao().D()
          .q(SleepDayDao.Properties.Date).n();
    }
    return days;
  }

  public static List<SleepDay> getSleepDaysPage(final int pageIndex, final int pageSize) {
    List<SleepDay> days = new ArrayList<>();
    if (database != null) {
      days = database.getSleepDayDao().D()
          .q(SleepDayDao.Properties.Date)
          .o(pageIndex * pageSize).m(pageSize + 1).n();
    }
    return days;
  }

  /**
   * @param dayDate 天的时间戳
   */
  public static List<SleepSession> getSleepItemsByDay(long dayDate) {
    if (database != null) {
      List<SleepSession> items = database.getSleepItemDao().D()
          .r(SleepItemDao.Properties.DayDate.b(dayDate)).n();
      return items;
    }
    return new ArrayList<>();
  }

  public static SleepSession getSleepItemById(long id) {
    if (database != null) {
      List<SleepSession> items = database.getSleepItemDao().D()
          .r(SleepItemDao.Properties.Id.b(id)).n();
      if (items.size() > 0) {
        return items.get(0);
      }
    }
    return null;
  }

  public static void updateSleepItem(SleepSession item) {
    if (database != null) {
      database.getSleepItemDao().f(item);
    }
  }

  public static void clearAllData() {
    if (database != null) {
      database.getSleepDayDao().g();
      database.getSleepItemDao().g();
      deleteAllData();
    }
  }

  public static void deleteAllData() {
    if (database != null) {
      database.getSleepDayDao().j();
      database.getSleepItemDao().j();
      database.clear();
    }
  }

  public static long getSleepItemCount() {
    if (database == null) return 0;
    return database.getSleepItemDao().D().j();
  }

  public static void deleteSleepItem(long dayDate) {
    if (database != null) {
      database.getSleepItemDao().h(dayDate);
    }
  }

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
      list = database.getSleepDayDao().D()
          .r(SleepDayDao.Properties.Date.a(
              DateUtils.toDayNumberFromMillis(startMillis),
              DateUtils.toDayNumberFromMillis(endMillis)))
          .n();
    }
    return list;
  }
}
