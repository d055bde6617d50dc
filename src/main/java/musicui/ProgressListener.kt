package musicui

/** Told by the music card when the user opens the music list or moves the volume. */
interface ProgressListener {
    fun onOpenMusicList()

    fun onVolumeChanged(volume: Float)
}
