package com.zaldadex.workout.data

import com.zaldadex.workout.data.model.RecentWorkout
import com.zaldadex.workout.data.model.WeekCaloriesInfo
import com.zaldadex.workout.data.model.WorkoutsInfo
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
    fun getWeekWorkouts(anchor: WeekWorkoutsInfo?, count: Int): MutableList<WeekWorkoutsInfo> =
        weeks(anchor?.weekStart, count).map { (start, days) ->
            WeekWorkoutsInfo(start, IntArray(7) { days[it].count })
        }.titled(anchor?.weekStart, { it.weekStart }, { info, title -> info.yearMonth = title })

    /** The same weeks as getWeekWorkouts, with each weekday's burned calories. */
    fun getWeekCalories(anchor: WeekCaloriesInfo?, count: Int): MutableList<WeekCaloriesInfo> =
        weeks(anchor?.weekStart, count).map { (start, days) ->
            WeekCaloriesInfo(start, DoubleArray(7) { days[it].calories })
        }.titled(anchor?.weekStart, { it.weekStart }, { info, title -> info.yearMonth = title })

    /** Each listed week's start and its seven days' totals. */
    private fun weeks(anchorWeek: Long?, count: Int): List<Pair<Long, List<WorkoutsInfo>>> {
        val days = WorkoutDataStore.getWorkoutDays(0, Long.MAX_VALUE)
        val result = ArrayList<Pair<Long, List<WorkoutsInfo>>>()
        if (days.isEmpty()) return result
        val oldestWeek = DateUtils.getWeekStart(days.last())
        val week = Calendar.getInstance()
        week.timeInMillis = DateUtils.getWeekStart(anchorWeek ?: System.currentTimeMillis())
        if (anchorWeek != null) week.add(Calendar.DAY_OF_MONTH, -7)
        while (result.size < count && week.timeInMillis >= oldestWeek) {
            val totals = (0 until 7).map {
                val day = (week.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, it) }.timeInMillis
                WorkoutDataStore.getWorkoutsInfo(day, DateUtils.getNextDay(day) - 1)
            }
            result.add(Pair(week.timeInMillis, totals))
            week.add(Calendar.DAY_OF_MONTH, -7)
        }
        return result
    }

    /** Gives the month title to each week whose month differs from the week listed before it. */
    private fun <T> List<T>.titled(anchorWeek: Long?, start: (T) -> Long, setTitle: (T, String) -> Unit): MutableList<T> {
        var lastMonth = anchorWeek?.let { DateUtils.formatMonth(it) } ?: ""
        forEach {
            val month = DateUtils.formatMonth(start(it))
            setTitle(it, if (month != lastMonth) month else "")
            lastMonth = month
        }
        return toMutableList()
    }

    fun getRecentWorkouts(): MutableList<RecentWorkout> = WorkoutDataStore.getRecentWorkouts().toMutableList()

    fun loadRecentWorkouts(): MutableList<RecentWorkout> = getRecentWorkouts()

    fun deleteRecentWorkout(workoutId: Long) = WorkoutDataStore.deletePlanWorkouts(workoutId)
}
