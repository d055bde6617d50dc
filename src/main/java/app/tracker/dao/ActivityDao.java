package app.tracker.dao;

import java.util.List;

import renrenex.heightincreaseexercise.tallerexercise.activitytracker.data.ActivityTrackerRecord;

/** The activity tracker's records: add, change, and read them back whole or by period. */
public interface ActivityDao {
    List<ActivityTrackerSummary> getSummaries();

    long insert(ActivityTrackerRecord record);

    List<ActivityTrackerRecord> getRecordsBetween(long startTime, long endTime);

    void update(ActivityTrackerRecord record);

    List<Long> getAllTimes();

    List<ActivityTrackerRecord> getAllRecords();

    int count();

    /** How many records there are. */
    default int getRecordCount() {
        return count();
    }

    /** The times of all records, one per record. */
    default List<Long> getRecordDays() {
        return getAllTimes();
    }
}
