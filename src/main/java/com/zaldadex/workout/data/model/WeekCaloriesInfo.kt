package com.zaldadex.workout.data.model

/**
 * One week of burned calories: its first day, the calories of each weekday (seven values from the
 * week's first day), and the month title shown above the first week of each month ("" for none).
 */
data class WeekCaloriesInfo(
    val weekStart: Long,
    val dayCalories: DoubleArray,
    var yearMonth: String = ""
) {
    val total: Double get() = dayCalories.sum()
}
