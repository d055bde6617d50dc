package logging

/** The tag the app's log lines carry. */
object LogTags {
    private const val TAG = "TallerExercise"

    @JvmStatic
    fun tag(): String = TAG
}
