package workout

import android.content.Context

/** Loads the list of workouts from the app's assets. */
object WorkoutLoader {
    private var workouts: List<String> = emptyList()

    @JvmStatic
    fun load(context: Context) {
        workouts = try {
            context.assets.list("workout")?.toList() ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    @JvmStatic
    fun getWorkouts(): List<String> = workouts
}
