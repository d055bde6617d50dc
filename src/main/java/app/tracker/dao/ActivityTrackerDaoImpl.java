package app.tracker.dao;

import android.database.Cursor;

import f2.j_2;
import f2.k_2;
import f2.w_2;
import f2.z_2;

import h2.a_2;
import h2.b_2;

import renrenex.heightincreaseexercise.tallerexercise.activitytracker.data.ActivityTrackerRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resource2.StringDecoder;

/**
 * Implementation of ActivityDao
 */
public final class ActivityTrackerDaoImpl implements ActivityDao {
    private final w_2 database;

    private final k_2<ActivityTrackerRecord> insertAdapter;

    private final j_2<ActivityTrackerRecord> deleteAdapter;

    private final j_2<ActivityTrackerRecord> updateAdapter;

    public ActivityTrackerDaoImpl(w_2 database) {
        this.database = database;
        this.insertAdapter = new k_2<ActivityTrackerRecord>(database) {
            @Override
            public String e() {
                return StringDecoder.decode("", "");
            }

            @Override
            public void i(k2.k_2 stmt, ActivityTrackerRecord value) {
                stmt.b(1, value.getWorkoutId());
                stmt.b(2, value.getExerciseTime());
                stmt.b(3, value.getDate());
                stmt.r(4, value.getDistance());
                stmt.b(5, value.getDistanceUnit());
                stmt.r(6, value.getElevation());
                stmt.b(7, value.getElevationUnit());
                stmt.r(8, value.getCalories());
                stmt.b(9, value.getCaloriesType());
                stmt.b(10, value.getDeleted());
                stmt.b(11, value.getTime());
                stmt.b(12, value.getModifyTime());
                stmt.b(13, value.getTmp1());
                stmt.b(14, value.getTmp2());
                stmt.b(15, value.getTmp3());
                if (value.getTmp4() == null) {
                    stmt.n0(16);
                } else {
                    stmt.a(16, value.getTmp4());
                }
                if (value.getTmp5() == null) {
                    stmt.n0(17);
                } else {
                    stmt.a(17, value.getTmp5());
                }
                if (value.getTmp6() == null) {
                    stmt.n0(18);
                } else {
                    stmt.a(18, value.getTmp6());
                }
                stmt.r(19, value.getTmp7());
                stmt.r(20, value.getTmp8());
                stmt.r(21, value.getTmp9());
            }
        };
        this.deleteAdapter = new j_2<ActivityTrackerRecord>(database) {
            @Override
            public String e() {
                return StringDecoder.decode("", "");
            }

            @Override
            public void i(k2.k_2 stmt, ActivityTrackerRecord value) {
                stmt.b(1, value.getTime());
            }
        };
        this.updateAdapter = new j_2<ActivityTrackerRecord>(database) {
            @Override
            public String e() {
                return StringDecoder.decode("", "");
            }

            @Override
            public void i(k2.k_2 stmt, ActivityTrackerRecord value) {
                stmt.b(1, value.getWorkoutId());
                stmt.b(2, value.getExerciseTime());
                stmt.b(3, value.getDate());
                stmt.r(4, value.getDistance());
                stmt.b(5, value.getDistanceUnit());
                stmt.r(6, value.getElevation());
                stmt.b(7, value.getElevationUnit());
                stmt.r(8, value.getCalories());
                stmt.b(9, value.getCaloriesType());
                stmt.b(10, value.getDeleted());
                stmt.b(11, value.getTime());
                stmt.b(12, value.getModifyTime());
                stmt.b(13, value.getTmp1());
                stmt.b(14, value.getTmp2());
                stmt.b(15, value.getTmp3());
                if (value.getTmp4() == null) {
                    stmt.n0(16);
                } else {
                    stmt.a(16, value.getTmp4());
                }
                if (value.getTmp5() == null) {
                    stmt.n0(17);
                } else {
                    stmt.a(17, value.getTmp5());
                }
                if (value.getTmp6() == null) {
                    stmt.n0(18);
                } else {
                    stmt.a(18, value.getTmp6());
                }
                stmt.r(19, value.getTmp7());
                stmt.r(20, value.getTmp8());
                stmt.r(21, value.getTmp9());
                stmt.b(22, value.getTime());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<ActivityTrackerSummary> getSummaries() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        final z_2 _statement = z_2.g(_sql, 0);
        database.d();
        final Cursor _cursor = b_2.c(database, _statement, false, null);
        try {
            final List<ActivityTrackerSummary> _result = new ArrayList<ActivityTrackerSummary>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ActivityTrackerSummary _item;
                final long _tmpDate;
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
            _cursor.close();
            _statement.j();
        }
    }

    @Override
    public long insert(final ActivityTrackerRecord record) {
        database.d();
        this.database.e();
        try {
            final long _result = insertAdapter.l(record);
            database.B();
            return _result;
        } finally {
            this.database.i();
        }
    }

    @Override
    public List<ActivityTrackerRecord> getRecordsBetween(final long startTime, final long endTime) {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        final z_2 _statement = z_2.g(_sql, 2);
        _statement.b(1, startTime);
        _statement.b(2, endTime);
        database.d();
        final Cursor _cursor = b_2.c(database, _statement, false, null);
        try {
            final int _cursorIndexOfWorkoutId = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfExerciseTime = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDate = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDistance = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDistanceUnit = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfElevation = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfElevationUnit = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCalories = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCaloriesType = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDeleted = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTime = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfModifyTime = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp1 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp2 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp3 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp4 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp5 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp6 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp7 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp8 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp9 = a_2.e(_cursor, StringDecoder.decode("", ""));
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
                _item = new ActivityTrackerRecord(_tmpWorkoutId,_tmpExerciseTime,_tmpDate,_tmpDistance,_tmpDistanceUnit,_tmpElevation,_tmpElevationUnit,_tmpCalories,_tmpCaloriesType,_tmpDeleted,_tmpTime,_tmpModifyTime,_tmpTmp1,_tmpTmp2,_tmpTmp3,_tmpTmp4,_tmpTmp5,_tmpTmp6,_tmpTmp7,_tmpTmp8,_tmpTmp9);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.j();
        }
    }

    @Override
    public void update(final ActivityTrackerRecord record) {
        database.d();
        this.database.e();
        try {
            updateAdapter.j(record);
            database.B();
        } finally {
            this.database.i();
        }
    }

    @Override
    public List<Long> getAllTimes() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        final z_2 _statement = z_2.g(_sql, 0);
        database.d();
        final Cursor _cursor = b_2.c(database, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Long _item;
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
            _statement.j();
        }
    }

    @Override
    public List<ActivityTrackerRecord> getAllRecords() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        final z_2 _statement = z_2.g(_sql, 0);
        database.d();
        final Cursor _cursor = b_2.c(database, _statement, false, null);
        try {
            final int _cursorIndexOfWorkoutId = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfExerciseTime = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDate = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDistance = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDistanceUnit = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfElevation = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfElevationUnit = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCalories = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfCaloriesType = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfDeleted = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTime = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfModifyTime = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp1 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp2 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp3 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp4 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp5 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp6 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp7 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp8 = a_2.e(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfTmp9 = a_2.e(_cursor, StringDecoder.decode("", ""));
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
                _item = new ActivityTrackerRecord(_tmpWorkoutId,_tmpExerciseTime,_tmpDate,_tmpDistance,_tmpDistanceUnit,_tmpElevation,_tmpElevationUnit,_tmpCalories,_tmpCaloriesType,_tmpDeleted,_tmpTime,_tmpModifyTime,_tmpTmp1,_tmpTmp2,_tmpTmp3,_tmpTmp4,_tmpTmp5,_tmpTmp6,_tmpTmp7,_tmpTmp8,_tmpTmp9);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.j();
        }
    }

    @Override
    public int count() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        final z_2 _statement = z_2.g(_sql, 0);
        database.d();
        final Cursor _cursor = b_2.c(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.j();
        }
    }

}
