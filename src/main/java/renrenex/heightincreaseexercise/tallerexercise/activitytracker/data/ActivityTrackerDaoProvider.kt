/*
 * Hands out one shared ActivityDao, created on first request from the singleton Room database
 * opened with the app-wide context.
 */
package renrenex.heightincreaseexercise.tallerexercise.activitytracker.data

import appinfo.AppContext
import app.tracker.dao.ActivityDao

object ActivityTrackerDaoProvider {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls create the DAO once and
     * later calls reuse it.
     */
    private val dao by lazy {
        createDao()
    }

    private fun createDao(): ActivityDao {
        return ActivityTrackerRepository.getDatabase(AppContext.get()).getActivityTrackerDao()
    }

    fun getActivityTrackerDao(): ActivityDao {
        return dao
    }
}
