package com.cytevex.widget.workoutchart

import android.content.Context
import android.util.AttributeSet
import com.zaldadex.workout.data.model.WeekCaloriesInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One week of burned calories: a bar per day, labelled with the day of the month; with month labels
 * a day that starts the week or a month also names its month ("Mar 1"). [extraHeight] (px) is added
 * to the chart's height.
 */
class WeekCaloriesChartLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WeekBarChart(context, attrs) {

    fun setChartData(info: WeekCaloriesInfo, extraHeight: Float, showMonthLabels: Boolean) {
        val month = SimpleDateFormat("MMM", Locale.getDefault())
        val c = Calendar.getInstance().apply { timeInMillis = info.weekStart }
        val labels = (0 until 7).map {
            val day = c.get(Calendar.DAY_OF_MONTH)
            val label = if (showMonthLabels && (it == 0 || day == 1)) "${month.format(c.time)} $day" else "$day"
            c.add(Calendar.DAY_OF_MONTH, 1)
            label
        }
        setBars(info.dayCalories, labels, 0f, extraHeight)
    }
}
