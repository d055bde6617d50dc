package com.zj.lib.tts

import android.content.Context
import unnamed.AppContext

/** The voice switch as the sound effects read it: the mute kept by [TtsManager]. */
object TtsConfig {
    @JvmStatic
    fun isMuted(context: Context?): Boolean = TtsManager.getInstance(context ?: AppContext.get()).isMuted(context)
}
