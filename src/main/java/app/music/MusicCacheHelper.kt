package app.music

import model.MusicItem

/** In-memory caches of the music list: track durations by path (or name). */
object MusicCacheHelper {
    val durationCache: MutableMap<String, Long> = java.util.concurrent.ConcurrentHashMap()

    /** Two items are the same track when they point at the same file. */
    fun isSameItem(a: MusicItem?, b: MusicItem?): Boolean = a != null && b != null && a.data == b.data
}
