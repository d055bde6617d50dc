package callback

/** Hears the music control of the workout settings. */
interface MusicControlListener {
    fun onVolumeChange(f: Float)

    fun onUserAction()
}
