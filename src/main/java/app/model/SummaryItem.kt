package app.model

/** The totals of the history between [startTime] and [endTime]. */
class SummaryItem(val startTime: Long, val endTime: Long) : ListItem() {
    var totalTime: Long = 0L
    var totalCount: Int = 0
    var totalCalories: Double = 0.0

    fun containsDate(date: Long): Boolean = date in startTime..endTime
}
