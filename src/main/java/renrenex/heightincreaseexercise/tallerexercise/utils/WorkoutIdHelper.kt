package renrenex.heightincreaseexercise.tallerexercise.utils

import android.content.Context

/** The names the player's analytics use for a workout id. */
object WorkoutIdHelper {
    @JvmStatic
    fun getWorkoutTag(context: Context?, workoutId: Long): String = "w$workoutId"

    @JvmStatic
    fun getTrackName(context: Context?, workoutId: Long): String = getWorkoutTag(context, workoutId)
}
