package com.zaldadex.workout.data

import android.view.View
import com.zaldadex.daily.detail.workouts.DayFooterItem
import com.zaldadex.daily.detail.workouts.DayHeaderItem
import com.zaldadex.daily.detail.workouts.HistoryHeaderItem
import com.zaldadex.daily.detail.workouts.InfoItem
import com.zaldadex.workout.data.model.Workout
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MonthTitleItem
import unnamed.WeekInfoItem
import unnamed.WorkoutInfoItem

@RunWith(RobolectricTestRunner::class)
class WorkoutGroupingTest {

    private fun at(month: Int, day: Int, hour: Int): Long =
        Calendar.getInstance().apply { clear(); set(2026, month, day, hour, 0) }.timeInMillis

    private fun workout(end: Long) = Workout(1, 1, end - 600_000, end, 500_000, 100_000, 20.0)

    /**
     * History rows: the header, then per day (newest first) a month title where the month changes,
     * the day's header over its totals, its workouts with the last one marked, and the day's footer;
     * the "more" row last.
     */
    @Test
    fun groupsWorkoutsByDayUnderMonthTitles() {
        val context = RuntimeEnvironment.getApplication()
        val list = listOf(workout(at(3, 2, 18)), workout(at(3, 2, 9)), workout(at(2, 30, 8)))
        val rows = WorkoutDataStore.groupWorkoutByDay(list, false,
            header = { HistoryHeaderItem(View(context)) },
            dayHeader = { DayHeaderItem(it) },
            dayFooter = { DayFooterItem(it) },
            empty = { Pair(View(context), 50) },
            workoutItem = { WorkoutInfoItem(it.workout, it.isLastInDay) },
            footer = { InfoItem(View(context)) })

        assertEquals(listOf(10, 1, 2, 0, 3, 12, 1, 2, 3, 12, 11), rows.map { it.itemType })
        val april = rows[2] as WeekInfoItem
        assertEquals(at(3, 2, 0), april.data.startTime)
        assertEquals(2, april.data.count)
        assertEquals(40.0, april.data.calories, 0.0)
        assertEquals(true, (rows[1] as MonthTitleItem).yearMonth != (rows[6] as MonthTitleItem).yearMonth)
    }

    /**
     * A reload after a further page is a first page again: the header, then the empty view (the
     * workout store, whose hidden table and column names leave it empty, holds no workout).
     */
    @Test
    fun reloadAfterAFurtherPageStartsWithTheHeader() {
        val context = RuntimeEnvironment.getApplication()
        unnamed.AppContext.init(context)
        WorkoutDataStore.groupWorkoutByDay(listOf(workout(at(3, 2, 18))), true,
            header = { HistoryHeaderItem(View(context)) },
            dayHeader = { DayHeaderItem(it) },
            dayFooter = { DayFooterItem(it) },
            empty = { Pair(View(context), 50) },
            workoutItem = { WorkoutInfoItem(it.workout, it.isLastInDay) },
            footer = { InfoItem(View(context)) })

        assertEquals(listOf(10, 13), WorkoutDataStore.reloadWorkouts().map { it.itemType })
    }
}
