package common

/** Debug switches; a release start has them off. */
object DebugConfig {
    @JvmStatic
    var isDebug: Boolean = false
}
