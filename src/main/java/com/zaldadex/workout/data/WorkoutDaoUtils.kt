package com.zaldadex.workout.data

import com.zaldadex.workout.data.model.RecentWorkout
import com.zaldadex.workout.data.model.WeekWorkoutsInfo
import com.zaldadex.workout.dateutils.DateUtils
import java.util.Calendar

/** Week summaries and the recent-plan list of the workout history. */
object WorkoutDaoUtils {

    /**
     * Up to [count] weeks, newest first, from the current week (or the week before [anchor]) back
     * to the week of the oldest workout; none when there is no workout. Each week counts its
     * workouts per weekday; a week whose month differs from the week listed before it (or the first
     * week of a page) gets that month as its title.
     */
    fun getWeekWorkouts(anchor: WeekWorkoutsInfo?, count: Int): MutableList<WeekWorkoutsInfo> {
        val days = WorkoutDataStore.getWorkoutDays(0, Long.MAX_VALUE)
        val result = ArrayList<WeekWorkoutsInfo>()
        if (days.isEmpty()) return result
        val oldestWeek = DateUtils.getWeekStart(days.last())
        val week = Calendar.getInstance()
        week.timeInMillis = DateUtils.getWeekStart(anchor?.weekStart ?: System.currentTimeMillis())
        if (anchor != null) week.add(Calendar.DAY_OF_MONTH, -7)
        var lastMonth = anchor?.let { DateUtils.formatMonth(it.weekStart) } ?: ""
        while (result.size < count && week.timeInMillis >= oldestWeek) {
            val start = week.timeInMillis
            val counts = IntArray(7)
            val next = (week.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 7) }.timeInMillis
            for (i in 0 until 7) {
                val day = (week.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, i) }.timeInMillis
                val dayEnd = DateUtils.getNextDay(day) - 1
                counts[i] = WorkoutDataStore.getWorkoutsInfo(day, minOf(dayEnd, next - 1)).count
            }
            val month = DateUtils.formatMonth(start)
            result.add(WeekWorkoutsInfo(start, counts, if (month != lastMonth) month else ""))
            lastMonth = month
            week.add(Calendar.DAY_OF_MONTH, -7)
        }
        return result
    }

    fun getRecentWorkouts(): MutableList<RecentWorkout> = WorkoutDataStore.getRecentWorkouts().toMutableList()

    fun loadRecentWorkouts(): MutableList<RecentWorkout> = getRecentWorkouts()

    fun deleteRecentWorkout(workoutId: Long) = WorkoutDataStore.deletePlanWorkouts(workoutId)
}
