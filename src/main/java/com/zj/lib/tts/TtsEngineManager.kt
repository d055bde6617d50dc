package com.zj.lib.tts

/** The player's name for the app's TTS wrapper. */
typealias TtsEngineManager = TtsManager
