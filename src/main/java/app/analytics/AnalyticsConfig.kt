package app.analytics

/** Switches event logging off while the skip checker answers true (e.g. debug builds). */
object AnalyticsConfig {
    private var skipChecker: (() -> Boolean)? = null

    @JvmStatic
    fun setSkipChecker(checker: (() -> Boolean)?) {
        skipChecker = checker
    }

    @JvmStatic
    fun shouldSkip(): Boolean = skipChecker?.invoke() == true
}
