/*
 * Builds a paged history timeline and aggregate figures from stored workouts and, when hasTracker
 * is true, from activity-tracker records. loadPage first gathers distinct day starts, newest
 * first, and loads each day's rows into a WeekData bucket. It then emits a summary item, date
 * headers and typed entries, bucket by bucket, until the page is full. The returned cutoff, last
 * day and end time are meant to be passed back as cutoff, currentMonth and currentWeek on the next
 * call. The other functions answer simpler queries: today's entries, all entries, totals, counts,
 * days, range entries and date strings.
 */
package app.history

import android.content.Context
import app.core.DateFormatter
import app.core.formatDate
import app.database.WorkoutDao
import app.model.EntryItem
import app.model.ListItem
import app.model.SummaryItem
import app.model.TitleItem
import app.model.Totals
import app.util.DateUtils
import com.cylalor.thirtydaylib.vo.TdWorkout
import renrenex.heightincreaseexercise.tallerexercise.activitytracker.data.ActivityTrackerDaoProvider
import renrenex.heightincreaseexercise.tallerexercise.activitytracker.data.ActivityTrackerRecord

object WorkoutTimelineLoader {

    private fun hasTracker(): Boolean = false

    /**
     * A cutoff of zero or less disables filtering. Otherwise a workout is kept only if its whole
     * day ends before the cutoff, so the day containing the cutoff is excluded. The result is
     * distinct day starts, newest first.
     */
    private fun collectWorkoutDays(context: Context, cutoff: Long): List<Long> =
        WorkoutDao.loadWorkouts(context, false)
            .filter { cutoff <= 0 || DateUtils.endOfDay(it.endTime) < cutoff }
            .map { DateUtils.startOfDay(it.endTime) }
            .distinct()
            .sortedDescending()

    /**
     * Same day list as collectWorkoutDays, but built from tracker records, and any record whose
     * deleted flag is non-zero is skipped.
     */
    private fun collectRecordDays(cutoff: Long): List<Long> =
        ActivityTrackerDaoProvider.getActivityTrackerDao().allRecords
            .filter { it.deleted == 0 }
            .filter { cutoff <= 0 || DateUtils.endOfDay(it.date) < cutoff }
            .map { DateUtils.startOfDay(it.date) }
            .distinct()
            .sortedDescending()

    /**
     * Workouts use endTime and records use time as the secondary key. The result is ordered newest
     * date first, with ties broken by the later time.
     */
    private fun mergeWorkoutsAndRecords(
        workouts: List<TdWorkout>, activities: List<ActivityTrackerRecord>,
    ): List<EntryItem> =
        (workouts.map { EntryItem(it.date, it.endTime, it) } +
            activities.map { EntryItem(it.date, it.time, it) })
            .sortedWith(compareByDescending<EntryItem> { it.date }.thenByDescending { it.time })

    /** Add a date-header when the calendar day changes. Returns the day of [date]. */
    private fun addDayMarker(items: MutableList<ListItem>, date: Long, lastDay: Long): Long {
        // The header is added only when this day differs from lastDay. Because loadPage seeds
        // lastDay from currentMonth, a page that continues the previous page's day does not repeat
        // its header. Type 2 marks a date header.
        val day = DateUtils.truncateToDay(date)
        if (day != lastDay) {
            items.add(TitleItem(day.formatDate()).apply {
                type = 2
            })
        }
        return day
    }

    /** Add a summary marker unless [navigator] already covers [date]. Returns the (possibly unchanged) navigator. */
    private fun addBucketMarker(
        navigator: SummaryItem?, items: MutableList<ListItem>, date: Long,
        weekStart: Long, endTime: Long, week: WeekData,
    ): SummaryItem {
        // The existing navigator is reused when containsDate accepts the date, so no second
        // summary is emitted. Otherwise a type 1 summary is built from the bucket's totals.
        if (navigator != null && navigator.containsDate(date)) return navigator
        val nav = SummaryItem(weekStart, endTime).apply {
            type = 1
            totalTime = week.totalTime
            totalCount = week.totalCount
            totalCalories = week.totalCalories
        }
        items.add(nav)
        return nav
    }

    suspend fun loadPage(
        context: Context, cutoff: Long = 0, pageSize: Int = 10,
        currentMonth: Long = -1, currentWeek: Long = 0,
    ): HistoryPageResult {
        // Step 1: Collect all workout + tracker days for pagination, newest first.
        val recordDays = if (hasTracker()) collectRecordDays(cutoff) else emptyList()
        // The fetch is limited to pageSize / 2 + 5 days. For example, the default pageSize of 10
        // gives 10 days.
        val days = (collectWorkoutDays(context, cutoff) + recordDays)
            .distinct().sortedDescending()
            .take(pageSize / 2 + 5)

        // Step 2: Build buckets from days.
        val result = mutableListOf<ListItem>()
        // A navigator seeded from currentWeek lets the first bucket of a continued page reuse the
        // previous page's summary instead of adding a new one.
        var navigator: SummaryItem? = if (currentWeek > 0) {
            SummaryItem(currentWeek, DateUtils.endOfDay(currentWeek))
        } else null

        val weeks = mutableMapOf<Long, WeekData>()
        for (day in days) {
            val weekStart = day
            // Each bucket spans a single day, from its start to endOfDay.
            val weekStartEnd = DateUtils.endOfDay(weekStart)
            val weekWorkouts = WorkoutDao.getWorkoutsBetween(context, weekStart, weekStartEnd)
            val weekActivities = if (hasTracker()) {
                ActivityTrackerDaoProvider.getActivityTrackerDao()
                    .getRecordsBetween(weekStart, weekStartEnd)
            } else emptyList()
            val count = weekWorkouts.size + weekActivities.size
            // Days with no rows in the range get no bucket.
            if (count == 0) continue
            weeks[weekStart] = WeekData(
                workouts = weekWorkouts,
                activities = weekActivities,
                totalCount = count,
                totalCalories = weekWorkouts.sumOf { it.calories } +
                    weekActivities.sumOf { it.calories },
                totalTime = weekWorkouts.sumOf { it.during } +
                    weekActivities.sumOf { it.exerciseTime },
            )
        }

        // Step 3: Process buckets, newest first, until page is full.
        var total = 0
        var lastDay = currentMonth
        // The map is sorted explicitly by key, newest first, so the emit order does not depend on
        // insertion order.
        for ((weekStart, week) in weeks.toList().sortedByDescending { it.first }) {
            val weekEnd = DateUtils.endOfDay(weekStart)
            val items = mergeWorkoutsAndRecords(week.workouts, week.activities)
            // A bucket is never split: it is added whole or not at all. For example, with pageSize
            // 10, total 7 and a 4-item bucket, 11 > 10, so the loop stops. The total > 0 check
            // lets an oversized first bucket still fill the page.
            if (total > 0 && total + items.size > pageSize) break

            var isNewWeek = false

            for (item in items) {
                // Date header when crossing day boundary
                lastDay = addDayMarker(result, item.date, lastDay)

                // Summary header for the first item of the bucket
                if (!isNewWeek) {
                    navigator = addBucketMarker(navigator, result, item.date, weekStart, weekEnd, week)
                    isNewWeek = true
                }

                // Type 3 marks a workout and type 4 a tracker record. Any other payload keeps its
                // existing type.
                item.type = when (item.payload) {
                    is TdWorkout -> 3
                    is ActivityTrackerRecord -> 4
                    else -> item.type
                }

                result.add(item)
                total++
            }
        }

        // The start time of the last type 1 summary on the page becomes the next cutoff. If there
        // is no such summary, the incoming cutoff is kept.
        var newCutoff = cutoff
        for (item in result.filterIsInstance<SummaryItem>().reversed()) {
            if (item.type == 1) {
                newCutoff = item.startTime
                break
            }
        }

        // The end time of the last type 1 summary is returned. If there is none, currentWeek is
        // returned unchanged.
        var newEndTime = currentWeek
        for (item in result.filterIsInstance<SummaryItem>().reversed()) {
            if (item.type == 1) {
                newEndTime = item.endTime
                break
            }
        }
        // lastDay is the day of the last entry emitted, or the incoming currentMonth when nothing
        // was added.
        return HistoryPageResult(result, newCutoff, lastDay, newEndTime)
    }

    suspend fun loadTodayItems(context: Context): List<EntryItem> {
        val now = System.currentTimeMillis()
        // Today's bounds come from rangeStart and rangeEnd applied to the current clock time.
        val todayStart = DateUtils.rangeStart(now)
        val todayEnd = DateUtils.rangeEnd(now)
        val workouts = WorkoutDao.getWorkoutsBetween(context, todayStart, todayEnd)
        val today = mutableListOf<EntryItem>()
        val workoutItems = workouts.map { EntryItem(it.date, it.endTime, it) }
        val recordItems = if (hasTracker()) {
            ActivityTrackerDaoProvider.getActivityTrackerDao()
                .getRecordsBetween(todayStart, todayEnd)
                .map { EntryItem(it.date, it.time, it) }
        } else emptyList()
        // The sort matches mergeWorkoutsAndRecords: newest date first, then the later time.
        today.addAll((workoutItems + recordItems).sortedWith(
            compareByDescending<EntryItem> { it.date }.thenByDescending { it.time }))
        return today
    }

    fun getAllItems(context: Context): List<EntryItem> {
        val trackerRecords = if (hasTracker()) {
            // Tracker entries use date for both keys, and records with a non-zero deleted flag are
            // dropped. The combined list is returned unsorted, with tracker entries first.
            ActivityTrackerDaoProvider.getActivityTrackerDao().allRecords
                .filter { it.deleted == 0 }
                .map { EntryItem(it.date, it.date, it) }
        } else emptyList()
        val workouts = WorkoutDao.loadWorkouts(context, false)
            .map { EntryItem(it.date, it.endTime, it) }
        return trackerRecords + workouts
    }

    fun getTotals(context: Context): Totals {
        // Tracker totals are summed from the DAO summaries. Without a tracker, a zeroed Totals
        // keeps the addition below valid.
        val tracker = if (hasTracker()) {
            ActivityTrackerDaoProvider.getActivityTrackerDao()
                .summaries.fold(Totals()) { acc, s ->
                    acc.time += s.duration; acc.count += s.count; acc.calories += s.calories; acc }
        } else Totals().apply {
            time = 0L
            count = 0
            calories = 0.0
        }

        val workouts = WorkoutDao.getWorkoutSummary(context)
        return Totals().apply {
            time = workouts.time + tracker.time
            count = workouts.count + tracker.count
            calories = workouts.calories + tracker.calories
        }
    }

    fun getCount(context: Context): Int {
        // The workout count comes from getFirstIntValue. The tracker's recordCount is added only
        // when a tracker exists.
        val workoutCount = WorkoutDao.getFirstIntValue(context)
        val trackerCount = if (hasTracker()) {
            ActivityTrackerDaoProvider.getActivityTrackerDao().recordCount
        } else 0
        return workoutCount + trackerCount
    }

    fun getDayList(context: Context): List<Long> {
        val recordDays = if (hasTracker()) {
            ActivityTrackerDaoProvider.getActivityTrackerDao().recordDays
        } else emptyList()
        val workoutDays = WorkoutDao.getDays(context)
        // Days present in both sources appear once, newest first.
        return (recordDays + workoutDays).distinct().sortedByDescending { it }
    }

    fun getItemsInRange(context: Context, startDay: Long, endDay: Long): List<EntryItem> {
        // Tracker entries use date as both keys. Tracker entries come first, and neither part is
        // re-sorted.
        val trackerRecords = if (hasTracker()) {
            ActivityTrackerDaoProvider.getActivityTrackerDao()
                .getRecordsBetween(startDay, endDay)
                .map { EntryItem(it.date, it.date, it) }
        } else emptyList()
        val workouts = WorkoutDao.getWorkoutsBetween(context, startDay, endDay)
            .map { EntryItem(it.date, it.endTime, it) }
        return trackerRecords + workouts
    }

    /** Get distinct date strings from workouts and tracker records in range. */
    fun getDateStrings(context: Context, startTime: Long, endTime: Long): Set<String> {
        // The set merges days that format to the same string across both sources.
        val dates = mutableSetOf<String>()
        WorkoutDao.getWorkoutsBetween(context, startTime, endTime).forEach {
            dates.add(DateFormatter.format(it.date))
        }
        if (hasTracker()) {
            ActivityTrackerDaoProvider.getActivityTrackerDao()
                .getRecordsBetween(startTime, endTime).forEach {
                    dates.add(DateFormatter.format(it.date))
                }
        }
        return dates
    }
}
