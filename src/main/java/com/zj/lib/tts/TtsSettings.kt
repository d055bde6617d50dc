package com.zj.lib.tts

/** Whether the user has chosen a TTS engine (set at start when one is stored). */
object TtsSettings {
    @Volatile
    private var engineConfigured = false

    @JvmStatic
    fun isEngineConfigured(): Boolean = engineConfigured

    @JvmStatic
    fun setEngineConfigured(configured: Boolean) {
        engineConfigured = configured
    }
}
