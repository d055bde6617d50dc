package com.zaldadex.daily.detail.workouts.calendar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.cytevex.widget.calendarview.CalendarView

/** The workout calendar: months drawn by CustomMultiMonthView, marked days joined by bars. */
class WorkoutCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CalendarView(context, attrs) {

    init {
        setMonthView(CustomMultiMonthView::class.java)
    }

    fun setWeekTypeface(typeface: Typeface?) {
        for (i in 0 until weekBar.childCount) {
            (weekBar.getChildAt(i) as? TextView)?.typeface = typeface
        }
    }
}
