/*
 * Opens a SQLite database holding one table, SleepTimestamp, with integer date and modifyTime
 * columns. The helper is built through Anko's managed open helper. getInstance is synchronized, so
 * every caller in the process gets the same helper. The helper holds the application context. On a
 * version change the table is dropped.
 */
package com.cylalor.sleep.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.db.INTEGER
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper
import org.jetbrains.anko.db.createTable
import org.jetbrains.anko.db.dropTable

/** The sleep timestamps' database (SleepTimestampDao): one shared helper per process. */
class SleepDatabaseHelper private constructor(context: Context) :
    ManagedSQLiteOpenHelper(context, "SleepTimestamp", null, 1) {

    companion object {
        private var instance: SleepDatabaseHelper? = null

        @Synchronized
        fun getInstance(ctx: Context): SleepDatabaseHelper {
            if (instance == null) {
                // The application context keeps this long-lived instance from holding an activity.
                instance = SleepDatabaseHelper(ctx.applicationContext)
            }
            return instance!!
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // The true argument means the table is only created if it does not exist yet.
        db.createTable("SleepTimestamp", true,
            "date" to INTEGER,
            "modifyTime" to INTEGER
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.dropTable("SleepTimestamp", true)
    }
}
