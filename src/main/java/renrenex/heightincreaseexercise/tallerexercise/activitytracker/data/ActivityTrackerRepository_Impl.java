/*
 * Room database implementation for the activity tracker. It creates its DAO lazily, with one
 * instance shared by all callers. An invalidation tracker watches the single table, which an open
 * helper at schema version 1 creates and drops. clearAllTables empties that table in a transaction
 * and then compacts the file. The DAO's required type converters are reported to Room through a
 * map keyed by the DAO class.
 */
package renrenex.heightincreaseexercise.tallerexercise.activitytracker.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.tracker.dao.ActivityDao;
import app.tracker.dao.ActivityTrackerDaoImpl;

/**
 * The Room database of the activity tracker, as Room's compiler would write it for
 * ActivityTrackerRepository: one table of ActivityTrackerRecord rows (the 21 columns the DAO binds,
 * in its order), keyed by the record's time, at schema version 1.
 */
public final class ActivityTrackerRepository_Impl extends ActivityTrackerRepository {
    /**
     * The one table name given to the invalidation tracker; it must match the name used in the SQL
     * statements below.
     */
    static final String TABLE = "ActivityTrackerRecord";

    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * DAO.
     */
    private volatile ActivityDao daoInstance;

    @Override
    public ActivityDao getActivityTrackerDao() {
        // Fast path without locking once the DAO exists.
        if (this.daoInstance != null) {
            return this.daoInstance;
        } else {
            synchronized (this) {
                // Checked again under the lock, so two threads racing past the first check still
                // create only one DAO.
                if (this.daoInstance == null) {
                    this.daoInstance = new ActivityTrackerDaoImpl(this);
                }
                return this.daoInstance;
            }
        }
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so the tracker observes only the ActivityTrackerRecord
        // table.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, TABLE);
    }

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The delegate declares schema version 1. The same string is passed as both of
        // RoomOpenHelper's identity hashes, which Room stores and compares each time the database
        // is opened.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // time is the primary key, so two records can never share the same time value.
                // Only tmp4, tmp5 and tmp6 may hold NULL; every other column is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityTrackerRecord` (`workoutId` INTEGER NOT NULL, "
                        + "`exerciseTime` INTEGER NOT NULL, `date` INTEGER NOT NULL, `distance` REAL NOT NULL, "
                        + "`distanceUnit` INTEGER NOT NULL, `elevation` REAL NOT NULL, `elevationUnit` INTEGER NOT NULL, "
                        + "`calories` REAL NOT NULL, `caloriesType` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, "
                        + "`time` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `tmp1` INTEGER NOT NULL, "
                        + "`tmp2` INTEGER NOT NULL, `tmp3` INTEGER NOT NULL, `tmp4` TEXT, `tmp5` TEXT, `tmp6` TEXT, "
                        + "`tmp7` REAL NOT NULL, `tmp8` REAL NOT NULL, `tmp9` REAL NOT NULL, PRIMARY KEY(`time`))");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Used by Room when it has to rebuild the database from scratch.
                db.execSQL("DROP TABLE IF EXISTS `ActivityTrackerRecord`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Starts the invalidation tracker on each open, so observers of the table are
                // notified of later writes.
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "activity_tracker_v1", "activity_tracker_v1");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        // The helper is built by the factory from the Room configuration, under the configured
        // database name.
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `ActivityTrackerRecord`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, after the transaction has ended. SQLite refuses VACUUM inside a
            // transaction, so it runs only when the connection is no longer in one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        // Keyed by the DAO class, so Room can check that the converters this DAO needs have been
        // supplied.
        result.put(ActivityDao.class, ActivityTrackerDaoImpl.getRequiredConverters());
        return result;
    }
}
