/*
 * A debug screen that writes back-dated workout records into the workout store. initViews prefills
 * year, month and day fields with today's date and wires the add button. A click parses the four
 * text fields and hands them to addWorkoutData. That method inserts the records and refreshes
 * stats on the IO dispatcher, then shows a toast once it is back on the main thread.
 */
package renrenex.heightincreaseexercise.tallerexercise.debug

import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.cylalor.thirtydaylib.vo.TdWorkout
import core.AppContext
import data.WorkoutDataHelper
import databinding.ActivityDebugDayStreakBinding
import res.LayoutIds
import app.resource2.StringDecoder as LocalStrings
import stats.refreshWorkoutStats
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugDayStreakActivity : BaseActivity() {

    private val binding by viewbinding.ActivityBindingDelegate(DayStreakBindingFactory())

    override fun initViews() {
        super.initViews()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Index 5 is Calendar.DAY_OF_MONTH. MONTH is zero-based, so it is shown plus one here and
        // addWorkoutData subtracts one again.
        val day = calendar[5]
        val month = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]

        binding.apply {
            tvYear.setText(year.toString())
            tvMonth.setText((month + 1).toString())
            tvDay.setText(day.toString())
            tvWorkoutCount.setText(LocalStrings.decode("", ""))

            btnAdd.setOnClickListener { view -> onAddClick(view) }
        }

    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_debug_day_streak
    }

    private fun onAddClick(view: View) {
        // Each field must hold a plain integer, because toInt throws on empty or non-numeric text.
        addWorkoutData(
            year = binding.tvYear.text.toString().toInt(),
            month = binding.tvMonth.text.toString().toInt(),
            day = binding.tvDay.text.toString().toInt(),
            workoutCount = binding.tvWorkoutCount.text.toString().toInt()
        )
    }

    // Inserts one workout per day, going back day by day from the given date
    private fun addWorkoutData(year: Int, month: Int, day: Int, workoutCount: Int) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val calendar = Calendar.getInstance()
                // Indices 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The time of day stays at
                // the current clock time, so every record starts at that hour on its date.
                calendar[1] = year
                calendar[2] = month - 1
                calendar[5] = day
                // A count of zero or less inserts nothing, but stats are still refreshed. For day
                // 1 and a count of 3, the records land on day 1 and then the last two days of the
                // previous month, because add rolls the month back.
                for (i in 0 until workoutCount) {
                    val workout = TdWorkout(
                        calendar.timeInMillis,
                        calendar.timeInMillis + 65400,
                        65400,
                        65400,
                        0,
                        0,
                        1,
                        1,
                        12,
                        12,
                        20.0,
                        100.0
                    )
                    WorkoutDataHelper.insertWorkout(AppContext.get(), workout)
                    calendar.add(5, -1)
                }
                // This runs once, after all inserts, and still on the IO dispatcher.
                refreshWorkoutStats(this@DebugDayStreakActivity)
            }
            // lifecycleScope resumes here on the main thread after withContext returns, so the
            // toast is shown from the UI thread.
            Toast.makeText(this@DebugDayStreakActivity, LocalStrings.decode("", ""), 0).show()
        }
    }

    /**
     * The binding delegate calls this to bind the generated binding to the activity's root view.
     */
    private class DayStreakBindingFactory : (ComponentActivity) -> ActivityDebugDayStreakBinding {
        override fun invoke(activity: ComponentActivity): ActivityDebugDayStreakBinding {
            return ActivityDebugDayStreakBinding.bind(viewbinding.rootViewOf(activity))
        }
    }

}
