package app.tracker.dao

/** Totals of the tracked activities of one day. */
data class ActivityTrackerSummary @JvmOverloads constructor(
    val date: Long,
    val workoutId: Int,
    val duration: Long,
    val calories: Double,
    val count: Int = 1
)
