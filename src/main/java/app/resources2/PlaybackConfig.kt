package app.resources2

/** The play mode a host app sets for the exercise pages (1 by default, 3 for the alternative frames). */
fun interface PlaybackConfig {
    fun playMode(): Int

    fun getPlayMode(): Int = playMode()

    /** The alternative (video) frames are on. */
    fun isEnabled(): Boolean = playMode() == 3
}
