// Stands in for the calendar library's day object (haibin CalendarView's Calendar, not served by
// Maven Central), under the package name the code imports: one day (month 1..12) and its marks.
package com.cytevex.widget.calendarview

class Calendar : Comparable<Calendar> {
    var year = 0
    var month = 0
    var day = 0

    /** True when the day belongs to the month a month view shows; set by the view. */
    var isCurrentMonth = false

    var scheme: Scheme? = null
    private val schemes = ArrayList<Scheme>()

    class Scheme

    fun addScheme(s: Scheme) {
        schemes.add(s)
        if (scheme == null) scheme = s
    }

    fun hasScheme(): Boolean = scheme != null || schemes.isNotEmpty()

    fun isCurrentDay(): Boolean {
        val now = java.util.Calendar.getInstance()
        return year == now.get(java.util.Calendar.YEAR) &&
            month == now.get(java.util.Calendar.MONTH) + 1 &&
            day == now.get(java.util.Calendar.DAY_OF_MONTH)
    }

    /** Local midnight of this day. */
    fun getTimeInMillis(): Long {
        val c = java.util.Calendar.getInstance()
        c.clear()
        c.set(year, month - 1, day)
        return c.timeInMillis
    }

    override fun compareTo(other: Calendar): Int = toString().compareTo(other.toString())

    override fun equals(other: Any?): Boolean =
        other is Calendar && other.year == year && other.month == month && other.day == day

    override fun hashCode(): Int = (year * 100 + month) * 100 + day

    /** "yyyyMMdd": the key of a day in a scheme map. */
    override fun toString(): String =
        "$year" + (if (month < 10) "0$month" else "$month") + (if (day < 10) "0$day" else "$day")

    companion object {
        internal fun of(c: java.util.Calendar, shownMonth: Int): Calendar = Calendar().apply {
            year = c.get(java.util.Calendar.YEAR)
            month = c.get(java.util.Calendar.MONTH) + 1
            day = c.get(java.util.Calendar.DAY_OF_MONTH)
            isCurrentMonth = month == shownMonth
        }
    }
}
