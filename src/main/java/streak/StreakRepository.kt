package streak

import app.calendar.ContextWaiter
import unnamed.AppContext

/** The user's current run of workout days in a row; null until a workout day is recorded. */
object StreakRepository {
    class Streak(private val days: Int) {
        fun count(): Int = days
    }

    /** The latest run of days in a row with a stored workout (WorkoutDao), read now. */
    @JvmStatic
    fun current(): Streak? = ContextWaiter.load(AppContext.get()).latestStreak.takeIf { it > 0 }?.let { Streak(it) }
}
