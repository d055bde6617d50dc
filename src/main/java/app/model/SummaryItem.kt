package app.model

/** The totals of the history between [startTime] and [endTime]. */
class SummaryItem(val startTime: Long, val endTime: Long) : ListItem() {
    var totalTime: Long = 0L
    var totalCount: Int = 0
    var totalCalories: Double = 0.0

    val start: Long get() = startTime
    val end: Long get() = endTime
    val count: Int get() = totalCount
    val duration: Long get() = totalTime
    val calories: Double get() = totalCalories

    fun containsDate(date: Long): Boolean = date in startTime..endTime
}
