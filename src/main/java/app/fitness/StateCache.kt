package app.fitness

/** The cached screen state built for the current language; update(null) drops it. */
object StateCache {
    @Volatile
    private var state: Any? = null

    @JvmStatic
    fun update(state: Any?) {
        this.state = state
    }

    @JvmStatic
    fun get(): Any? = state
}
