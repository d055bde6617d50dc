package app.archive

/** Told when a sound ([app.settings.SoundConfig]) has finished playing. */
fun interface SoundFinishedListener {
    fun onSoundFinished()
}
