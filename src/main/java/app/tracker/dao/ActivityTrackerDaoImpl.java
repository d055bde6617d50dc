/*
 * Stores and reads ActivityTrackerRecord rows in a Room database, implementing ActivityDao. Writes
 * go through adapters created once in the constructor: insert and update each open a transaction
 * on the shared database, run their adapter and mark the transaction successful before ending it,
 * so an exception rolls the change back. Reads acquire a pooled RoomSQLiteQuery, bind any
 * arguments, run it through DBUtil and turn each cursor row into a summary, a record, a Long or a
 * count. Each read closes the cursor and releases the query in a finally block. The insert and
 * update adapters bind the same 21 record fields in the same order, so a column change must be
 * mirrored in both adapters, in both record-reading loops and in both record constructor calls.
 */
package app.tracker.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renrenex.heightincreaseexercise.tallerexercise.activitytracker.data.ActivityTrackerRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resource2.StringDecoder;

/**
 * Implementation of ActivityDao
 */
public final class ActivityTrackerDaoImpl implements ActivityDao {
    /**
     * Shared database handle: every method checks its transaction state and runs queries and
     * transactions through it, and all three adapters are built on it.
     */
    private final RoomDatabase database;

    /**
     * Builds and binds the insert statement; its text comes from createQuery and its 21 parameters
     * come from bind, and insert runs it inside a transaction.
     */
    private final EntityInsertionAdapter<ActivityTrackerRecord> insertAdapter;

    /**
     * Adapter whose statement takes a single parameter, the record's time; no other field of the
     * record reaches it.
     */
    private final EntityDeletionOrUpdateAdapter<ActivityTrackerRecord> deleteAdapter;

    /**
     * Adapter for rewriting a stored record; it binds all 21 fields and then the time once more,
     * 22 parameters in all.
     */
    private final EntityDeletionOrUpdateAdapter<ActivityTrackerRecord> updateAdapter;

    /**
     * Wires all three adapters to the same database handle, so their statements run on the
     * connection and inside the transactions this DAO opens.
     */
    public ActivityTrackerDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ActivityTrackerRecord>(database) {
            @Override
            public String createQuery() {
                // The statement text for inserts; bind below must fill exactly as many
                // placeholders as this text declares, in the same order.
                return StringDecoder.decode("", "");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ActivityTrackerRecord value) {
                // Parameter indexes are 1-based and follow the record's field order; int fields
                // are widened to long through bindLong and double fields go through bindDouble.
                stmt.bindLong(1, value.getWorkoutId());
                stmt.bindLong(2, value.getExerciseTime());
                stmt.bindLong(3, value.getDate());
                stmt.bindDouble(4, value.getDistance());
                stmt.bindLong(5, value.getDistanceUnit());
                stmt.bindDouble(6, value.getElevation());
                stmt.bindLong(7, value.getElevationUnit());
                stmt.bindDouble(8, value.getCalories());
                stmt.bindLong(9, value.getCaloriesType());
                stmt.bindLong(10, value.getDeleted());
                stmt.bindLong(11, value.getTime());
                stmt.bindLong(12, value.getModifyTime());
                stmt.bindLong(13, value.getTmp1());
                stmt.bindLong(14, value.getTmp2());
                stmt.bindLong(15, value.getTmp3());
                // The three string fields may be null, and bindString rejects null, so a null
                // value is bound explicitly as SQL NULL instead.
                if (value.getTmp4() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTmp4());
                }
                if (value.getTmp5() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getTmp5());
                }
                if (value.getTmp6() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTmp6());
                }
                // The three trailing double fields close the list at index 21; a new field must
                // take the next index here and in the update adapter, and its statement text must
                // gain a placeholder.
                stmt.bindDouble(19, value.getTmp7());
                stmt.bindDouble(20, value.getTmp8());
                stmt.bindDouble(21, value.getTmp9());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ActivityTrackerRecord>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("", "");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ActivityTrackerRecord value) {
                // Only the time is bound, so two records with the same time but different other
                // fields bind this statement identically.
                stmt.bindLong(1, value.getTime());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ActivityTrackerRecord>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("", "");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ActivityTrackerRecord value) {
                // Binds the same 21 fields at the same indexes as the insert adapter; the two
                // lists must stay identical or an update writes values into the wrong columns.
                stmt.bindLong(1, value.getWorkoutId());
                stmt.bindLong(2, value.getExerciseTime());
                stmt.bindLong(3, value.getDate());
                stmt.bindDouble(4, value.getDistance());
                stmt.bindLong(5, value.getDistanceUnit());
                stmt.bindDouble(6, value.getElevation());
                stmt.bindLong(7, value.getElevationUnit());
                stmt.bindDouble(8, value.getCalories());
                stmt.bindLong(9, value.getCaloriesType());
                stmt.bindLong(10, value.getDeleted());
                stmt.bindLong(11, value.getTime());
                stmt.bindLong(12, value.getModifyTime());
                stmt.bindLong(13, value.getTmp1());
                stmt.bindLong(14, value.getTmp2());
                stmt.bindLong(15, value.getTmp3());
                if (value.getTmp4() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTmp4());
                }
                if (value.getTmp5() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getTmp5());
                }
                if (value.getTmp6() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTmp6());
                }
                stmt.bindDouble(19, value.getTmp7());
                stmt.bindDouble(20, value.getTmp8());
                stmt.bindDouble(21, value.getTmp9());
                // The time is bound a second time as the 22nd parameter, after all column values,
                // so the update statement needs exactly 22 placeholders with the time in the last
                // one.
                stmt.bindLong(22, value.getTime());
            }
        };
    }

    /**
     * Tells Room this DAO needs no type converters: every field bound or read here is a primitive
     * or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<ActivityTrackerSummary> getSummaries() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        // Acquires a pooled query object sized for zero arguments; it must be released in the
        // finally block so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Refuses to run this blocking read from inside a suspending Room transaction, throwing
        // instead of proceeding.
        database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and with no cancellation signal; the cursor
        // stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Pre-sizes the list to the row count; a query with no rows yields an empty list,
            // never null.
            final List<ActivityTrackerSummary> _result = new ArrayList<ActivityTrackerSummary>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ActivityTrackerSummary _item;
                final long _tmpDate;
                // Columns are read by position, not by name: the query must return date, workout
                // id, duration and calories burned in exactly this order, or values land in the
                // wrong summary fields without any error.
                _tmpDate = _cursor.getLong(0);
                final int _tmpWorkoutId;
                _tmpWorkoutId = _cursor.getInt(1);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(2);
                final double _tmpCaloriesBurned;
                _tmpCaloriesBurned = _cursor.getDouble(3);
                _item = new ActivityTrackerSummary(_tmpDate,_tmpWorkoutId,_tmpDuration,_tmpCaloriesBurned);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement run even when reading a row throws,
            // so neither stays held after a failure.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(final ActivityTrackerRecord record) {
        // Runs the insert in its own transaction; if insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id that SQLite reports for the newly inserted row.
            final long _result = insertAdapter.insertAndReturnId(record);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // Ends the transaction on every path, committing only when it was marked successful
            // above.
            this.database.endTransaction();
        }
    }

    @Override
    public List<ActivityTrackerRecord> getRecordsBetween(final long startTime, final long endTime) {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        // Sized for two bind arguments: startTime fills index 1 and endTime fills index 2; the
        // query text decides whether the bounds are inclusive.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // For example, startTime 1000 and endTime 2000 are bound as the longs 1000 and 2000 in
        // that order; passing them swapped fills each placeholder with the other bound.
        _statement.bindLong(1, startTime);
        _statement.bindLong(2, endTime);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each column index is looked up once by name before the loop; a column missing from
            // the result throws IllegalArgumentException instead of reading a wrong position.
            final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfElevationUnit = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCaloriesType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp6 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp7 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp8 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp9 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            // Pre-sized to the row count; a range with no matching rows returns an empty list.
            final List<ActivityTrackerRecord> _result = new ArrayList<ActivityTrackerRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ActivityTrackerRecord _item;
                final int _tmpWorkoutId;
                // Numeric fields are read straight with getInt, getLong or getDouble; only the
                // three string fields check for NULL first.
                _tmpWorkoutId = _cursor.getInt(_cursorIndexOfWorkoutId);
                final int _tmpExerciseTime;
                _tmpExerciseTime = _cursor.getInt(_cursorIndexOfExerciseTime);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final double _tmpDistance;
                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                final int _tmpDistanceUnit;
                _tmpDistanceUnit = _cursor.getInt(_cursorIndexOfDistanceUnit);
                final double _tmpElevation;
                _tmpElevation = _cursor.getDouble(_cursorIndexOfElevation);
                final int _tmpElevationUnit;
                _tmpElevationUnit = _cursor.getInt(_cursorIndexOfElevationUnit);
                final double _tmpCalories;
                _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
                final int _tmpCaloriesType;
                _tmpCaloriesType = _cursor.getInt(_cursorIndexOfCaloriesType);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpModifyTime;
                _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
                final int _tmpTmp1;
                _tmpTmp1 = _cursor.getInt(_cursorIndexOfTmp1);
                final int _tmpTmp2;
                _tmpTmp2 = _cursor.getInt(_cursorIndexOfTmp2);
                final int _tmpTmp3;
                _tmpTmp3 = _cursor.getInt(_cursorIndexOfTmp3);
                final String _tmpTmp4;
                // A NULL string column becomes a null field rather than a string, matching how the
                // adapters bind a null field as NULL.
                if (_cursor.isNull(_cursorIndexOfTmp4)) {
                    _tmpTmp4 = null;
                } else {
                    _tmpTmp4 = _cursor.getString(_cursorIndexOfTmp4);
                }
                final String _tmpTmp5;
                if (_cursor.isNull(_cursorIndexOfTmp5)) {
                    _tmpTmp5 = null;
                } else {
                    _tmpTmp5 = _cursor.getString(_cursorIndexOfTmp5);
                }
                final String _tmpTmp6;
                if (_cursor.isNull(_cursorIndexOfTmp6)) {
                    _tmpTmp6 = null;
                } else {
                    _tmpTmp6 = _cursor.getString(_cursorIndexOfTmp6);
                }
                final double _tmpTmp7;
                _tmpTmp7 = _cursor.getDouble(_cursorIndexOfTmp7);
                final double _tmpTmp8;
                _tmpTmp8 = _cursor.getDouble(_cursorIndexOfTmp8);
                final double _tmpTmp9;
                _tmpTmp9 = _cursor.getDouble(_cursorIndexOfTmp9);
                // Constructor arguments follow the same 21-field order the adapters bind;
                // reordering either side silently swaps fields of the same type, such as two ints
                // or two doubles.
                _item = new ActivityTrackerRecord(_tmpWorkoutId,_tmpExerciseTime,_tmpDate,_tmpDistance,_tmpDistanceUnit,_tmpElevation,_tmpElevationUnit,_tmpCalories,_tmpCaloriesType,_tmpDeleted,_tmpTime,_tmpModifyTime,_tmpTmp1,_tmpTmp2,_tmpTmp3,_tmpTmp4,_tmpTmp5,_tmpTmp6,_tmpTmp7,_tmpTmp8,_tmpTmp9);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Releases the cursor and pooled statement whether the loop finished or threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(final ActivityTrackerRecord record) {
        // Runs the update in its own transaction; handle returns the affected-row count, which is
        // discarded here, so a record that matches no row completes without an error.
        database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            updateAdapter.handle(record);
            database.setTransactionSuccessful();
        } finally {
            // Commits only if handle returned normally; an exception from it leaves the
            // transaction unmarked, so it rolls back.
            this.database.endTransaction();
        }
    }

    @Override
    public List<Long> getAllTimes() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        // No bind arguments; the query always reads the same rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each row's first column becomes one list entry, so the list length always equals the
            // row count.
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Long _item;
                // A NULL value is kept as a null element instead of being skipped, so callers must
                // handle null entries in the list.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ActivityTrackerRecord> getAllRecords() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        // Same shape as getRecordsBetween but sized for zero arguments, since nothing narrows the
        // rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The same name lookups as in getRecordsBetween; a renamed column must be changed in
            // both methods and in both adapters.
            final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfExerciseTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfElevationUnit = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCaloriesType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp6 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp7 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp8 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp9 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final List<ActivityTrackerRecord> _result = new ArrayList<ActivityTrackerRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ActivityTrackerRecord _item;
                final int _tmpWorkoutId;
                _tmpWorkoutId = _cursor.getInt(_cursorIndexOfWorkoutId);
                final int _tmpExerciseTime;
                _tmpExerciseTime = _cursor.getInt(_cursorIndexOfExerciseTime);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final double _tmpDistance;
                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                final int _tmpDistanceUnit;
                _tmpDistanceUnit = _cursor.getInt(_cursorIndexOfDistanceUnit);
                final double _tmpElevation;
                _tmpElevation = _cursor.getDouble(_cursorIndexOfElevation);
                final int _tmpElevationUnit;
                _tmpElevationUnit = _cursor.getInt(_cursorIndexOfElevationUnit);
                final double _tmpCalories;
                _tmpCalories = _cursor.getDouble(_cursorIndexOfCalories);
                final int _tmpCaloriesType;
                _tmpCaloriesType = _cursor.getInt(_cursorIndexOfCaloriesType);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpModifyTime;
                _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
                final int _tmpTmp1;
                _tmpTmp1 = _cursor.getInt(_cursorIndexOfTmp1);
                final int _tmpTmp2;
                _tmpTmp2 = _cursor.getInt(_cursorIndexOfTmp2);
                final int _tmpTmp3;
                _tmpTmp3 = _cursor.getInt(_cursorIndexOfTmp3);
                final String _tmpTmp4;
                if (_cursor.isNull(_cursorIndexOfTmp4)) {
                    _tmpTmp4 = null;
                } else {
                    _tmpTmp4 = _cursor.getString(_cursorIndexOfTmp4);
                }
                final String _tmpTmp5;
                if (_cursor.isNull(_cursorIndexOfTmp5)) {
                    _tmpTmp5 = null;
                } else {
                    _tmpTmp5 = _cursor.getString(_cursorIndexOfTmp5);
                }
                final String _tmpTmp6;
                if (_cursor.isNull(_cursorIndexOfTmp6)) {
                    _tmpTmp6 = null;
                } else {
                    _tmpTmp6 = _cursor.getString(_cursorIndexOfTmp6);
                }
                final double _tmpTmp7;
                _tmpTmp7 = _cursor.getDouble(_cursorIndexOfTmp7);
                final double _tmpTmp8;
                _tmpTmp8 = _cursor.getDouble(_cursorIndexOfTmp8);
                final double _tmpTmp9;
                _tmpTmp9 = _cursor.getDouble(_cursorIndexOfTmp9);
                // Same 21-argument order as in getRecordsBetween; both constructor calls and both
                // adapters must change together.
                _item = new ActivityTrackerRecord(_tmpWorkoutId,_tmpExerciseTime,_tmpDate,_tmpDistance,_tmpDistanceUnit,_tmpElevation,_tmpElevationUnit,_tmpCalories,_tmpCaloriesType,_tmpDeleted,_tmpTime,_tmpModifyTime,_tmpTmp1,_tmpTmp2,_tmpTmp3,_tmpTmp4,_tmpTmp5,_tmpTmp6,_tmpTmp7,_tmpTmp8,_tmpTmp9);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Frees the cursor and the pooled statement on every path out of the method.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int count() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // Reads the first column of the first row; when the query returns no row at all the
            // count falls back to 0, and a single row holding 7 returns 7.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Runs after the return value is computed, so the cursor is closed before the caller
            // sees the count.
            _cursor.close();
            _statement.release();
        }
    }

}
