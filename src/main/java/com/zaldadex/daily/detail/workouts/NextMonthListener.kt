/*
 * Click handler that calls scrollToNext(true) on the given WorkoutCalendarView, used by the
 * header's next-month button.
 */
package com.zaldadex.daily.detail.workouts

import android.view.View
import com.zaldadex.daily.detail.workouts.calendar.WorkoutCalendarView

internal class NextMonthListener(private val calendarView: WorkoutCalendarView) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        calendarView.scrollToNext(true)
    }

}
