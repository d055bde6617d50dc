package utils

/** The exercises (by action id) of the workouts loaded for this run. */
object ActionDataHelper {
    private val actionMaps = HashMap<Long, Map<Int, Any>>()

    @JvmStatic
    fun getActionMap(workoutId: Long): Map<Int, Any>? = actionMaps[workoutId]
}
