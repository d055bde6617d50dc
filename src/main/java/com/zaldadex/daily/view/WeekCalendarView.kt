/*
 * Shows a card with this week's workout days marked on a calendar and the most recent workout
 * below it, with what appears decided by a listener the host supplies. Each notifyDataChanged call
 * rebinds click handlers, loads workout days and recent workouts on a background thread, then
 * applies them on the UI thread by toggling the calendar, the recent-workout row and the divider
 * they share. renderRecentWorkout fills in the row's name, status text and image, and
 * buildSchemeMap turns stored workout days into marked calendar dates. Construction already runs
 * one load before any listener can be set, so the listener's settings only take effect from the
 * next notifyDataChanged call.
 */
package com.zaldadex.daily.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zaldadex.daily.R
import com.zaldadex.daily.detail.workouts.calendar.WorkoutCalendarView
import com.zaldadex.workout.commonutils.ui.bindView
import com.zaldadex.workout.data.WorkoutDataStore
import com.zaldadex.workout.data.model.RecentWorkout
import com.zaldadex.workout.dateutils.DateUtils
import com.cytevex.widget.calendarview.Calendar
import com.zj.lib.zoe.image.ImageLoader
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import unnamed.FontUtils
import unnamed.WorkoutImage

class WeekCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

    val tvWorkoutName: TextView by bindView(R.id.tvWorkoutName)
    val tvSubText: TextView by bindView(R.id.tvSubText)
    val ivWorkout: ImageView by bindView(R.id.ivWorkout)

    /**
     * Host callbacks: two click targets, a recent-workout click, name and image lookups for the
     * recent row, and two switches read on each notifyDataChanged.
     */
    interface WeekCardOperateListener {
        fun onRecentWorkoutClick(workoutId: Long, workoutDay: Int)
        fun getWorkoutName(workoutId: Long, workoutDay: Int): String
        fun getWorkoutImage(workoutId: Long): WorkoutImage
        fun onMoreClick()
        fun onCalendarClick()
        fun isHistoryVisible(): Boolean
        fun isRecentWorkoutsEnabled(): Boolean
    }

    /**
     * While null, clicks do nothing, the calendar is shown because isHistoryVisible defaults to
     * true, and recent workouts are hidden because the enabled check is not true.
     */
    var weekCardOperateListener: WeekCardOperateListener? = null

    init {
        inflateLayout()
    }

    override fun onClick(v: View?) {
    }

    fun inflateLayout() {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_me_week_history, this)
        gravity = Gravity.CENTER_VERTICAL
        notifyDataChanged()
    }

    fun notifyDataChanged() {
        // Handlers are set again on every call, replacing the earlier ones rather than stacking.
        findViewById<TextView>(R.id.tvMore).setOnClickListener {
            weekCardOperateListener?.onMoreClick()
        }
        findViewById<WorkoutCalendarView>(R.id.calendarView).setOnClickListener {
            weekCardOperateListener?.onCalendarClick()
        }
        // Read on the calling thread before the background block, so both the data load and the
        // later view changes use the same value.
        val isShowHistoryView = weekCardOperateListener?.isHistoryVisible() ?: true
        doAsync {
            val currentTime = System.currentTimeMillis()
            val map = if (isShowHistoryView) {
                buildSchemeMap(currentTime)
            } else {
                hashMapOf<String, Calendar>()
            }

            // recent workouts
            val recentList =
                if (weekCardOperateListener?.isRecentWorkoutsEnabled() == true) {
                    WorkoutDataStore.getRecentWorkouts()
                } else {
                    listOf()
                }

            // View changes run only here, on the UI thread, after both data sets are ready.
            uiThread {
                if (isShowHistoryView) {
                    val calendarView =
                        findViewById<WorkoutCalendarView>(R.id.calendarView)
                    calendarView.visibility = View.VISIBLE
                    findViewById<View>(R.id.viewDivider).visibility = View.VISIBLE
                    calendarView.scrollToCurrent()
                    // Clearing first keeps days marked by an earlier call from staying when the
                    // week or the data has changed.
                    calendarView.clearSchemeDate()
                    calendarView.setSchemeDate(map)
                    calendarView.setWeekTypeface(
                        FontUtils.getFont(
                            context,
                            R.font.lato_regular
                        )
                    )
                } else {
                    findViewById<WorkoutCalendarView>(R.id.calendarView).visibility =
                        View.GONE
                    findViewById<View>(R.id.viewDivider).visibility = View.GONE
                }

                // show recent workouts
                if (recentList.isNotEmpty()) {
                    findViewById<RelativeLayout>(R.id.lyRecentWorkout).visibility =
                        View.VISIBLE
                    // The divider is set again by this branch, after the history branch, so it
                    // follows the recent list: a shown calendar with no recent workouts still ends
                    // with the divider GONE.
                    findViewById<View>(R.id.viewDivider).visibility = View.VISIBLE
                    // Only the first entry of the list is shown, and the click below reports that
                    // same entry's id and day.
                    renderRecentWorkout(recentList[0])
                    findViewById<FrameLayout>(R.id.weekRecentItemLayout)
                        .setOnClickListener {
                            weekCardOperateListener?.onRecentWorkoutClick(
                                recentList[0].workoutId,
                                recentList[0].day
                            )
                        }
                } else {
                    findViewById<RelativeLayout>(R.id.lyRecentWorkout).visibility =
                        View.GONE
                    findViewById<View>(R.id.viewDivider).visibility = View.GONE
                }
            }
        }
    }

    private fun renderRecentWorkout(it: RecentWorkout) {
        val workoutName =
            weekCardOperateListener?.getWorkoutName(it.workoutId, it.day)
        tvWorkoutName.text = workoutName

        val nowTime = System.currentTimeMillis()
        val statePro = when {
            // Progress wins over time: progress 40 gives the completed string with "40%", whatever
            // lastTime is.
            it.progress >= 0 -> {
                context.getString(
                    R.string.X_completed,
                    "${it.progress}%"
                )
            }
            // The time branches check from the newest window back: recent, then hours ago, then
            // yesterday, and any older time falls through to a formatted date.
            it.lastTime >= DateUtils.hoursBefore(nowTime) -> {
                context.getString(R.string.recent)
            }
            it.lastTime >= DateUtils.daysBefore(nowTime) && it.lastTime < DateUtils.hoursBefore(
                nowTime
            ) -> {
                context.getString(
                    R.string.hours_ago,
                    "${DateUtils.hoursAgo(it.lastTime)}"
                )
            }
            it.lastTime < DateUtils.daysBefore(nowTime) && it.lastTime >= DateUtils.daysBefore(
                DateUtils.daysBefore(nowTime)
            ) -> {
                context.getString(R.string.yesterday)
            }
            else -> {
                DateUtils.formatYearMonthDay(it.lastTime)
            }
        }

        val stateName = when {
            // A left-day count of 0 or 1 uses the singular string and 3 uses the plural; a
            // negative count falls through to the worked-count strings.
            it.leftDayCount >= 0 -> {
                if (it.leftDayCount <= 1)
                    context.getString(
                        R.string.xx_day_left,
                        "${it.leftDayCount}"
                    )
                else
                    context.getString(
                        R.string.xx_days_left,
                        "${it.leftDayCount}"
                    )
            }
            // A worked count of 1 or less, 0 included, uses the one-time string.
            it.workedCount > 1 -> {
                context.getString(
                    R.string.x_time,
                    "${it.workedCount}"
                )
            }
            else -> {
                context.getString(
                    R.string.one_time,
                    "${it.workedCount}"
                )
            }
        }
        // Progress or time text and count text are joined with a comma into one line.
        val stateStr = "$statePro, $stateName"
        tvSubText.text = stateStr

        val workoutImage =
            weekCardOperateListener?.getWorkoutImage(it.workoutId)
        // A resource image is set directly; otherwise the path is loaded, and a null listener
        // gives an empty path, which loads nothing.
        if (workoutImage?.isResource() == true) {
            ivWorkout.setImageResource(workoutImage.getResId())
        } else {
            loadWorkoutImage(workoutImage?.getPath() ?: "", ivWorkout)
        }
    }

    /**
     * Builds a calendar date with one empty scheme attached, which is what marks the day on the
     * calendar view.
     */
    private fun createSchemeCalendar(
        year: Int,
        month: Int,
        day: Int
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.setMonth(month)
        calendar.setDay(day)
        val scheme = Calendar.Scheme()
        calendar.addScheme(scheme)
        return calendar
    }

    /**
     * Marks every workout day from the start of the week up to [currentTime].
     */
    private fun buildSchemeMap(currentTime: Long): HashMap<String, Calendar> {
        // Workout days between the start of the current week and currentTime.
        val days =
            WorkoutDataStore.getWorkoutDays(
                DateUtils.startOfWeek(currentTime),
                currentTime
            )
        val map = hashMapOf<String, Calendar>()
        days.forEach {
            val scheme = createSchemeCalendar(
                DateUtils.getYear(it),
                DateUtils.getMonth(it),
                DateUtils.getDayIndexOfMonth(it)
            )
            // Entries are keyed by the date calendar's string form, so two workouts on the same
            // day leave one entry.
            map[scheme.toString()] = createSchemeCalendar(
                DateUtils.getYear(it),
                DateUtils.getMonth(it),
                DateUtils.getDayIndexOfMonth(it)
            )
        }
        return map
    }

    private fun loadWorkoutImage(path: String, iv: ImageView) {
        if (path.isEmpty()) {
            return
        }
        var format = path
        if (path.indexOf("encryption_") == 0) {
            format = format.substring("encryption_".length)
        }
        if (format.indexOf("file:///android_asset/") != 0) {
            format = format.substring(format.indexOf("file:///") + 8)
        }
        ImageLoader.load(context, format).into(iv)
    }
}
