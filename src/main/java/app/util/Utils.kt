package app.util

/** Small shared helpers. */
object Utils {
    @JvmStatic
    fun getLogTag(): String = "TallerExercise"
}
