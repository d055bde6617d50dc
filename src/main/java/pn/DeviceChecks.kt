package pn

import app.audiodownload.AudioDownloadState

object DeviceChecks {
    /** Whether the coach's downloaded voice speaks instead of the system TTS. */
    @JvmStatic
    fun useAiVoice(): Boolean = AudioDownloadState.isEnabled()
}
