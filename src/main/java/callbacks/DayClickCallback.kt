package callbacks

import android.view.View

/** Taps on a day of a plan: the day itself, or its menu. */
interface DayClickCallback<T> {
    fun onDayClick(item: T, position: Int)

    fun onDayMenuClick(item: T, position: Int, view: View)
}
