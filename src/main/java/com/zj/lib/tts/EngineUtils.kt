package com.zj.lib.tts

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.tts.TextToSpeech
import android.widget.Toast

/**
 * The voice screen's view of the app's TTS layer ([TtsManager]): speak a test phrase, pick the
 * voice language, switch the engine through the system TTS settings, and open the system screens
 * for voice data and more engines.
 */
class EngineUtils private constructor(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    /** Told when the engine switch could not be started. */
    var engineCallback: EngineCallback? = null

    /** Told once the engine has restarted (after a language change). */
    var initListener: OnInitListener? = null
        set(value) {
            field = value
            TtsManager.getInstance(appContext).onInitListener = value?.let { { it.onInit() } }
        }

    abstract class EngineCallback {
        abstract fun onCallback()
    }

    interface OnInitListener {
        fun onInit()
    }

    fun speak(text: String?) {
        TtsManager.getInstance(appContext).speak(appContext, text, true)
    }

    fun showText(text: String?) {
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
    }

    fun showVoiceLanguageDialog(context: Context, listener: DialogInterface.OnClickListener) {
        TtsManager.getInstance(context).showLanguageDialog(context) { dialog, which ->
            listener.onClick(dialog, which)
        }
    }

    /** Opens the system TTS settings, where the user picks the engine; the result comes back in [handleActivityResult]. */
    fun startSwitchEngine(activity: Activity) {
        try {
            activity.startActivityForResult(Intent(ACTION_TTS_SETTINGS), REQUEST_SWITCH_ENGINE)
        } catch (e: ActivityNotFoundException) {
            engineCallback?.onCallback()
        }
    }

    /** Back from the engine picker: the engine restarts with the (new) default engine. */
    fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_SWITCH_ENGINE) return
        TtsManager.getInstance(activity).onLocaleChanged(activity)
    }

    companion object {
        const val REQUEST_SWITCH_ENGINE = 1903
        private const val ACTION_TTS_SETTINGS = "com.android.settings.TTS_SETTINGS"

        @Volatile
        private var instance: EngineUtils? = null

        @JvmStatic
        fun getInstance(context: Context): EngineUtils =
            instance ?: synchronized(this) { instance ?: EngineUtils(context).also { instance = it } }

        /** The chosen voice language tag, "" for the device language. */
        @JvmStatic
        fun getVoiceLanguage(context: Context): String = TtsManager.getLanguageCode(context)

        @JvmStatic
        fun downloadTtsData(context: Context) = TtsManager.downloadVoiceData(context)

        @JvmStatic
        fun openMoreTtsEngines(context: Context) = TtsManager.openMoreTtsDownload(context)

        @JvmStatic
        fun openSystemTtsSettings(context: Context) = TtsManager.openSystemTtsSettings(context)
    
        /** The engine of [packageName] among [engines], if installed. */
        @JvmStatic
        fun findEngine(packageName: String, engines: List<TextToSpeech.EngineInfo>?): TextToSpeech.EngineInfo? =
            engines?.firstOrNull { it.name == packageName }

        /** Whether Google's speech engine is installed. */
        @JvmStatic
        fun isGoogleTtsInstalled(context: Context): Boolean = try {
            context.packageManager.getPackageInfo("com.google.android.tts", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
