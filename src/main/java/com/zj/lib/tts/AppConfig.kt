package com.zj.lib.tts

import android.content.Context
import unnamed.AppContext

/** The speech settings kept in the "tts" preferences: the voice language and the chosen engine. */
class AppConfig private constructor() {
    private fun prefs() = AppContext.get().getSharedPreferences("tts", Context.MODE_PRIVATE)

    /** The voice language tag, "" for the device language. */
    fun getLanguage(): String = TtsManager.getLanguageCode(AppContext.get())

    /** The package of the chosen engine; null for the device's default. */
    fun getEnginePackage(): String? = prefs().getString(KEY_ENGINE, null)

    fun setEnginePackage(packageName: String?) {
        prefs().edit().putString(KEY_ENGINE, packageName).apply()
    }

    /** Whether the app has switched the engine for the user. */
    fun isEngineSwitched(): Boolean = prefs().getBoolean(KEY_SWITCHED, false)

    fun setEngineSwitched(switched: Boolean) {
        prefs().edit().putBoolean(KEY_SWITCHED, switched).apply()
    }

    companion object {
        private const val KEY_ENGINE = "engine"
        private const val KEY_SWITCHED = "engine_switched"

        @JvmStatic
        val instance = AppConfig()
    }
}
