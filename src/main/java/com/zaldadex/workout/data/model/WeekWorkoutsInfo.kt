package com.zaldadex.workout.data.model

/**
 * One week of the workout summary: its first day, its workouts' count per weekday (seven values
 * from the week's first day), and the month title shown above the first week of each month ("" for
 * none).
 */
data class WeekWorkoutsInfo(
    val weekStart: Long,
    val dayCounts: IntArray,
    var yearMonth: String = ""
) {
    val count: Int get() = dayCounts.sum()
}
