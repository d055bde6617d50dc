/*
 * Maps SleepDay entities to the SLEEP_DAY table for greenDAO. The table's only column, DATE, is
 * also the key and is read and written through the entity's id. Binding leaves the key unset when
 * the id is null. After an insert, the row id SQLite returns is written back as the id. Loaded
 * entities are attached to the session.
 */
package com.cylalor.sleep.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.sleep.db.SleepDaoSession;
import sleep.chart.SleepDay;

/** DAO for {@link SleepDay}: one row per night, keyed by its day number (yyyyMMdd). */
public class SleepDayDao extends AbstractDao<SleepDay, Long> {

    public static final String TABLENAME = "SLEEP_DAY";

    /** Columns of SLEEP_DAY. */
    public static class Properties {
        /**
         * The entity property is "id", but the column is DATE; ordinal 0, primary key.
         */
        public static final Property Date = new Property(0, Long.class, "id", true, "DATE");
    }

    private final SleepDaoSession daoSession;

    public SleepDayDao(DaoConfig config, SleepDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes DATE SQLite's rowid, so an insert without a value gets one
        // assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_DAY\" (\"DATE\" INTEGER PRIMARY KEY);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_DAY\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SleepDay entity) {
        // Clearing first means a null id leaves parameter 1 unbound, which inserts NULL and lets
        // SQLite pick the rowid.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SleepDay entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void attachEntity(SleepDay entity) {
        super.attachEntity(entity);
        // Hands the session to the entity after the base class has registered it.
        entity.attach(daoSession);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected SleepDay readEntity(Cursor cursor, int offset) {
        return new SleepDay(cursor.isNull(offset) ? null : cursor.getLong(offset));
    }

    @Override
    protected void readEntity(Cursor cursor, SleepDay entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(SleepDay entity, long rowId) {
        // The rowid is the DATE value itself, so the id equals the stored day number.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(SleepDay entity) {
        // A null entity yields a null key rather than throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(SleepDay entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
