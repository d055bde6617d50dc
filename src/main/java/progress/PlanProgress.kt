package progress

import android.content.Context

/** The user's place in the plan: the day and the days per unit, read from SharedPreferences. */
class PlanProgress(private val context: Context) {
    private var day = 0
    private var dayUnit = DEFAULT_DAY_UNIT

    fun refresh() {
        val sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
        day = sp.getInt(KEY_DAY, 0)
        dayUnit = sp.getInt(KEY_DAY_UNIT, DEFAULT_DAY_UNIT)
    }

    fun getDay(): Int = day

    fun getDayUnit(): Int = dayUnit

    companion object {
        private const val FILE = "plan_progress"
        private const val KEY_DAY = "current_day"
        private const val KEY_DAY_UNIT = "day_unit"
        private const val DEFAULT_DAY_UNIT = 7
    }
}
