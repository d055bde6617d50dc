package motivation

import android.content.Context
import android.media.MediaPlayer
import app.callback.SpeechResultCallback
import com.zj.lib.tts.TtsManager

/**
 * The app's voice with the motivation voices: while TTS is off for them ([setTtsEnabled]), a
 * motivation text whose recording is downloaded is played from it with MediaPlayer; any other text
 * is spoken by TTS.
 */
class MotivationVoiceEngine {
    private var ttsEnabled = true
    private var player: MediaPlayer? = null

    fun setTtsEnabled(enabled: Boolean) {
        ttsEnabled = enabled
    }

    fun speak(context: Context, text: String?, flush: Boolean, callback: SpeechResultCallback?, isMotivation: Boolean) {
        val file = if (isMotivation && !ttsEnabled) MotivationVoices.downloadedFile(context, text) else null
        if (file == null) {
            TtsManager.getInstance(context).speakWithCallback(context, text, flush, callback)
            return
        }
        releasePlayer()
        player = MediaPlayer().apply {
            setDataSource(file.absolutePath)
            setOnCompletionListener {
                releasePlayer()
                callback?.onResult(text)
            }
            prepare()
            start()
        }
    }

    fun stop(context: Context) {
        releasePlayer()
        TtsManager.getInstance(context).stop(context)
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }
}
