/*
 * A fragment whose initViews loads the saved reminders from user preferences as a JSON array,
 * drops archived entries, sorts the rest with ReminderComparator and shows them in a ListView
 * through WorkoutListAdapter. The add button opens a time picker at the current hour and minute.
 * The chosen time becomes a new entry, enabled for every day, which is appended to the list before
 * the adapter's day dialog opens for it. newInstance stores in the arguments whether the screen
 * was opened from a notification.
 */
package renrenex.heightincreaseexercise.tallerexercise.fragment

import android.os.Bundle
import android.widget.ListView
import app.animtype.HeightPickerDialog
import app.core.ReminderComparator
import app.fitness.UserPrefs
import app.main.BaseContentFragment
import app.resource2.StringDecoder
import app.workout.WorkoutEntry
import app.workout.WorkoutListAdapter
import org.json.JSONArray
import org.json.JSONException
import renrenex.heightincreaseexercise.tallerexercise.R
import java.util.Calendar

/**
 * The reminder-time screen that SettingReminder shows: the stored reminder times in the app's
 * [WorkoutListAdapter] (time, days, on/off, delete; each change is saved and rescheduled through
 * ReminderUtils), and an add button that picks a time and then the days of a new reminder.
 */
class ReminderFragment : BaseContentFragment() {

    /**
     * The fragment keeps one list for its whole life: loadWorkouts clears and refills it in place
     * rather than replacing it.
     */
    private val workouts = ArrayList<WorkoutEntry>()
    private var adapter: WorkoutListAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_reminder

    override fun initViews() {
        loadWorkouts()
        adapter = WorkoutListAdapter(requireContext(), workouts)
        (findViewById(R.id.reminder_list) as ListView).adapter = adapter
        findViewById(R.id.reminder_add).setOnClickListener { addReminder() }
    }

    /** Reads the reminder list where WorkoutListAdapter.saveWorkouts and ReminderUtils keep it. */
    private fun loadWorkouts() {
        workouts.clear()
        val json = UserPrefs.getString2(requireContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // If the array is malformed, the error is logged, and any entries read before the bad one
        // stay in the list and are shown.
        try {
            val arr = JSONArray(json)
            for (i in 0 until arr.length()) {
                val entry = WorkoutEntry(arr.getJSONObject(i))
                if (!entry.archived) workouts.add(entry)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Sorting runs after filtering, so only the entries that are shown get ordered.
        workouts.sortWith(ReminderComparator())
    }

    private fun addReminder() {
        val now = Calendar.getInstance()
        // The callback runs only once a time is picked; each pick creates a new entry.
        HeightPickerDialog(requireContext(), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), 2) { hour, minute ->
            val entry = WorkoutEntry()
            // The id and the timestamp both come from the clock in milliseconds, but they are read
            // separately, so the two values can differ slightly.
            entry.id = System.currentTimeMillis()
            entry.hour = hour
            entry.minute = minute
            entry.checked = true
            entry.timestamp = System.currentTimeMillis()
            // A new reminder starts enabled on all days, and the day dialog that follows lets the
            // user narrow it down.
            entry.days.fill(true)
            workouts.add(entry)
            adapter?.showDayDialog(true, entry)
        }.show()
    }

    companion object {
        private const val ARG_FROM_NOTIFICATION = "from_notification"

        @JvmStatic
        fun newInstance(fromNotification: Boolean): ReminderFragment {
            val fragment = ReminderFragment()
            // Because the flag is passed through arguments, it survives the system recreating the
            // fragment.
            fragment.arguments = Bundle().apply { putBoolean(ARG_FROM_NOTIFICATION, fromNotification) }
            return fragment
        }
    }
}
