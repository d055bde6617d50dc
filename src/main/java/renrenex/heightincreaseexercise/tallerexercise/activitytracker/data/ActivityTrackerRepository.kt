/*
 * Room database that exposes the activity DAO and is kept as one process-wide instance built on
 * first use.
 */
package renrenex.heightincreaseexercise.tallerexercise.activitytracker.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.tracker.dao.ActivityDao
import app.resource2.StringDecoder

abstract class ActivityTrackerRepository : RoomDatabase() {
    abstract fun getActivityTrackerDao(): ActivityDao

    companion object {
        @Volatile
        private var INSTANCE: ActivityTrackerRepository? = null
        private val NAME = StringDecoder.decode("", "")

        /**
         * Passes applicationContext so the long-lived singleton keeps no reference to a
         * shorter-lived context.
         */
        fun getDatabase(context: Context): ActivityTrackerRepository {
            // Double-checked locking: once built, the lock is skipped; the inner check stops two
            // threads that both saw null from building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    ActivityTrackerRepository::class.java,
                    StringDecoder.decode("", "")
                ).build().also {
                    INSTANCE = it
                }
            }
        }
    }
}
