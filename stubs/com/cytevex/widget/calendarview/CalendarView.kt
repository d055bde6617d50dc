// Stands in for the calendar library's CalendarView (haibin CalendarView, not served by Maven
// Central): a row of weekday names over a grid of one month (or one week), marked days from a
// scheme map, an optional date range, and paging by month (or week) with a month-change listener.
package com.cytevex.widget.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DateFormatSymbols

open class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    protected val weekBar = LinearLayout(context)
    private var grid: BaseView? = null
    private var weekMode = false
    private val shown: java.util.Calendar = java.util.Calendar.getInstance()
    private var schemes = HashMap<String, Calendar>()
    private var minDay: Calendar? = null
    private var maxDay: Calendar? = null
    private var monthChangeListener: OnMonthChangeListener? = null

    init {
        orientation = VERTICAL
        val names = DateFormatSymbols.getInstance().shortWeekdays
        // The week here starts on the locale's first day, while the library starts it on Sunday
        // unless it is configured otherwise.
        val first = shown.firstDayOfWeek
        for (i in 0 until 7) {
            weekBar.addView(TextView(context).apply {
                text = names[(first - 1 + i) % 7 + 1]
                gravity = Gravity.CENTER
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(weekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        toStart(shown)
    }

    fun setMonthView(cls: Class<*>) = install(cls, false)

    fun setWeekView(cls: Class<*>) = install(cls, true)

    /**
     * Only one grid is kept here: the class set last replaces the other and decides month or week
     * paging. The library holds a month view and a week view at once.
     */
    private fun install(cls: Class<*>, week: Boolean) {
        grid?.let { removeView(it) }
        weekMode = week
        val view = cls.getConstructor(Context::class.java).newInstance(context) as BaseView
        grid = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        toStart(shown)
        refresh()
    }

    /**
     * This gives the shown page's month, while the library's getCurMonth gives today's month.
     */
    fun getCurMonth(): Int = shown.get(java.util.Calendar.MONTH) + 1

    fun setSchemeDate(map: Map<String, Calendar>?) {
        schemes = HashMap(map ?: emptyMap())
        refresh()
    }

    fun clearSchemeDate() {
        schemes.clear()
        refresh()
    }

    fun setRange(minYear: Int, minMonth: Int, minDay: Int, maxYear: Int, maxMonth: Int, maxDay: Int) {
        this.minDay = Calendar().apply { year = minYear; month = minMonth; day = minDay }
        this.maxDay = Calendar().apply { year = maxYear; month = maxMonth; day = maxDay }
        refresh()
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        monthChangeListener = listener
    }

    fun scrollToCurrent() = scrollToCurrent(false)

    /**
     * smoothScroll is ignored in this stub, as it is by scrollToNext and scrollToPre: the page
     * changes at once, where the library can animate the move.
     */
    fun scrollToCurrent(smoothScroll: Boolean) {
        val now = java.util.Calendar.getInstance()
        toStart(now)
        moveTo(now)
    }

    fun scrollToNext(smoothScroll: Boolean) = step(1)

    fun scrollToPre(smoothScroll: Boolean) = step(-1)

    private fun step(delta: Int) {
        val target = shown.clone() as java.util.Calendar
        if (weekMode) target.add(java.util.Calendar.WEEK_OF_YEAR, delta)
        else target.add(java.util.Calendar.MONTH, delta)
        if (!inRange(target)) return
        moveTo(target)
    }

    /** A page may be shown when it overlaps the range (any page when no range is set). */
    private fun inRange(start: java.util.Calendar): Boolean {
        val end = start.clone() as java.util.Calendar
        if (weekMode) end.add(java.util.Calendar.DAY_OF_MONTH, 6)
        else end.set(java.util.Calendar.DAY_OF_MONTH, end.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))
        val min = minDay?.toString()
        val max = maxDay?.toString()
        return (max == null || Calendar.of(start, 0).toString() <= max) &&
            (min == null || Calendar.of(end, 0).toString() >= min)
    }

    private fun moveTo(target: java.util.Calendar) {
        val oldMonth = shown.get(java.util.Calendar.YEAR) * 12 + shown.get(java.util.Calendar.MONTH)
        shown.timeInMillis = target.timeInMillis
        refresh()
        val newMonth = shown.get(java.util.Calendar.YEAR) * 12 + shown.get(java.util.Calendar.MONTH)
        if (newMonth != oldMonth) {
            monthChangeListener?.onMonthChange(shown.get(java.util.Calendar.YEAR), shown.get(java.util.Calendar.MONTH) + 1)
        }
    }

    private fun toStart(c: java.util.Calendar) {
        c.set(java.util.Calendar.HOUR_OF_DAY, 0)
        c.set(java.util.Calendar.MINUTE, 0)
        c.set(java.util.Calendar.SECOND, 0)
        c.set(java.util.Calendar.MILLISECOND, 0)
        if (weekMode) {
            while (c.get(java.util.Calendar.DAY_OF_WEEK) != c.firstDayOfWeek) c.add(java.util.Calendar.DAY_OF_MONTH, -1)
        } else {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1)
        }
    }

    private fun refresh() {
        val view = grid ?: return
        val month = shown.get(java.util.Calendar.MONTH) + 1
        val c = shown.clone() as java.util.Calendar
        while (c.get(java.util.Calendar.DAY_OF_WEEK) != c.firstDayOfWeek) c.add(java.util.Calendar.DAY_OF_MONTH, -1)
        val count = if (weekMode) 7 else 42
        val items = ArrayList<Calendar>(count)
        for (i in 0 until count) {
            items.add(Calendar.of(c, if (weekMode) Calendar.of(c, 0).month else month))
            c.add(java.util.Calendar.DAY_OF_MONTH, 1)
        }
        view.items = items
        view.schemes = schemes
        view.minDay = minDay
        view.maxDay = maxDay
        view.invalidate()
    }
}
