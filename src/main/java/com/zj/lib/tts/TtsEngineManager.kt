package com.zj.lib.tts

/** The TTS engine under the name the exercise tester imports. */
typealias TtsEngineManager = TtsManager
