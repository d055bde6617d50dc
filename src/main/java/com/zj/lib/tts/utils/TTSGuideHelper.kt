/*
 * Guides the user through two checks: whether the package "com.google.android.tts" is installed,
 * and then whether voice data for the configured language is present. start registers a
 * package-added receiver so that installing that package runs the engine check. resume runs
 * whatever the current step needs: the engine check, or polling through handler. step moves from
 * CHECK_ENGINE_EXIST to CHECK_DATA to CHECK_COMPLETE, and the listener hears each move. stop
 * unregisters the receiver and cancels any pending polls.
 */
package com.zj.lib.tts.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.speech.tts.TextToSpeech
import com.zj.lib.tts.AppConfig
import com.zj.lib.tts.EngineUtils
import com.zj.lib.tts.LanguageUtils
import com.zj.lib.tts.TtsEngineManager

class TTSGuideHelper (private val context: Context, private var listener: Callback?) {

    /**
     * The step only moves forward, and checkEngineExist acts only in CHECK_ENGINE_EXIST, so
     * calling it again after success does nothing.
     */
    private var step = TTSGuideStep.CHECK_ENGINE_EXIST
    private var tts: TextToSpeech? = null

    // Re-checks the TTS voice data every 5 seconds until it is installed
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            try {
                initTts()
                // The next poll is queued before the asynchronous onInit reports back, and
                // onInit's removeCallbacksAndMessages cancels it once data is found. If initTts
                // throws, no further poll is queued.
                sendEmptyMessageDelayed(0, 5000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_PACKAGE_ADDED == intent.action) {
                try {
                    val uri = intent.data
                    // The data of a package-added intent has the form "package:<name>", so the
                    // scheme-specific part is the package name. It falls back to empty when the
                    // data is missing, which makes the comparison fail.
                    val packageName = uri?.schemeSpecificPart ?: ""
                    if (packageName == "com.google.android.tts") {
                        checkEngineExist()
                        // The receiver is removed once the engine package arrives, so later
                        // installs don't repeat the check.
                        unregisterReceiver()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun initTts() {
        tts = TextToSpeech(context, object : TextToSpeech.OnInitListener {
            override fun onInit(status: Int) {
                val mLang = LanguageUtils.toLocale(AppConfig.instance.getLanguage())
                // This value matches none of the LANG_* available codes, so if tts is null before
                // Lollipop the data counts as not installed.
                var result = -1000
                if (tts != null) {
                    result = tts!!.isLanguageAvailable(mLang)
                }
                if (tts != null) {
                    tts!!.language = mLang
                }

                var isTtsDataChecked = true
                // On Lollipop and later, the current voice decides: no voice, or any feature
                // containing "notInstalled", means data is missing. Older versions accept only the
                // three "available" results of isLanguageAvailable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val voice = tts?.voice
                    if (voice != null) {
                        val features = voice.features
                        if (features != null) {
                            for (feature in features) {
                                if (feature != null && feature.contains("notInstalled")) {
                                    isTtsDataChecked = false
                                    break
                                }
                            }
                        }
                    } else {
                        isTtsDataChecked = false
                    }
                } else {
                    if (result != TextToSpeech.LANG_AVAILABLE
                            && result != TextToSpeech.LANG_COUNTRY_AVAILABLE
                            && result != TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE) {
                        isTtsDataChecked = false
                    }
                }
                // This is reported on every poll, failures included; the step advances only on
                // success.
                listener?.onTtsChecked(isTtsDataChecked)
                if (isTtsDataChecked) {
                    handler.removeCallbacksAndMessages(null)
                    step = TTSGuideStep.CHECK_COMPLETE
                    listener?.onStepChanged(step)
                }

                // Each instance serves one check only, so every poll builds a fresh engine.
                tts?.shutdown()
                tts = null
            }
        }, AppConfig.instance.getEnginePackage())
    }

    private fun registerReceiver() {
        try {
            val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED)
            filter.addDataScheme("package")
            context.registerReceiver(receiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun installGoogleTts() {
        // This temporary instance only lists the installed engines and is shut down right away.
        val engineTts = TextToSpeech(context, null)
        val engines = engineTts.engines
        engineTts.shutdown()
        val engineInfo = EngineUtils.findEngine("com.google.android.tts", engines)
        // The switched flag is set even when findEngine returns null and no engine is applied.
        AppConfig.instance.setEngineSwitched(true)
        if (null != engineInfo) {
            TtsEngineManager.getInstance().setEngine(context, engineInfo)
        }
    }

    private fun unregisterReceiver() {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkEngineExist() {
        if (step == TTSGuideStep.CHECK_ENGINE_EXIST) {
            val isEngineChecked = EngineUtils.isGoogleTtsInstalled(context)
            // Each result is reported, but the step moves to CHECK_DATA only when the engine is
            // present.
            listener?.onEngineChecked(isEngineChecked)
            if (isEngineChecked) {
                installGoogleTts()
                step = TTSGuideStep.CHECK_DATA
                listener?.onStepChanged(step)
            }
        }
    }

    fun start() {
        registerReceiver()
    }

    fun stop() {
        unregisterReceiver()
        handler.removeCallbacksAndMessages(null)
    }

    fun recheckEngine() {
        checkEngineExist()
    }

    fun resume() {
        when(step) {
            TTSGuideStep.CHECK_ENGINE_EXIST -> {
                checkEngineExist()
            }
            TTSGuideStep.CHECK_DATA -> {
                // Clearing first keeps a resume from starting a second poll chain next to one
                // already queued.
                handler.removeCallbacksAndMessages(null)
                handler.sendEmptyMessage(0)
            }
            else -> {}
        }
    }

    interface Callback {
        fun onStepChanged(step: TTSGuideStep)
        fun onTtsChecked(isChecked: Boolean)
        fun onEngineChecked(isChecked: Boolean)
    }

}
