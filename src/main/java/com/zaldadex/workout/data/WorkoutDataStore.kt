package com.zaldadex.workout.data

import android.view.View
import app.database.DatabaseHelper
import app.database.WorkoutDao
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.zaldadex.workout.data.model.RecentWorkout
import com.zaldadex.workout.data.model.WeekCaloriesInfo
import com.zaldadex.workout.data.model.Workout
import com.zaldadex.workout.data.model.WorkoutsInfo
import com.zaldadex.workout.dateutils.DateUtils
import unnamed.AppContext
import unnamed.HistoryItem
import unnamed.LoadCallback
import unnamed.MonthTitleItem

/**
 * The workout history of the daily screens, read from the app's workout store (WorkoutDao):
 * workouts newest first, the days they were done on, week/day totals and each plan's last state.
 */
object WorkoutDataStore {

    /** A workout in a day's group, and whether it is the day's last card. */
    class DayWorkout(val workout: Workout, val isLastInDay: Boolean)

    /** A history row showing a view of its own (the empty text). */
    private class ViewRow(private val view: View) : HistoryItem(13), BaseMultiItemQuickAdapter.ViewItem {
        override fun getItemView(): View = view
    }

    /** The grouping of the last groupWorkoutByDay call, which reloadWorkouts repeats. */
    private var lastGrouping: ((List<Workout>) -> MutableList<HistoryItem>)? = null

    private fun allWorkouts(): List<Workout> =
        WorkoutDao.loadWorkouts(AppContext.get(), false)
            .map {
                Workout(it.category.toLong(), it.day.toInt(), it.date, it.endTime, it.exerciseTime,
                    it.restTime, it.calories, it.progress)
            }
            .sortedByDescending { it.endTime }

    /** The start of every day with a workout, newest first. */
    fun getWorkoutDays(): List<Long> = allWorkouts().map { DateUtils.startOfDay(it.endTime) }.distinct()

    fun getWorkoutDays(start: Long, end: Long): List<Long> {
        val from = DateUtils.startOfDay(start)
        return getWorkoutDays().filter { it in from..end }
    }

    /** Up to [count] workouts, newest first, older than [anchor] when one is given. */
    fun queryWorkouts(anchor: Workout?, count: Int): List<Workout> =
        allWorkouts().filter { anchor == null || it.endTime < anchor.endTime }.take(count)

    fun getWorkoutsInfo(start: Long, end: Long): WorkoutsInfo {
        val list = allWorkouts().filter { it.endTime in start..end }
        return WorkoutsInfo(start, end, list.size, list.sumOf { it.calories },
            (list.sumOf { it.exerciseTime + it.restTime } / 1000).toInt())
    }

    /**
     * Rows of the history list: the [header] first (unless [append], a further page), then for each
     * day a month title where the month changes, the day's header, its workouts (the last marked) and
     * its footer; after the last day the [footer]. With no workouts: the header and the [empty] view.
     */
    fun groupWorkoutByDay(
        list: List<Workout>,
        append: Boolean,
        header: () -> HistoryItem,
        dayHeader: (WorkoutsInfo) -> HistoryItem,
        dayFooter: (WorkoutsInfo) -> HistoryItem,
        empty: () -> Pair<View, Int>,
        workoutItem: (DayWorkout) -> HistoryItem,
        footer: () -> HistoryItem
    ): MutableList<HistoryItem> {
        lastGrouping = { groupWorkoutByDay(it, false, header, dayHeader, dayFooter, empty, workoutItem, footer) }
        val items = ArrayList<HistoryItem>()
        if (!append) items.add(header())
        if (list.isEmpty()) {
            if (!append) {
                val (view, heightDp) = empty()
                view.minimumHeight = (heightDp * view.resources.displayMetrics.density).toInt()
                items.add(ViewRow(view))
            }
            return items
        }
        var month = ""
        list.groupBy { DateUtils.startOfDay(it.endTime) }.forEach { (dayStart, workouts) ->
            val title = DateUtils.formatMonth(dayStart)
            if (title != month) {
                items.add(MonthTitleItem(title))
                month = title
            }
            val info = WorkoutsInfo(dayStart, DateUtils.getNextDay(dayStart) - 1, workouts.size,
                workouts.sumOf { it.calories }, (workouts.sumOf { it.exerciseTime + it.restTime } / 1000).toInt())
            items.add(dayHeader(info))
            workouts.forEachIndexed { i, w -> items.add(workoutItem(DayWorkout(w, i == workouts.size - 1))) }
            items.add(dayFooter(info))
        }
        items.add(footer())
        return items
    }

    /** The first page of the history again, grouped as a first page with the last call's rows. */
    fun reloadWorkouts(): MutableList<HistoryItem> =
        lastGrouping?.invoke(queryWorkouts(null, 30)) ?: ArrayList()

    /**
     * Each plan's last state, the most recently done first: its last day, when, that day's
     * progress and how many workouts of it were done (no end is known, so days left is -1).
     */
    fun getRecentWorkouts(): List<RecentWorkout> =
        allWorkouts().groupBy { it.workoutId }.map { (id, workouts) ->
            val last = workouts.first()
            RecentWorkout(id, last.day, last.endTime, last.progress.toFloat(), -1, workouts.size)
        }

    /** Up to [count] weeks of burned calories, newest first, before [anchor] when one is given. */
    fun loadWeekCalories(anchor: WeekCaloriesInfo?, count: Int, callback: LoadCallback): MutableList<WeekCaloriesInfo> {
        val weeks = WorkoutDaoUtils.getWeekCalories(anchor, count)
        callback.onLoaded(weeks)
        return weeks
    }

    /** Removes the workout from the store. */
    fun deleteWorkout(workout: Workout) {
        delete("date = ? AND end_time = ?", arrayOf(workout.date.toString(), workout.endTime.toString()))
    }

    /** Removes every workout of a plan. */
    fun deletePlanWorkouts(workoutId: Long) {
        delete("category = ?", arrayOf(workoutId.toString()))
    }

    private fun delete(where: String, args: Array<String>) {
        val helper = DatabaseHelper(AppContext.get())
        try {
            helper.writableDatabase.delete("workout", where, args)
        } finally {
            helper.close()
        }
    }
}
