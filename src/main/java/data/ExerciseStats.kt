package data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.core.ListenerHolder

/**
 * Daily body records (weight in kg, height in cm), one row per day, kept in a small SQLite table.
 */
object ExerciseStats {

    private const val DB_NAME = "body_records.db"
    private const val TABLE = "daily_record"

    private class Helper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE (day INTEGER PRIMARY KEY, weight REAL NOT NULL DEFAULT 0, " +
                    "height REAL NOT NULL DEFAULT 0, modified INTEGER NOT NULL DEFAULT 0)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    @Volatile
    private var helper: Helper? = null

    private fun db(context: Context): SQLiteDatabase {
        val h = helper ?: synchronized(this) {
            helper ?: Helper(context.applicationContext).also { helper = it }
        }
        return h.writableDatabase
    }

    /** Saves weight and height for the day that starts at [day]. */
    @JvmStatic
    fun saveDailyRecord(context: Context, day: Long, weight: Double, height: Double, modified: Long): Boolean {
        val values = ContentValues().apply {
            put("day", day)
            put("weight", weight)
            put("height", height)
            put("modified", modified)
        }
        return db(context).insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L
    }

    /** Sets the weight of the day that starts at [day], keeping that day's height. */
    @JvmStatic
    fun updateWeight(context: Context, day: Long, weight: Double, modified: Long): Boolean {
        val db = db(context)
        val values = ContentValues().apply {
            put("weight", weight)
            put("modified", modified)
        }
        if (db.update(TABLE, values, "day = ?", arrayOf(day.toString())) > 0) return true
        values.put("day", day)
        return db.insert(TABLE, null, values) != -1L
    }

    /** The weight of the latest day that has one, or 0. */
    @JvmStatic
    fun getLatestWeight(context: Context): Double =
        db(context).rawQuery(
            "SELECT weight FROM $TABLE WHERE weight > 0 ORDER BY day DESC LIMIT 1", null
        ).use { c -> if (c.moveToFirst()) c.getDouble(0) else 0.0 }

    /** The weight of the day that starts at [day], else the latest weight before it, or 0. */
    fun getWeightForDay(context: Context, day: Long): Double =
        db(context).rawQuery(
            "SELECT weight FROM $TABLE WHERE weight > 0 AND day <= ? ORDER BY day DESC LIMIT 1",
            arrayOf(day.toString())
        ).use { c -> if (c.moveToFirst()) c.getDouble(0) else 0.0 }

    /** All days with a weight, oldest first. */
    @JvmStatic
    fun getWeightRecords(context: Context): List<HeightRecord> =
        db(context).rawQuery(
            "SELECT day, weight, modified FROM $TABLE WHERE weight > 0 ORDER BY day ASC", null
        ).use { c ->
            val list = ArrayList<HeightRecord>()
            while (c.moveToNext()) list.add(HeightRecord(0, c.getDouble(1), c.getLong(0), c.getLong(2)))
            list
        }

    /** The user's weight now: the latest recorded one, or 0. */
    @JvmStatic
    fun getCurrentWeight(context: Context): Double = getLatestWeight(context)

    /** Records the weight and height of the day that starts at [day]. */
    @JvmStatic
    fun addRecord(context: Context, day: Long, weight: Float, height: Float, modified: Long): Boolean =
        saveDailyRecord(context, day, weight.toDouble(), height.toDouble(), modified)

    /** After a change of the user's numbers: the screens that show them redraw. */
    @JvmStatic
    fun recalculate(context: Context?) {
        notifyRecordsChanged(context)
        notifyChanged()
    }

    /** Tells the screen that shows the records that they changed. */
    @JvmStatic
    fun notifyRecordsChanged(context: Context?) {
        ListenerHolder.listener?.onChanged()
    }

    @Volatile
    private var provider: app.stats.StatsProvider? = null

    /** Set by the app at start: where the user's numbers are kept. */
    @JvmStatic
    fun setProvider(provider: app.stats.StatsProvider?) {
        this.provider = provider
    }

    @JvmStatic
    fun getProvider(): app.stats.StatsProvider? = provider

    private val observers = java.util.concurrent.CopyOnWriteArrayList<Runnable>()

    @JvmStatic
    fun addObserver(observer: Runnable) {
        observers.addIfAbsent(observer)
    }

    @JvmStatic
    fun removeObserver(observer: Runnable) {
        observers.remove(observer)
    }

    /** Tells the observers of the stats that the user's unit changed. */
    @JvmStatic
    fun notifyChanged() {
        for (observer in observers) observer.run()
    }
}
