package app.tracker.dao

import renrenex.heightincreaseexercise.tallerexercise.activitytracker.data.ActivityTrackerRecord

/** Access to the activity tracker's records. */
interface ActivityDao {
    val allRecords: List<ActivityTrackerRecord>
    val summaries: List<ActivityTrackerSummary>
    val recordCount: Int
    val recordDays: List<Long>
    fun getRecordsBetween(startTime: Long, endTime: Long): List<ActivityTrackerRecord>
}
