package com.zj.lib.tts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech

/**
 * The TTS check helper: getInstance(context) is the instance; it checks once that voice data is installed
 * (checkVoiceDataOnce/onVoiceDataCheckResult), prepares the engine (whenReady/initEngine), runs [onReady]
 * when the engine is ready, and speaks (speak).
 */
class TtsCheckHelper private constructor(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    /** Run once when the engine is ready after whenReady(...). */
    var onReady: (() -> Unit)? = null

    fun whenReady(activity: Activity?) {
        TtsManager.getInstance(activity ?: appContext).whenReady { onReady?.invoke() }
    }

    fun initEngine(activity: Activity) {
        TtsManager.getInstance(activity).init()
    }

    /** Asks the system once whether voice data is installed; the answer comes back through onVoiceDataCheckResult(...). */
    fun checkVoiceDataOnce(activity: Activity) {
        val prefs = appContext.getSharedPreferences("tts", Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_CHECKED, false)) return
        prefs.edit().putBoolean(KEY_CHECKED, true).apply()
        try {
            activity.startActivityForResult(Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA), REQUEST_CHECK)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Result of the voice-data check: without data the user is taken to install it. */
    fun onVoiceDataCheckResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CHECK) return
        if (resultCode != TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            TtsManager.downloadVoiceData(activity)
        }
    }

    fun speak(text: String?) {
        TtsManager.getInstance(appContext).speak(appContext, text, true)
    }

    companion object {
        private const val KEY_CHECKED = "voice_data_checked"
        const val REQUEST_CHECK = 1902

        @Volatile
        private var instance: TtsCheckHelper? = null

        @JvmStatic
        fun getInstance(context: Context?): TtsCheckHelper {
            val ctx = context ?: unnamed.AppContext.get()
            return instance ?: synchronized(this) { instance ?: TtsCheckHelper(ctx).also { instance = it } }
        }

        /** Language changed: the engine restarts with the new voice. */
        @JvmStatic
        fun onLocaleChanged(context: Context) {
            TtsManager.getInstance(context).onLocaleChanged(context)
        }
    }
}
