package unnamed

/** Told when a page of history data has been read (nothing to do by default). */
interface LoadCallback {
    fun onLoaded(list: List<Any>) {}
}
