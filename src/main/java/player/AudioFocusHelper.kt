/*
 * Tracks this app's audio focus and turns the system's focus changes into pause and resume calls
 * on one registered Callback. requestFocus uses an AudioFocusRequest on API 26 and later, or the
 * deprecated stream-based call before that, and records whether focus was granted, delayed or
 * refused. The shared FocusListener sends every later change through handleFocusChange. Three
 * flags, focusHeld, transientLoss and focusDelayed, describe the focus situation and are written
 * under one lock. Set a Callback before calling requestFocus, because an immediate grant resumes
 * playback at once and without a callback that resume is dropped.
 */
package player

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import compat.AppConstants

class AudioFocusHelper(private val context: Context) {

    interface Callback {
        fun pause()
        fun resume()
    }

    /**
     * Guards writes to the three focus flags; isFocusHeld and the checks in abandonFocus and
     * handleFocusChange read them without taking it.
     */
    private val lock = Any()
    private var callback: Callback? = null
    private val focusListener = FocusListener()
    private var audioManager: AudioManager? = context
        .getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var focusHeld = false
    private var transientLoss = false
    /**
     * Set when an API 26+ request returned AUDIOFOCUS_REQUEST_DELAYED, so a later AUDIOFOCUS_GAIN
     * counts as the deferred grant and resumes playback.
     */
    private var focusDelayed = false

    @RequiresApi(Build.VERSION_CODES.O)
    private var focusRequest: AudioFocusRequest? = null

    companion object {
        fun dispatchFocusChange(helper: AudioFocusHelper, focusChange: Int) =
            helper.handleFocusChange(focusChange)
    }

    fun isFocusHeld(): Boolean = focusHeld

    fun releaseFocus() = abandonFocus()

    fun requestFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestFocusApi26()
        } else {
            requestFocusLegacy()
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    private fun abandonFocus() {
        // Skips the system call when focus is neither held, pending nor transiently lost; an
        // abandon leaves all three flags false, so repeated releases do nothing.
        if (!focusHeld && !transientLoss && !focusDelayed) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            abandonFocusRequest()
        } else {
            abandonLegacyFocus()
        }
        synchronized(lock) {
            focusHeld = false
            transientLoss = false
            focusDelayed = false
        }
    }

    @Suppress("DEPRECATION")
    private fun abandonLegacyFocus() {
        audioManager?.abandonAudioFocus(focusListener)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun abandonFocusRequest() {
        val request = focusRequest ?: return
        audioManager?.abandonAudioFocusRequest(request)
    }

    private fun handleFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Captured before the flags are cleared so the resume decision still sees a
                // deferred grant. Example: delayed request then GAIN gives focusHeld true plus a
                // resume, while GAIN after a transient loss sets focusHeld true but leaves
                // playback paused.
                val wasDelayed = focusDelayed
                if (wasDelayed || transientLoss) {
                    synchronized(lock) {
                        focusDelayed = false
                        transientLoss = false
                        focusHeld = true
                    }
                    // Only a delayed focus grant resumes playback here
                    if (wasDelayed) resumePlayback()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                synchronized(lock) {
                    transientLoss = false
                    focusDelayed = false
                    focusHeld = false
                }
                pausePlayback()
            }
            // Ducking is treated like a plain transient loss: playback pauses instead of lowering
            // volume, and transientLoss lets a later GAIN restore focusHeld.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                synchronized(lock) {
                    transientLoss = true
                    focusDelayed = false
                    focusHeld = false
                }
                pausePlayback()
            }
        }
    }

    private fun pausePlayback() = callback?.pause() ?: Unit
    private fun resumePlayback() = callback?.resume() ?: Unit

    @RequiresApi(Build.VERSION_CODES.O)
    private fun requestFocusApi26() {
        if (focusRequest == null) {
            val builder = AppConstants.focusRequestBuilder(
                AudioManager.AUDIOFOCUS_GAIN
            )
            val attributesBuilder = AudioAttributes.Builder()
            attributesBuilder.setUsage(AudioAttributes.USAGE_GAME)
            attributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            builder.setAudioAttributes(attributesBuilder.build())
            // Lets the system answer DELAYED instead of FAILED; the actual grant then arrives
            // later as AUDIOFOCUS_GAIN.
            builder.setAcceptsDelayedFocusGain(true)
            builder.setOnAudioFocusChangeListener(focusListener)
            focusRequest = builder.build()
        }

        val req = focusRequest
        if (req != null) {
            // A null result, when no AudioManager was obtained, falls into the else branch and
            // leaves focus not held.
            val result = audioManager?.requestAudioFocus(req)
            synchronized(lock) {
                focusDelayed = false
                focusHeld = when (result) {
                    AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> true
                    AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                        focusDelayed = true
                        false
                    }
                    AudioManager.AUDIOFOCUS_REQUEST_FAILED -> false
                    else -> false
                }
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    resumePlayback()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun requestFocusLegacy() {
        val result = audioManager?.requestAudioFocus(
            focusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        synchronized(lock) {
            focusDelayed = false
            // This call does not accept delayed gain, so only GRANTED marks focus as held and
            // focusDelayed stays false on this path.
            focusHeld = when (result) {
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> true
                AudioManager.AUDIOFOCUS_REQUEST_FAILED -> false
                AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> false
                else -> false
            }
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                resumePlayback()
            }
        }
    }

    private inner class FocusListener : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            dispatchFocusChange(this@AudioFocusHelper, focusChange)
        }
    }
}
