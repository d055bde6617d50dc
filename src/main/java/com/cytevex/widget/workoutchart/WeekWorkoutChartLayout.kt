package com.cytevex.widget.workoutchart

import android.content.Context
import android.util.AttributeSet
import com.zaldadex.workout.data.model.WeekWorkoutsInfo
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * One week of the workout summary: a bar per weekday for its number of workouts (a day with none
 * shows [defaultProgress] of the height), weekday initials below.
 */
class WeekWorkoutChartLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WeekBarChart(context, attrs) {

    fun bindData(info: WeekWorkoutsInfo, defaultProgress: Float) {
        val names = DateFormatSymbols.getInstance().shortWeekdays
        val c = Calendar.getInstance().apply { timeInMillis = info.weekStart }
        val labels = (0 until 7).map {
            val name = names[c.get(Calendar.DAY_OF_WEEK)]
            c.add(Calendar.DAY_OF_MONTH, 1)
            name.take(1)
        }
        setBars(DoubleArray(7) { info.dayCounts[it].toDouble() }, labels, defaultProgress, 0f)
    }
}
