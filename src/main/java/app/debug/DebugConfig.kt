package app.debug

/** The app's debug switch ([common.DebugConfig]) in the form these callers read it. */
object DebugConfig {
    @JvmStatic
    fun isDebug(): Boolean = common.DebugConfig.isDebug
}
