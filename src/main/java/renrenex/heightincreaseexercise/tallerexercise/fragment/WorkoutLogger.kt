package renrenex.heightincreaseexercise.tallerexercise.fragment

import android.util.Log

/** The player's step log (exercise, pause, rest). */
object WorkoutLogger {
    @JvmStatic
    fun log(step: String) {
        Log.d("WorkoutLogger", step)
    }
}
