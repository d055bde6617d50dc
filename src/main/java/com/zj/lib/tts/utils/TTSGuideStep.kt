package com.zj.lib.tts.utils

/** The steps of the speech setup guide ([TTSGuideHelper]): engine installed, voice data installed, done. */
enum class TTSGuideStep {
    CHECK_ENGINE_EXIST,
    CHECK_DATA,
    CHECK_COMPLETE
}
