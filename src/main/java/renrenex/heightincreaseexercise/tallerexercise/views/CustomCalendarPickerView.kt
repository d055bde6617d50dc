/*
 * CalendarView wrapper that works in months numbered from 1. SelectedDate converts to and from the
 * view's millisecond dates and its 0-based month callbacks.
 */
package renrenex.heightincreaseexercise.tallerexercise.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CalendarView
import java.util.Calendar

/** A month calendar to pick a day between [setYearStart] and [setYearEnd]; reports each picked day. */
class CustomCalendarPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CalendarView(context, attrs, defStyleAttr) {

    interface OnDateChangedListener {
        fun onDateChanged(date: SelectedDate)
    }

    /** A picked day; month runs 1..12. */
    data class SelectedDate(val year: Int, val month: Int, val day: Int) {
        fun date(): Calendar = Calendar.getInstance().apply {
            // clear() drops the current time of day, so every date is local midnight.
            clear()
            set(year, month - 1, day)
        }
    }

    fun setYearStart(year: Int) {
        minDate = SelectedDate(year, 1, 1).date().timeInMillis
    }

    fun setYearEnd(year: Int) {
        maxDate = SelectedDate(year, 12, 31).date().timeInMillis
    }

    /** [month] runs 1..12. */
    fun setDate(year: Int, month: Int, day: Int) {
        date = SelectedDate(year, month, day).date().timeInMillis
    }

    fun setOnDateChangedListener(listener: OnDateChangedListener?) {
        // The view counts months from 0, so March arrives as 2 and is passed on as 3. With a null
        // listener, picks do nothing.
        setOnDateChangeListener { _, year, month, day -> listener?.onDateChanged(SelectedDate(year, month + 1, day)) }
    }
}
