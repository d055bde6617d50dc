/*
 * Saves and reads workout rows in SQLite. Every public method opens its own DatabaseHelper, runs
 * one query or write, and closes cursor, database and helper in a finally block. Rows become
 * TdWorkout objects through readWorkouts, which steps through a cursor and passes each row to
 * readWorkout. Errors are caught inside each method, so callers get false, 0, empty lists or
 * default objects rather than exceptions. loadWorkouts and loadWorkoutsLogged also report failures
 * through sendErrorReport.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.cylalor.thirtydaylib.vo.TdWorkout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.AppConfig;

import app.resource2.StringDecoder;

import app.feedback.FeedbackSender;

import app.stats.Totals;

public class WorkoutDao {

    /**
     * When the workout's id is not -1, this updates the matching row; otherwise it inserts a new
     * row. Success is reported as id != -1.
     */
    public static boolean saveWorkout(Context context, TdWorkout workout) {
        long id = -1;
        DatabaseHelper databaseHelper = null;
        SQLiteDatabase db = null;
        try {
            databaseHelper = new DatabaseHelper(context);
            db = databaseHelper.getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put(StringDecoder.decode("", ""), workout.getDate());
            cv.put(StringDecoder.decode("", ""), workout.getExerciseTime());
            cv.put(StringDecoder.decode("", ""), workout.getRestTime());
            cv.put(StringDecoder.decode("", ""), workout.getCategory());
            cv.put(StringDecoder.decode("", ""), workout.getLevel());
            cv.put(StringDecoder.decode("", ""), workout.getDay());
            cv.put(StringDecoder.decode("", ""), workout.getEndTime());
            cv.put(StringDecoder.decode("", ""), workout.getCurrExercise());
            cv.put(StringDecoder.decode("", ""), workout.getTotalExercise());
            cv.put(StringDecoder.decode("", ""), workout.getTotalExerciseCount());
            cv.put(StringDecoder.decode("", ""), workout.getCalories());
            cv.put(StringDecoder.decode("", ""), workout.getProgress());
            cv.put(StringDecoder.decode("", ""), workout.getState());
            // update returns a count of changed rows, while insert returns the new row id or -1.
            // So an update that matches 0 rows still gives true, and only a failed insert or an
            // exception gives false.
            if (workout.getId() != -1) {
                // The selection is a decoded prefix with the numeric id appended straight onto it,
                // and no bind arguments are passed.
                id = db.update(StringDecoder.decode("", ""), cv, StringDecoder.decode("", "") + workout.getId(), null);
            } else {
                id = db.insert(StringDecoder.decode("", ""), null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }

            if (databaseHelper != null) {
                databaseHelper.close();
            }
        }
        return id != -1;
    }

    /**
     * Shared cleanup for the readers. It closes the cursor first, then the database, then the
     * helper, and skips any that are null, as when the helper constructor threw.
     */
    private static void closeResources(DatabaseHelper databaseHelper, SQLiteDatabase db, Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        if (databaseHelper != null) {
            databaseHelper.close();
        }
    }

    /**
     * Writes 1 into a decoded column for rows matching the selection with the day appended. The
     * changed-row count is ignored, so a day with no row is a silent no-op, and errors are only
     * printed.
     */
    public static void markDayDone(Context context,int day) {
        DatabaseHelper databaseHelper = null;
        SQLiteDatabase db = null;
        try {
            databaseHelper = new DatabaseHelper(context);
            db = databaseHelper.getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put(StringDecoder.decode("", ""), 1);
            db.update(StringDecoder.decode("", ""), cv, StringDecoder.decode("", "") + day, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }

            if (databaseHelper != null) {
                databaseHelper.close();
            }
        }
        return;
    }

    /**
     * The selection splices lowerTime and upperTime between decoded pieces. If the query or any
     * row read fails, the result is an empty list rather than a partial one, because readWorkouts'
     * list is only added after it completes.
     */
    public static List<TdWorkout> getWorkoutsBetween(Context context,long lowerTime,long upperTime) {
        DatabaseHelper databaseHelper = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<TdWorkout> workouts = new ArrayList<>();
        try {
            databaseHelper = new DatabaseHelper(context);
            db = databaseHelper.getReadableDatabase();
            cursor = db.query(StringDecoder.decode("", ""),
                    null,
                    StringDecoder.decode("", "") + lowerTime + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "") + upperTime + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", ""),
                    null,
                    null,
                    null,
                    StringDecoder.decode("", ""));

                if (cursor != null) {
                    List<TdWorkout> list = readWorkouts(cursor);
                    workouts.addAll(list);
                }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeResources(databaseHelper, db, cursor);
        }
        return workouts;
    }

    /**
     * Reads every row with no selection. The ordered flag only picks which of two decoded order
     * clauses is passed to the query.
     */
    public static List<TdWorkout> getWorkouts(Context context,boolean ordered) {
        DatabaseHelper databaseHelper = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<TdWorkout> workouts = new ArrayList<>();
        try {
            databaseHelper = new DatabaseHelper(context);
            db = databaseHelper.getReadableDatabase();

            cursor = db.query(StringDecoder.decode("", ""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    ordered?StringDecoder.decode("", ""):StringDecoder.decode("", ""));

            List<TdWorkout> list = readWorkouts(cursor);
            workouts.addAll(list);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            closeResources(databaseHelper, db, cursor);
        }
        return workouts;
    }

    /**
     * Runs a decoded raw query and returns the int in a decoded column of the first row. The
     * result is 0 when there are no rows, and also when the cursor is null or the column is
     * missing, because the resulting exception is caught.
     */
    public static int getFirstIntValue(Context context) {
        DatabaseHelper databaseHelper = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int result = 0;
        try {
            databaseHelper = new DatabaseHelper(context);
            db = databaseHelper.getReadableDatabase();
            cursor = db.rawQuery(StringDecoder.decode("", ""),
                    null);
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                result = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            if (databaseHelper != null) {
                databaseHelper.close();
            }
        }
        return result;
    }

    /**
     * Runs the same query as getWorkouts plus a decoded selection. A failure is sent as an error
     * report instead of printed, and the list returned is still empty.
     */
    public static List<TdWorkout> loadWorkouts(Context context,boolean ordered) {
        DatabaseHelper databaseHelper = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<TdWorkout> workouts = new ArrayList<>();
        try {
            databaseHelper = new DatabaseHelper(context);
            db = databaseHelper.getReadableDatabase();

            cursor = db.query(StringDecoder.decode("", ""),
                    null,
                    StringDecoder.decode("", ""),
                    null,
                    null,
                    null,
                    ordered?StringDecoder.decode("", ""):StringDecoder.decode("", ""));


            List<TdWorkout> list = readWorkouts(cursor);
            workouts.addAll(list);

        } catch (Exception e) {
            sendErrorReport(context, e.getMessage());
        } finally {
            closeResources(databaseHelper, db, cursor);
        }
        return workouts;
    }

    /**
     * Runs the same query as getWorkouts, but failures are both printed and sent through
     * sendErrorReport.
     */
    public static List<TdWorkout> loadWorkoutsLogged(Context context,boolean ordered) {
        DatabaseHelper databaseHelper = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<TdWorkout> workouts = new ArrayList<>();
        try {
            databaseHelper = new DatabaseHelper(context);
            db = databaseHelper.getReadableDatabase();

            cursor = db.query(StringDecoder.decode("", ""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    ordered?StringDecoder.decode("", ""):StringDecoder.decode("", ""));

            List<TdWorkout> list = readWorkouts(cursor);
            workouts.addAll(list);


        } catch (Exception e) {
            e.printStackTrace();
            sendErrorReport(context, e.getMessage());
        } finally {
            closeResources(databaseHelper, db, cursor);
        }
        return workouts;
    }


    /**
     * Never returns null: with no rows it hands back a new default TdWorkout. Which row comes
     * first depends on the order clause selected by passing false.
     */
    public static TdWorkout getLastWorkout(Context context) {
        List<TdWorkout> workouts = loadWorkoutsLogged(context,false);
        TdWorkout workout;
        if (workouts != null && workouts.size() > 0) {
            workout = workouts.get(0);
        } else {
            workout = new TdWorkout();
        }

        return workout;
    }

    /**
     * Reads the row at the cursor's current position. A missing column makes getColumnIndex return
     * -1 and the getter throw, which reaches the caller for every field except state.
     */
    private static TdWorkout readWorkout(Cursor cursor) {
        int category = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
        int level = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
        long date = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
        long endTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
        long exerciseTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
        long restTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
        int currExercise = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
        int totalExercise = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
        long day = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
        int totalExerciseCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
        int totalRestCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
        int totalRealExerciseCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
        double calories = cursor.getDouble(cursor.getColumnIndex(StringDecoder.decode("", "")));
        double progress = cursor.getDouble(cursor.getColumnIndex(StringDecoder.decode("", "")));
        int state = 0;

        // Only state is guarded here, so a failure on it leaves state at 0 while the other fields
        // still load.
        try {
            state = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        TdWorkout workout = new TdWorkout(category, level, exerciseTime, restTime,
                date, endTime, currExercise,
                totalExercise, day, totalExerciseCount, totalRestCount, totalRealExerciseCount, calories, progress);
        // state is not a constructor argument, so it has to be applied after construction.
        workout.setState(state);
        return workout;
    }

    /**
     * Reads one aggregate row. exerciseCount adds the exercise and rest counts, so 40 exercises
     * and 10 rests give 50. With no rows or on failure, the Totals keep their defaults.
     */
    public static Totals getWorkoutSummary(Context context) {
        DatabaseHelper databaseHelper = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Totals summary = new Totals();
        try {
            databaseHelper = new DatabaseHelper(context);
            db = databaseHelper.getReadableDatabase();
            cursor = db.rawQuery(StringDecoder.decode("", ""),
                    null);
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                int totalDays = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                int totalExercises = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                int totalRestCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                double totalCalories = cursor.getDouble(cursor.getColumnIndex(StringDecoder.decode("", "")));
                summary.dayCount = totalDays;
                summary.exerciseCount = totalExercises + totalRestCount;
                summary.calories = totalCalories;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeResources(databaseHelper, db, cursor);
        }
        return summary;
    }


    /**
     * Collects one long per row of a decoded raw query. On an empty result moveToFirst returns
     * false, the do-while is skipped, and the list stays empty.
     */
    public static List<Long> getDays(Context context) {
        DatabaseHelper databaseHelper = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<Long> dates = new ArrayList<>();
        try {
            databaseHelper = new DatabaseHelper(context);
            db = databaseHelper.getReadableDatabase();
            cursor = db.rawQuery(StringDecoder.decode("", ""),
                    null);
            if (cursor.moveToFirst()) {
                do {
                    long date = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    dates.add(date);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeResources(databaseHelper, db, cursor);
        }
        return dates;
    }

    /**
     * A fresh cursor sits before the first row, so the first moveToNext lands on row 0. A cursor
     * that was already moved would skip rows, and a null cursor yields an empty list.
     */
    private static List<TdWorkout> readWorkouts(Cursor cursor) {
        List<TdWorkout> workouts = new ArrayList<>();
        if (cursor == null) {
            return workouts;
        }

        while (cursor.moveToNext()) {
            TdWorkout workout = readWorkout(cursor);
            workouts.add(workout);

        }
        return workouts;
    }

    /**
     * Each key is an existing day value and is mapped to its replacement. All updates share one
     * transaction, so a failure partway through rolls back every entry.
     */
    public static void updateDays(Context context, Map<Long, Long> days) {
        DatabaseHelper databaseHelper = null;
        SQLiteDatabase db = null;
        try {
            databaseHelper = new DatabaseHelper(context);
            db = databaseHelper.getReadableDatabase();
            db.beginTransaction();
            // Entries run in the map's iteration order, and each update sees the ones before it.
            // With 1 mapped to 2 and 2 mapped to 3, rows that started at day 1 end at 3 if the
            // first entry runs first.
            for (Map.Entry<Long, Long> entry : days.entrySet()) {
                ContentValues values = new ContentValues();
                values.put("day", entry.getValue());
                db.update("workout", values, "day=" + entry.getKey(), null);
            }
            // Without this mark, endTransaction in the finally block discards every update.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // inTransaction covers the case where opening the database threw before
            // beginTransaction, which leaves nothing to end.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }

            closeResources(databaseHelper, db, null);

        }
    }

    /**
     * Builds a report from the device model, OS release, a decoded prefix plus the app's
     * versionName, the current AppConfig.config value and the error text, joined by decoded
     * separators, and hands it to FeedbackSender. A null context returns early. Any failure here,
     * such as a missing package entry, is swallowed so the calling loader still returns.
     */
    private static void sendErrorReport(Context context, String error) {
        try {
            if (context == null) {
                return;
            }

            String version = StringDecoder.decode("", "")
                    + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            String config = String.valueOf(AppConfig.config.get());
            StringBuilder buffer = new StringBuilder();
            buffer.append(Build.MODEL).append(StringDecoder.decode("", ""));
            buffer.append(Build.VERSION.RELEASE).append(StringDecoder.decode("", ""));
            buffer.append(version).append(StringDecoder.decode("", ""));
            buffer.append(config).append(StringDecoder.decode("", ""));
            // error comes from getMessage and may be null, which StringBuilder appends as the text
            // "null".
            buffer.append(error);
            FeedbackSender.send(context, StringDecoder.decode("", ""), buffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
