/*
 * Shows a month calendar in a RecyclerView item and marks each day that has a recorded workout.
 * bind loads the workout timestamps and passes them to initHeaderView. initHeaderView wires the
 * previous/next buttons, builds the scheme map on a background thread, and applies it on the UI
 * thread. On the initial, non-update path it also limits scrolling to the months from the earliest
 * record to the later of now and the first record. It keeps the title and buttons in step with the
 * shown month.
 */
package renrenex.heightincreaseexercise.tallerexercise.adapter.viewholder

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldadex.daily.detail.workouts.calendar.WorkoutCalendarView
import com.zaldadex.workout.dateutils.DateUtils
import com.cytevex.widget.calendarview.Calendar
import com.cytevex.widget.calendarview.CalendarView
import com.cytevex.widget.picker.PickerUtils
import com.cylalor.thirtydaylib.data.DatabaseUtils
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.utils.DateFormatUtils
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import kotlin.math.max

class HistoryCalendarVH(view: View) : RecyclerView.ViewHolder(view) {

    // 创建 日历标记 但是没有标记
    private fun createSchemeCalendar(
        year: Int, month: Int, day: Int
    ): Calendar {
        // One empty Scheme is attached so the day counts as marked. Only the date fields carry
        // information.
        return Calendar().apply {
            setYear(year)
            setMonth(month)
            setDay(day)
            addScheme(Calendar.Scheme())
        }
    }

    // 日历标记map
    private fun createSchemeMap(list: List<Long>): HashMap<String, Calendar> {
        // The key is the string form of a Calendar built the same way as the value. Timestamps on
        // the same day therefore overwrite one another and leave a single entry.
        val map = HashMap<String, Calendar>()
        list.forEach { timeInMillis ->
            val key = createSchemeCalendar(
                DateUtils.getYear(timeInMillis), DateUtils.getMonth(timeInMillis),
                DateUtils.getDayOfMonth(timeInMillis)
            ).toString()
            val value = createSchemeCalendar(
                DateUtils.getYear(timeInMillis), DateUtils.getMonth(timeInMillis),
                DateUtils.getDayOfMonth(timeInMillis)
            )
            map[key] = value
        }
        return map
    }

    fun bind(context: Context) {
        val list = DatabaseUtils.getWorkoutHistoryDays(context)
        // 显示头部
        initHeaderView(list, false)
    }

    /**
     * Views are looked up and listeners are set again on every call, which replaces the earlier
     * listeners. The code treats workoutDays.first() as the latest record and last() as the
     * earliest.
     */
    private fun initHeaderView(
        workoutDays: List<Long>,
        update: Boolean = false
    ) {
        val tvCalendarTitle =
            itemView.findViewById<TextView>(R.id.tv_calendar_title)
        tvCalendarTitle.text =
            DateFormatUtils.formatMonthTitle(System.currentTimeMillis())
        val calendarView =
            itemView.findViewById<WorkoutCalendarView>(R.id.calender_view)
        val btnNextMonth = itemView.findViewById<ImageView>(R.id.btn_next)
        btnNextMonth.setOnClickListener {
            calendarView.scrollToNext(true)
        }
        val btnPreMonth = itemView.findViewById<ImageView>(R.id.btn_pre)
        btnPreMonth.setOnClickListener {
            calendarView.scrollToPre(true)
        }
        calendarView.setClickable(false)
        calendarView.setWeekTypeface(Typeface.SANS_SERIF)

        // Only the scheme map is built in the background. All view changes wait for uiThread.
        doAsync {
            // 获取当前时间
            val now = System.currentTimeMillis()
            // calendar map
            val schemeMap = createSchemeMap(workoutDays)

            uiThread {
                // With update set, old marks are cleared before the new map goes in. The range,
                // the listener and the scroll position are left as they were.
                if (update) {
                    calendarView.clearSchemeDate()
                    calendarView.setSchemeDate(schemeMap)
                } else {
                    // 更新日历
                    calendarView.setSchemeDate(schemeMap)

                    // 最大日期取当前时间和第一条锻炼记录中较晚的一个
                    val maxDate = if (workoutDays.isEmpty()) {
                        now
                    } else {
                        // A record later than now moves the upper bound past the current month.
                        max(workoutDays.first(), now)
                    }

                    // 有早于最大日期所在月份的锻炼记录时，显示切换按钮并限定日历范围
                    if (workoutDays.isEmpty() || workoutDays.last() >= DateUtils.getMonthStartTime(
                            maxDate
                        )
                    ) {
                        // With no records, or with the earliest record already in maxDate's month,
                        // only one month is needed. Both buttons stay hidden and no range is set.
                        btnPreMonth.visibility = View.INVISIBLE
                        btnNextMonth.visibility = View.INVISIBLE
                    } else {
                        btnPreMonth.visibility = View.VISIBLE
                        btnNextMonth.visibility = View.VISIBLE

                        // Day 31 stands for the month's last day. For example, an earliest record
                        // in month 3 and a maxDate in month 5 of the same year give a range from
                        // day 1 of month 3 to day 31 of month 5.
                        calendarView.setRange(
                            DateUtils.getYear(workoutDays.last()),
                            DateUtils.getMonth(workoutDays.last()),
                            1,
                            DateUtils.getYear(maxDate),
                            DateUtils.getMonth(maxDate),
                            31
                        )
                    }

                    calendarView.setOnMonthChangeListener(object :
                        CalendarView.OnMonthChangeListener {
                        override fun onMonthChange(
                            year: Int,
                            month: Int
                        ) {
                            tvCalendarTitle.text = "${PickerUtils.getMonthName(
                                month, false
                            )} $year"
                            // Without records only the title changes, and the buttons keep their
                            // hidden state.
                            if (workoutDays.isEmpty()) {
                                return
                            }

                            // The earliest record's month is where the range starts, so the
                            // previous button hides there.
                            if (year == DateUtils.getYear(
                                    workoutDays.last()
                                ) && month == DateUtils.getMonth(
                                    workoutDays.last()
                                )
                            ) {
                                btnPreMonth.visibility = View.INVISIBLE
                            } else {
                                btnPreMonth.visibility = View.VISIBLE
                            }

                            // maxDate's month is where the range ends, so the next button hides
                            // there.
                            if (year == DateUtils.getYear(
                                    maxDate
                                ) && month == DateUtils.getMonth(
                                    maxDate
                                )
                            ) {
                                btnNextMonth.visibility = View.INVISIBLE
                            } else {
                                btnNextMonth.visibility = View.VISIBLE
                            }
                        }
                    })
                    // This runs after the range and listener are set up, so the calendar opens on
                    // the current month within that range.
                    calendarView.scrollToCurrent()
                }
            }
        }

    }
}
