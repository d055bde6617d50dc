package app.events

/**
 * Listener that is registered under each of the keys it returns.
 */
interface KeyedListener {
    /**
     * Repeated keys in the returned array register the listener only once.
     */
    fun getKeys(): Array<String>
}
