package logging

/** The app's log tag, for Log.e(LogTags.tag(), ...) calls. */
object LogTags {
    const val TAG = "HeightApp"

    @JvmStatic fun tag(): String = TAG
    @JvmStatic fun getTag(): String = TAG
    @JvmStatic fun logTag(): String = TAG
}
