/*
 * Maps SleepSession entities to the SLEEP_ITEM table for greenDAO. There are seven columns, and
 * _id is the autoincrement key. Statement parameters 1 to 7 and cursor offsets offset to offset+6
 * follow the column order of createTable. queryByDayId builds one parameterised query the first
 * time it is called, and later calls reuse it. Each thread gets its own copy of that query to fill
 * with a night's day number.
 */
package com.cylalor.sleep.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import app.sleep.db.SleepDaoSession;
import sleep.chart.SleepSession;

/**
 * DAO for {@link SleepSession}: one row per sleep span. DAY_DATE is the night it belongs to
 * (the {@link sleep.chart.SleepDay} key), DATE/START_TIME its start as yyyyMMdd and HHmm.
 */
public class SleepItemDao extends AbstractDao<SleepSession, Long> {

    public static final String TABLENAME = "SLEEP_ITEM";

    /** Columns of SLEEP_ITEM. */
    public static class Properties {
        /**
         * Rowid alias with AUTOINCREMENT, so inserts with a null id get a new, never reused id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * DAY_DATE is read and written through the entity's "score" property and its
         * getScore/setScore accessors.
         */
        public static final Property DayDate = new Property(1, long.class, "score", false, "DAY_DATE");
        public static final Property Date = new Property(2, long.class, "date", false, "DATE");
        public static final Property StartTime = new Property(3, long.class, "startTime", false, "START_TIME");
        public static final Property StartMillis = new Property(4, long.class, "startMillis", false, "START_MILLIS");
        public static final Property EndMillis = new Property(5, long.class, "endMillis", false, "END_MILLIS");
        public static final Property Duration = new Property(6, int.class, "duration", false, "DURATION");
    }

    /**
     * Built once under the DAO's lock and shared by all threads through forCurrentThread.
     */
    private Query<SleepSession> dayQuery;

    public SleepItemDao(DaoConfig config, SleepDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_ITEM\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"DAY_DATE\" INTEGER NOT NULL,"
                + "\"DATE\" INTEGER NOT NULL,"
                + "\"START_TIME\" INTEGER NOT NULL,"
                + "\"START_MILLIS\" INTEGER NOT NULL,"
                + "\"END_MILLIS\" INTEGER NOT NULL,"
                + "\"DURATION\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_ITEM\"");
    }

    /** The spans of one night, in start order. */
    public List<SleepSession> queryByDayId(Long dayDate) {
        // The lock stops two threads from both building the query; only the check and build need
        // it.
        synchronized (this) {
            if (dayQuery == null) {
                QueryBuilder<SleepSession> builder = queryBuilder();
                // eq(null) is a placeholder parameter that setParameter(0, ...) below replaces on
                // each call.
                builder.where(Properties.DayDate.eq(null));
                // Sorts by DATE, then START_TIME. A span dated day D at 2300 comes before one
                // dated D+1 at 0130, although 0130 is less than 2300.
                builder.orderAsc(Properties.Date, Properties.StartTime);
                dayQuery = builder.build();
            }
        }
        // forCurrentThread returns this thread's instance, so setting the parameter does not race
        // with other threads.
        Query<SleepSession> query = dayQuery.forCurrentThread();
        query.setParameter(0, dayDate);
        return query.list();
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SleepSession entity) {
        // Clearing leaves parameter 1 unbound when the id is null, so SQLite assigns _id;
        // parameters 2 to 7 follow the column order.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getScore());
        stmt.bindLong(3, entity.getDate());
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getStartMillis());
        stmt.bindLong(6, entity.getEndMillis());
        stmt.bindLong(7, entity.getDuration());
    }

    /**
     * Same mapping for the platform statement type; a column change has to be made in both
     * overloads.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, SleepSession entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getScore());
        stmt.bindLong(3, entity.getDate());
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getStartMillis());
        stmt.bindLong(6, entity.getEndMillis());
        stmt.bindLong(7, entity.getDuration());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected SleepSession readEntity(Cursor cursor, int offset) {
        // Offsets +1 to +6 match ordinals 1 to 6; only _id can be null, the rest are NOT NULL.
        return new SleepSession(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getLong(offset + 1),
                cursor.getLong(offset + 2),
                cursor.getLong(offset + 3),
                cursor.getLong(offset + 4),
                cursor.getLong(offset + 5),
                cursor.getInt(offset + 6));
    }

    @Override
    protected void readEntity(Cursor cursor, SleepSession entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setScore(cursor.getLong(offset + 1));
        entity.setDate(cursor.getLong(offset + 2));
        entity.setStartTime(cursor.getLong(offset + 3));
        entity.setStartMillis(cursor.getLong(offset + 4));
        entity.setEndMillis(cursor.getLong(offset + 5));
        entity.setDuration(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(SleepSession entity, long rowId) {
        // Writes the new row id back so the entity can be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(SleepSession entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(SleepSession entity) {
        // A session with no id has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
