/*
 * Describes one sound file to play, with its duration, delay, clear flag and an optional finish
 * listener.
 */
package app.settings

import app.archive.SoundFinishedListener
import java.io.File

data class SoundConfig(
    var id: Int = 0,
    val file: File,
    val duration: Int = 0,
    val originalName: String,
    val isClear: Boolean = false,
    val delay: Long = 0,
    val finishedListener: SoundFinishedListener? = null
)
