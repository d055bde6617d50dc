/*
 * Shows a workout history list whose first row is a calendar header marking the days that have
 * workouts, and lets the user open or delete workouts. initView loads workouts off the main thread
 * and groups them into list rows through builder callbacks. It stores the result in mDataList and
 * only then creates the adapter on the UI thread. initHeaderView sets up the header calendar once
 * in full, and after a deletion only refreshes its marked days. Deletions edit mDataList in place,
 * while the "daily_history_refresh" event replaces it with freshly reloaded workouts.
 */
package com.zaldadex.daily.detail.workouts

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaldadex.daily.R
import com.zaldadex.daily.detail.workouts.adapter.HistoryMultiAdapter
import com.zaldadex.daily.detail.workouts.calendar.WorkoutCalendarView
import com.zaldadex.daily.view.DeletePop
import com.zaldadex.workout.base.BaseFragment2
import com.zaldadex.workout.base.event.EventManager
import com.zaldadex.workout.data.WorkoutDataStore
import com.zaldadex.workout.dateutils.DateUtils
import com.cytevex.widget.calendarview.Calendar
import com.cytevex.widget.calendarview.CalendarView
import com.cytevex.widget.picker.PickerUtils
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import unnamed.FontUtils
import unnamed.HistoryItem
import unnamed.WorkoutInfoItem
import kotlin.math.max

class WorkoutHistoryFragment : BaseFragment2(),
    BaseQuickAdapter.OnItemLongClickListener,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Inflated header row, kept so that a deletion can refresh its calendar marks; it stays null
     * until the grouping header callback runs.
     */
    private var headerView: View? = null

    /**
     * Rows shown by the adapter; this must be assigned before mAdapter is first read, because the
     * lazy initializer captures it.
     */
    private lateinit var mDataList: MutableList<HistoryItem>
    /**
     * Created on first access with whatever list mDataList holds at that moment; later
     * replacements reach the adapter only through setNewData.
     */
    private val mAdapter by lazy {
        HistoryMultiAdapter(mDataList)
    }


    /**
     * Builds a calendar-widget date for the given parts with a fresh Scheme attached, as used for
     * each marked day.
     */
    private fun createCalendar(year: Int, month: Int, day: Int): Calendar {
        return Calendar().apply {
            this.year = year
            this.month = month
            this.day = day
            scheme = Calendar.Scheme()
        }
    }

    /**
     * Turns workout timestamps into the map passed to setSchemeDate, keyed by each day's
     * Calendar.toString(); a later timestamp with an equal key replaces the earlier entry, and an
     * empty list gives an empty map.
     */
    private fun buildSchemeMap(list: List<Long>): HashMap<String, Calendar> {
        val map = HashMap<String, Calendar>()
        list.forEach {
            val calendar = createCalendar(
                DateUtils.getYear(it),
                DateUtils.getMonth(it),
                DateUtils.getDayOfMonth(it)
            )
            // The stored value is a second Calendar built from the same date parts, not the object
            // used for the key.
            map[calendar.toString()] = createCalendar(
                DateUtils.getYear(it),
                DateUtils.getMonth(it),
                DateUtils.getDayOfMonth(it)
            )
        }
        return map
    }

    /**
     * With update false this wires the buttons, marks, visible range and month listener, then
     * scrolls to the current month; with update true it only replaces the marked days and keeps
     * the earlier range, button state and listener.
     */
    private fun initHeaderView(view: View?, update: Boolean) {
        // A header that has not been inflated yet leaves nothing to configure.
        view ?: return
        val tvCalendarTitle = view.findViewById<TextView>(R.id.tvMonthTitle)
        val btnPreMonth = view.findViewById<ImageView>(R.id.btnPreMonth)
        val btnNextMonth = view.findViewById<ImageView>(R.id.btnNextMonth)
        val calendarView = view.findViewById<WorkoutCalendarView>(R.id.calendarView)

        // Initial title; the month listener below overwrites it with the month name and year.
        tvCalendarTitle.text = DateUtils.formatDate(System.currentTimeMillis())
        btnNextMonth.setOnClickListener(NextMonthListener(calendarView))
        btnPreMonth.setOnClickListener(PreviousMonthListener(calendarView))
        calendarView.isClickable = false
        calendarView.setWeekTypeface(FontUtils.loadTypeface(mActivity, R.font.lato_regular))

        // Workout days are read off the main thread, and every view change happens inside
        // uiThread.
        doAsync {
            val currentTime = System.currentTimeMillis()
            val workoutDays = WorkoutDataStore.getWorkoutDays()
            val schemeMap = buildSchemeMap(workoutDays)
            uiThread {
                // Clearing first drops the marks for days that no longer have workouts, for
                // example after a deletion.
                if (update) {
                    calendarView.clearSchemeDate()
                    calendarView.setSchemeDate(schemeMap)
                } else {
                    calendarView.setSchemeDate(schemeMap)
                    // first() is compared with the current time and last() serves as the range
                    // start; if first() lies after now, the calendar ends at first()'s month,
                    // otherwise at the current month.
                    val calendarTime = if (workoutDays.isEmpty()) {
                        currentTime
                    } else {
                        max(workoutDays.first(), currentTime)
                    }

                    // Navigation is enabled only when last() falls before the start of
                    // calendarTime's month; with calendarTime in May and last() in March, the
                    // range spans March 1 to May 31 and both buttons show, and otherwise both are
                    // hidden and setRange is not called.
                    if (workoutDays.isNotEmpty() && workoutDays.last() < DateUtils.getMonthStart(calendarTime)) {
                        btnPreMonth.visibility = View.VISIBLE
                        btnNextMonth.visibility = View.VISIBLE
                        val startDateTime = workoutDays.last()
                        // Day 31 is passed as the range end whatever the length of that month.
                        calendarView.setRange(
                            DateUtils.getYear(startDateTime), DateUtils.getMonth(startDateTime), 1,
                            DateUtils.getYear(calendarTime), DateUtils.getMonth(calendarTime), 31
                        )
                    } else {
                        btnPreMonth.visibility = View.INVISIBLE
                        btnNextMonth.visibility = View.INVISIBLE
                    }

                    // Captures workoutDays and calendarTime from this load; the update path never
                    // replaces the listener, so it keeps using these values after later loads.
                    calendarView.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
                        override fun onMonthChange(year: Int, month: Int) {
                            val title = "${PickerUtils.getMonthName(month, false)} $year"
                            tvCalendarTitle.text = title

                            // With no workouts the title still updates, but button visibility is
                            // left as it is.
                            if (workoutDays.isEmpty()) {
                                return
                            }
                            val endTime = workoutDays.last()
                            // Previous is hidden only on the month of last(), the start of the
                            // range.
                            if (year == DateUtils.getYear(endTime)) {
                                if (month == DateUtils.getMonth(endTime)) {
                                    btnPreMonth.visibility = View.INVISIBLE
                                } else {
                                    btnPreMonth.visibility = View.VISIBLE
                                }
                            } else {
                                btnPreMonth.visibility = View.VISIBLE
                            }

                            // Next is hidden only on calendarTime's month, the end of the range.
                            if (year == DateUtils.getYear(calendarTime) && month == DateUtils.getMonth(calendarTime)) {
                                btnNextMonth.visibility = View.INVISIBLE
                            } else {
                                btnNextMonth.visibility = View.VISIBLE
                            }
                        }
                    })
                    // Runs after the listener is registered, so any month change it reports
                    // reaches that listener.
                    calendarView.scrollToCurrent()
                }
            }
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_workout_history
    }

    /**
     * Sets up the list; if the layout has no recyclerView, nothing is loaded.
     */
    override fun initView() {
        super.initView()
        val layoutManager = LinearLayoutManager(mActivity)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        if (recyclerView != null) {
            recyclerView.layoutManager = layoutManager
            recyclerView.isNestedScrollingEnabled = false

            // The query and the grouping run in the background, and groupWorkoutByDay builds its
            // rows through the callbacks passed below.
            doAsync {
                val workoutList = WorkoutDataStore.queryWorkouts(
                    null, 30
                )
                // The header callback inflates the calendar row and stores it in headerView before
                // calling initHeaderView with update false, so a later deletion can refresh that
                // same view.
                val list = WorkoutDataStore.groupWorkoutByDay(workoutList,
                    false,
                    header = {
                        headerView = View.inflate(
                            context,
                            R.layout.item_history_calendar_header,
                            null
                        )
                        initHeaderView(headerView, false)
                        HistoryHeaderItem(headerView!!)
                    },
                    dayHeader = {
                        DayHeaderItem(it)
                    },
                    dayFooter = {
                        DayFooterItem(it)
                    },
                    empty = {
                        Pair(TextView(requireActivity()).apply {
                            setText(R.string.text_workout_has_not_been_checked_in)
                            setTextColor(resources.getColor(R.color.white_20))
                            gravity = Gravity.CENTER
                        }, 50)
                    },
                    workoutItem = {
                        WorkoutInfoItem(it.workout, it.isLastInDay)
                    },
                    footer = {
                        val view = View.inflate(
                            context,
                            R.layout.header_view_more_workout,
                            null
                        )
                        view.background = GradientDrawable().apply {
                            setColor(Color.parseColor("#0affffff"))
                            cornerRadius = resources.getDimension(R.dimen.common_action_card_corner_radius)
                        }
                        InfoItem(view)
                    })

                // Assigned before uiThread so that mDataList is already set when getHistoryAdapter
                // first creates the lazy adapter; reading the lateinit property earlier would
                // throw.
                mDataList = list
                uiThread {
                    recyclerView.adapter = getHistoryAdapter()
                    getHistoryAdapter().setNewData(list)
                    getHistoryAdapter().setOnItemClickListener(this@WorkoutHistoryFragment)
                    getHistoryAdapter().setOnItemLongClickListener(this@WorkoutHistoryFragment)
                }
            }
        }
    }

    /**
     * Rows of type 0 or 3 are cast to WorkoutInfoItem and passed to the host activity with false
     * as the third argument; other rows and other hosts ignore the click.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = getHistoryAdapter().getItem(position)
        if (item?.getItemType() == 0 || item?.getItemType() == 3) {
            val activity = mActivity
            if (activity is WorkoutDataDetailActivity) {
                val workout = (item as WorkoutInfoItem).workout
                activity.onDataChanged(workout.workoutId, workout.day, false)
            }
        }
    }

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ): Boolean {
        val item = getHistoryAdapter().getItem(position)
        if (item?.getItemType() == 0 || item?.getItemType() == 3) {
            val workout = (item as WorkoutInfoItem).workout
            // Dimmed while the delete popup is open; both onConfirm and onDismiss restore full
            // opacity.
            view.alpha = 0.5f
            DeletePop(activity!!).show(view, object : DeletePop.Listener {
                override fun onConfirm() {
                    // Removal uses the adapter position directly as the index into mDataList.
                    if (item.getItemType() == 3) {
                        // When the row before has type 2, the clicked row and the two rows before
                        // it are removed, from the highest index down so each removeAt still hits
                        // its intended row; at position 7 this removes 7, then 6, then 5.
                        if (mDataList[position - 1].getItemType() == 2) {
                            mDataList.removeAt(position)
                            mDataList.removeAt(position - 1)
                            mDataList.removeAt(position - 2)
                        } else if (mDataList[position - 1].getItemType() == 0) {
                            mDataList.removeAt(position)
                            val tmp = mDataList[position - 1] as WorkoutInfoItem
                            mDataList[position - 1] = WorkoutInfoItem(tmp.workout, true)
                        }
                    } else {
                        mDataList.removeAt(position)
                    }
                    // If a single row is left, it is cleared too, leaving the list empty.
                    if (mDataList.size == 1) {
                        mDataList.clear()
                    }
                    getHistoryAdapter().notifyDataSetChanged()
                    // deleteWorkout runs before initHeaderView, so the header's reload of workout
                    // days starts after the delete call; the summary screen is told through
                    // "daily_summary_refresh".
                    WorkoutDataStore.deleteWorkout(workout)

                    EventManager.instance.dispatchEvent("daily_summary_refresh")
                    initHeaderView(headerView, true)
                    view.alpha = 1f
                    com.obrobex.firebase_analytics.AnalyticsUtils.sendEvent(
                        activity,
                        "count_workout_his_delete",
                        ""
                    )
                }

                override fun onDismiss() {
                    view.alpha = 1f
                }
            })
        }

        // The long click is always consumed, even on rows that offer no delete.
        return true
    }

    /**
     * Reloads workouts in the background; the new list replaces mDataList and goes to the adapter,
     * so later deletions edit the new list.
     */
    override fun onEvent(event: String, vararg args: Any?) {
        if (event == "daily_history_refresh") {
            doAsync {
                val workouts = WorkoutDataStore.reloadWorkouts()
                uiThread {
                    mDataList = workouts.toMutableList()
                    getHistoryAdapter().setNewData(mDataList)
                }
            }
        }
    }

    /**
     * Subscribes this fragment to the refresh event that onEvent handles.
     */
    override fun getEventNames(): Array<String> {
        return arrayOf("daily_history_refresh")
    }

    private fun getHistoryAdapter(): HistoryMultiAdapter {
        return mAdapter
    }

}
