package com.zaldadex.daily.detail.workouts.calendar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.cytevex.widget.calendarview.CalendarView
import com.zaldadex.daily.R

/**
 * The workout calendar: marked days drawn as circles joined by bars, one month at a time
 * (CustomMultiMonthView) or, with calendar_show_mode="only_week_view", one week (CustomMultiWeekView).
 */
class WorkoutCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CalendarView(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WorkoutCalendarView)
        val weekOnly = a.getInt(R.styleable.WorkoutCalendarView_calendar_show_mode, 0) == 1
        a.recycle()
        if (weekOnly) setWeekView(CustomMultiWeekView::class.java)
        else setMonthView(CustomMultiMonthView::class.java)
    }

    fun setWeekTypeface(typeface: Typeface?) {
        for (i in 0 until weekBar.childCount) {
            (weekBar.getChildAt(i) as? TextView)?.typeface = typeface
        }
    }
}
