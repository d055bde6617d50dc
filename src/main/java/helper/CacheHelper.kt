package helper

/** In-memory caches of the running app, emptied when the user leaves the main screen for good. */
object CacheHelper {
    private val cache = HashMap<String, Any>()

    @JvmStatic
    fun clear() {
        cache.clear()
    }
}
