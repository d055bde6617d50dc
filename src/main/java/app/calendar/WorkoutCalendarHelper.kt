/*
 * Picks motivational text lists for a workout calendar's summary and streak views, and turns
 * workout entries into marked calendar days. The streak wording depends on two fields that this
 * singleton keeps across calls. loadStreakInfo should therefore run before getStreakTexts; until
 * it does, both fields read as zero. The summary texts and the calendar markers depend only on
 * their arguments.
 */
package app.calendar

import android.content.Context
import renrenex.heightincreaseexercise.tallerexercise.R.string as StringRes
import com.cytevex.widget.calendarview.Calendar
import com.zaldadex.workout.dateutils.DateUtils
import kotlin.random.Random
import app.model.EntryItem

/**
 * Helper for workout calendar.
 * Get calendar summary and content texts and day streak
 */

object WorkoutCalendarHelper {
    /**
     * Used by buildCalendarItems for each entry; the year, month and day come straight from
     * DateUtils without adjustment.
     */
    private fun createCalendarItem(year: Int, month: Int, day: Int): Calendar {
        val item = Calendar()
        item.setYear(year)
        item.setMonth(month)
        item.setDay(day)
        item.addScheme(Calendar.Scheme())
        return item
    }

    /**
     * Best and latest streak lengths read by getStreakTexts; both stay zero until loadStreakInfo
     * finds stored infos.
     */
    private var bestStreakDay = 0
    private var latestStreak = 0

    /**
     * Refreshes both streak fields from ContextWaiter; a null result resets them to zero, so an
     * empty history reads as no streak at all.
     */
    fun loadStreakInfo() {
        val streakInfos = ContextWaiter.getStreakInfo()
        if (streakInfos != null) {
            bestStreakDay = streakInfos.bestStreakDay
            latestStreak = streakInfos.latestStreak
        } else {
            bestStreakDay = 0
            latestStreak = 0
        }
    }


    /**
     * Checks run in order: no count and no minutes, then no count only, then a positive count
     * without a record (the count is inserted into each text). Anything else gets the recorded
     * texts, which also covers a negative count. Example: count 0 and trainMin 12 give the three
     * no-count texts.
     */
    fun getSummaryTexts(
        context: Context, trainMin: Int, count: Int, haveRecord: Boolean
    ): ArrayList<String> {
        val texts: Array<String>


        if (count == 0 && trainMin == 0) {
            texts = arrayOf(
                context.getString(StringRes.calendar_summary_no_workout_1),
                context.getString(StringRes.calendar_summary_no_workout_2)
            )
        } else if (count == 0) {
            texts = arrayOf(
                context.getString(StringRes.calendar_summary_no_count_1),
                context.getString(StringRes.calendar_summary_no_count_2),
                context.getString(StringRes.calendar_summary_no_count_3)
            )
        } else if (count > 0 && !haveRecord) {
            val countStr = count.toString()

            texts = arrayOf(
                context.getString(StringRes.calendar_summary_count_1, countStr),
                context.getString(StringRes.calendar_summary_count_2, countStr),
                context.getString(StringRes.calendar_summary_count_3, countStr)
            )
        } else {
            texts = arrayOf(
                context.getString(StringRes.calendar_summary_recorded_1),
                context.getString(StringRes.calendar_summary_recorded_2),
                context.getString(StringRes.calendar_summary_recorded_3)
            )
        }


        // The spread copies the chosen array into a new mutable list for the caller.
        return arrayListOf(*texts)
    }

    /**
     * Branches are tested top to bottom, so the first two checks on the stored streak fields win
     * over the day number. For example, with bestStreakDay 5 and latestStreak 5, any streakDay
     * gets the best-streak texts.
     */
    fun getStreakTexts(context: Context, streakDay: Int): ArrayList<String> {
        val guideTexts: Array<String>

        if (bestStreakDay == 0 && streakDay == 1) {
            guideTexts = arrayOf(
                context.getString(StringRes.streak_first_day)
            )
        } else if (bestStreakDay != 0 && latestStreak == bestStreakDay) {
            guideTexts = arrayOf(
                context.getString(StringRes.streak_best_1),
                context.getString(StringRes.streak_best_2),
                context.getString(StringRes.streak_best_3)
            )
        } else if (latestStreak == 0 && streakDay == 1) {
            // Reached only after the first-day and best-streak checks fail, for example with
            // bestStreakDay 3, latestStreak 0 and streakDay 1.
            guideTexts = arrayOf(
                context.getString(StringRes.streak_restart_1),
                context.getString(StringRes.streak_restart_2),
                context.getString(StringRes.streak_restart_3)
            )
        } else if (streakDay == 2) {
            guideTexts = arrayOf(
                context.getString(StringRes.streak_day2_1),
                context.getString(StringRes.streak_day2_2),
                context.getString(StringRes.streak_day2_3)
            )
        } else if (streakDay == 3) {
            guideTexts = arrayOf(
                context.getString(StringRes.streak_day3_1),
                context.getString(StringRes.streak_day3_2),
                context.getString(StringRes.streak_day3_3)
            )
        } else if (streakDay in 4..6) {
            //d4-d6
            guideTexts = arrayOf(
                context.getString(
                    StringRes.streak_day4_6_1,
                    streakDay.toString(),
                    Random.nextInt(76, 80).toString() + "%"
                ),
                context.getString(StringRes.streak_day4_6_2, (streakDay + 1).toString()),
                context.getString(StringRes.streak_day4_6_3, streakDay.toString()),
                context.getString(StringRes.streak_day4_6_4, (streakDay + 1).toString())
            )
        } else if (streakDay == 7) {
            //week
            guideTexts = arrayOf(
                context.getString(StringRes.streak_day7_1),
                context.getString(StringRes.streak_day7_2),
                context.getString(
                    StringRes.streak_day7_3,
                    Random.nextInt(81, 85).toString() + "%"
                )
            )
        } else if (streakDay in 8..<14) {
            // Random.nextInt excludes its upper bound, so the percentage is 87 to 89; for
            // streakDay 10 the last text also receives 11 as the next day.
            guideTexts = arrayOf(
                context.getString(StringRes.streak_day8_13_1, streakDay.toString()),
                context.getString(StringRes.streak_day8_13_2, streakDay.toString()),
                context.getString(StringRes.streak_day8_13_3, streakDay.toString()),
                context.getString(
                    StringRes.streak_day8_13_4,
                    Random.nextInt(87, 90).toString() + "%",
                    (streakDay + 1).toString()
                )
            )
        } else if (streakDay == 14) {
            //two weeks
            guideTexts = arrayOf(
                context.getString(StringRes.streak_day14_1),
                context.getString(
                    StringRes.streak_day14_2,
                    Random.nextInt(6, 10).toString() + "%"
                ),
                context.getString(
                    StringRes.streak_day14_3,
                    Random.nextInt(6, 10).toString() + "%"
                )
            )
        } else {
            // Catches every day number no earlier branch matched: 15 and above, and also values
            // such as 0.
            guideTexts = arrayOf(
                context.getString(StringRes.streak_long_1),
                context.getString(
                    StringRes.streak_long_2,
                    streakDay.toString(),
                    streakDay.toString()
                ),
                context.getString(StringRes.streak_long_3, streakDay.toString()),
                context.getString(
                    StringRes.streak_long_4,
                    streakDay.toString(),
                    Random.nextInt(1, 5).toString() + "%"
                )
            )
        }

        return arrayListOf(*guideTexts)
    }

    /**
     * Turns each entry's date into a marked calendar day keyed by that day's toString(). Entries
     * with matching keys overwrite earlier ones, so the map holds one item per distinct key.
     */
    fun buildCalendarItems(weekWorkoutList: List<EntryItem>): HashMap<String, Calendar> {
        val scheme = HashMap<String, Calendar>()

        // Iterates over a copy, so the loop reads the caller's list as it stood at this call.
        weekWorkoutList.toList().forEach { item ->
            val calendarItem = createCalendarItem(
                year = DateUtils.getYear(item.date),
                month = DateUtils.getMonth(item.date),
                day = DateUtils.getDay(item.date)
            )
            scheme[calendarItem.toString()] = calendarItem
        }

        return scheme
    }

}
