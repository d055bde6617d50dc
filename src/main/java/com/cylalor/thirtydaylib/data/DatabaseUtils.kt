package com.cylalor.thirtydaylib.data

import android.content.Context
import app.database.WorkoutDao
import com.zaldadex.workout.dateutils.DateUtils

object DatabaseUtils {
    /** The start of every day with a finished workout in the app's workout store, newest first. */
    @JvmStatic
    fun getWorkoutHistoryDays(context: Context): List<Long> =
        WorkoutDao.loadWorkouts(context, false).map { DateUtils.startOfDay(it.endTime) }.distinct().sortedDescending()
}
