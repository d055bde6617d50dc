/*
 * Computes workout streak statistics from the stored workouts, off the main thread, and keeps the
 * result for synchronous readers. Readers get null until waitForContext has finished once.
 */
package app.calendar

import android.content.Context
import app.database.WorkoutDao
import app.util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The workout streak summary, computed from the workout history once the app's context is ready;
 * null until then.
 */
object ContextWaiter {
    @Volatile
    private var summary: DayStreakInfos? = null

    @JvmStatic
    fun getSummary(): DayStreakInfos? = summary

    @JvmStatic
    fun getStreakInfo(): DayStreakInfos? = summary

    suspend fun waitForContext(context: Context) = withContext(Dispatchers.IO) {
        summary = load(context)
    }

    /** The streak summary of the stored workouts, read now. */
    @JvmStatic
    fun load(context: Context): DayStreakInfos {
        val workouts = WorkoutDao.loadWorkouts(context, false)
        // Several workouts on one day collapse into a single day start.
        val days = workouts.map { DateUtils.startOfDay(it.endTime) }.distinct().sortedDescending()
        var latest = 0
        var best = 0
        var run = 0
        var previous = -1L
        for (day in days.sorted()) {
            // A gap of up to 25 hours still counts as the next day. For example, days d, d+1 and
            // d+3 give runs of 1, 2 and 1.
            run = if (previous >= 0 && day - previous <= 25L * 60 * 60 * 1000) run + 1 else 1
            best = maxOf(best, run)
            previous = day
        }
        // After the loop, run is the streak that ends at the newest workout day. With no workouts,
        // every count stays 0.
        latest = run
        return DayStreakInfos(
            newestWorkoutTime = workouts.maxOfOrNull { it.endTime } ?: 0L,
            latestStreak = latest,
            maxStreakDay = best,
            bestStreakDay = best,
            workoutDays = days.size,
            finishedWorkouts = workouts.size,
        )
    }
}
