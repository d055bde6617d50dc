/*
 * Opens the single-table workout history database and creates its table on first use. The schema
 * is at version 1.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The workout history database: one table, workout, with the columns of TdWorkout. */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String NAME = "workout.db";

    public DatabaseHelper(Context context) {
        super(context, NAME, null, 1);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file has no schema yet. IF NOT EXISTS
     * keeps it harmless if the table is already there. The state column starts at 0 when an insert
     * omits it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS workout (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER, "
                + "exercise_time INTEGER, rest_time INTEGER, category INTEGER, level INTEGER, day INTEGER, "
                + "end_time INTEGER, curr_exercise INTEGER, total_exercise INTEGER, total_exercise_count INTEGER, "
                + "total_rest_count INTEGER, total_real_exercise_count INTEGER, calories REAL, progress REAL, "
                + "state INTEGER DEFAULT 0)");
    }

    /**
     * This is called only when the version passed to the constructor is above the stored one. The
     * body makes no changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
