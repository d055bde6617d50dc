package renrenex.heightincreaseexercise.tallerexercise.activity.daystreak

/**
 * What the day-streak page shows. [type]: 0 after a finished workout, 1 and 2 on the way to the
 * history or the next day, 3 looked at from the main screen. [calendarSchemes]: the days of this
 * month with a workout.
 */
data class DayStreakState(
    val type: Int,
    val tips: List<String>,
    val calendarSchemes: Set<Int>,
    val streakDays: Int,
    val dayCount: Int,
    val completed: Boolean
)
