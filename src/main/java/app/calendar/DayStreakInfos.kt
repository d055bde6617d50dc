/*
 * Holds a snapshot of workout counts, times and streak lengths.
 */
package app.calendar

data class DayStreakInfos(
    val newestWorkoutTime: Long,
    val latestStreak: Int,
    val maxStreakDay: Int,
    val bestStreakDay: Int,
    val workoutDays: Int,

    val finishedWorkouts: Int,
)
