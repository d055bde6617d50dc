package app.audiodownload

/** Whether the voice download logs its work (the app's debug switch). */
object WorkoutLogger {
    @JvmStatic
    fun isEnabled(): Boolean = common.DebugConfig.isDebug
}
