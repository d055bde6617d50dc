package plan

import android.content.Context

/** The user's place in the plan (current plan type and day), kept in SharedPreferences. */
class PlanProgress(private val context: Context) {
    private var day = 0
    private var type = 0

    fun load() {
        val sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
        day = sp.getInt(KEY_DAY, 0)
        type = sp.getInt(KEY_TYPE, 0)
    }

    fun currentDay(): Int = day

    fun currentType(): Int = type

    companion object {
        private const val FILE = "plan_progress"
        private const val KEY_DAY = "current_day"
        private const val KEY_TYPE = "current_type"
    }
}
