package logging

/** The log tag of the app. */
object LogConfig {
    @JvmStatic
    fun getTag(): String = "TallerExercise"
}
