package renrenex.heightincreaseexercise.tallerexercise.utils

import android.content.Context
import unnamed.AppContext

/** The workout settings the player reads, kept in the "workout" preferences. */
object WorkoutSettings {
    private const val PREFS = "workout"
    private const val KEY_EXTRA_REST = "extra_rest_time"

    private fun prefs() = AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Seconds added to every rest. */
    @JvmStatic
    var extraRestTime: Int
        get() = prefs().getInt(KEY_EXTRA_REST, 0)
        set(value) = prefs().edit().putInt(KEY_EXTRA_REST, value).apply()

    /** Remembers that in workout [workoutId] the action [srcActionId] is played as [actionId]. */
    @JvmStatic
    fun setReplacedAction(workoutId: Long, srcActionId: Int, actionId: Int) {
        prefs().edit().putInt("replace_${workoutId}_$srcActionId", actionId).apply()
    }

    @JvmStatic
    fun getReplacedAction(workoutId: Long, srcActionId: Int): Int =
        prefs().getInt("replace_${workoutId}_$srcActionId", srcActionId)
}
