/*
 * Click handler that calls scrollToPre(true) on the given WorkoutCalendarView, used by the
 * header's previous-month button.
 */
package com.zaldadex.daily.detail.workouts

import android.view.View
import com.zaldadex.daily.detail.workouts.calendar.WorkoutCalendarView

internal class PreviousMonthListener(private val calendarView: WorkoutCalendarView) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        calendarView.scrollToPre(true)
    }

}
