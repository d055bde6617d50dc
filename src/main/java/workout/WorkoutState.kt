package workout

import android.content.Context

/** Where the current workout was started from, kept in SharedPreferences. */
object WorkoutState {
    private const val FILE = "workout_state"

    @JvmStatic
    fun init(context: Context) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun setFromIndex(context: Context, value: Boolean) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean("from_index", value).apply()
    }
}
