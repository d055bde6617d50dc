/*
 * Builds the voice settings group for a SettingView. It has six rows in a fixed order, each a
 * NormalRowDescriptor with an id, an icon, a title and a click listener. Most handlers log an
 * analytics event and then call EngineUtils for text-to-speech work. getDescriptors returns one
 * group built by buildGroupDescriptor, which calls each row factory in display order. The active
 * flag is cleared on ON_DESTROY, and several handlers check it first and then do nothing.
 */
package renrenex.heightincreaseexercise.tallerexercise.presenters

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zj.lib.setting.base.RowClickListener
import com.zj.lib.setting.base.RowDescriptor
import com.zj.lib.setting.base.SettingView
import com.zj.lib.setting.view.ContainerView
import com.zj.lib.setting.view.GroupDescriptor
import com.zj.lib.setting.view.NormalRowDescriptor
import com.zj.lib.tts.EngineUtils
import com.obrobex.firebase_analytics.EventLogger
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.SelectTTSActivity
import java.util.ArrayList
import java.util.Locale
import unnamed.EventRecorder

class VoicePresenter(settingView: SettingView) : LifecycleObserver {
    /**
     * The container and its context are captured once at construction and used for strings, engine
     * calls and starting activities; the engine-switch row also requires this context to be an
     * Activity.
     */
    private val containerView: ContainerView = settingView.containerView
    private val context: Context = containerView.context
    /**
     * Starts true and only becomes false through onDestroy, which runs only if this observer has
     * been added to a lifecycle.
     */
    private var active = true

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        active = false
    }

    fun getDescriptors(): List<GroupDescriptor> {
        val groups = ArrayList<GroupDescriptor>()
        groups.add(buildGroupDescriptor())
        return groups
    }

    protected fun buildGroupDescriptor(): GroupDescriptor {
        val group = GroupDescriptor()
        group.addRow(testTtsEngineItem())
        group.addRow(switchTtsEngineItem())
        group.addRow(moreTtsEnginesItem())
        group.addRow(voiceLanguageItem())
        group.addRow(downloadTtsDataItem())
        group.addRow(systemTtsSettingsItem())
        return group
    }

    protected fun testTtsEngineItem(): RowDescriptor {
        val item = NormalRowDescriptor(R.id.ts2_item_test_tts_engine)
        item.setIcon(R.drawable.ts2_icon_setting_voice_test_engine)
        item.setTitle(R.string.test_tts_engine)
        item.setShowArrow(true)
        item.setClickListener(object : RowClickListener {
            override fun onRowClick(descriptor: RowDescriptor?) {
                if (!active) {
                    return
                }
                // The same event name goes to both EventLogger and EventRecorder, a pairing
                // repeated in the other rows except the language row, which only uses EventLogger.
                EventLogger.logEvent(context, "Setting-点击测试TTS引擎")
                EventRecorder.getInstance().record("Setting-点击测试TTS引擎")
                val ttsUtilsInstance = EngineUtils.getInstance(context)
                ttsUtilsInstance.speak(context.getString(R.string.test_voice))
            }
        })
        return item
    }

    protected fun switchTtsEngineItem(): RowDescriptor {
        val item = NormalRowDescriptor(R.id.ts2_item_switch_tts_engine)
        item.setIcon(R.drawable.ts2_icon_setting_voice_engine)
        item.setTitle(R.string.switch_tts_engine)
        item.setShowArrow(true)
        item.setClickListener(object : RowClickListener {
            override fun onRowClick(descriptor: RowDescriptor?) {
                EventLogger.logEvent(context, "Setting-点击切换TTS引擎")
                EventRecorder.getInstance().record("Setting-点击切换TTS引擎")
                // Starts the engine picker, then finishes the current Activity and kills this
                // app's own process; the cast throws ClassCastException if the container's context
                // is not an Activity.
                val intent = Intent(context, SelectTTSActivity::class.java)
                context.startActivity(intent)
                (context as Activity).finish()
                Process.killProcess(Process.myPid())
            }
        })
        return item
    }
    protected fun voiceLanguageItem(): RowDescriptor {
        val item = NormalRowDescriptor(R.id.ts2_item_voice_language)
        item.setIcon(R.drawable.ts2_icon_setting_voice_language)
        item.setTitle(R.string.voice_language)
        item.setContent(getVoiceLanguageName())
        item.setShowArrow(true)
        item.setClickListener(object : RowClickListener {
            override fun onRowClick(descriptor: RowDescriptor?) {
                EventLogger.logEvent(context, "Setting-点击Voice Language")
                // The dialog callback does not speak right away. It installs a one-shot init
                // listener on the engine, which speaks the test phrase when onInit fires and then
                // clears itself; any exception there is only printed.
                EngineUtils.getInstance(context).showVoiceLanguageDialog(context,
                    DialogInterface.OnClickListener { dialog, which ->
                        EngineUtils.getInstance(context).initListener = object : EngineUtils.OnInitListener {
                            override fun onInit() {
                                try {
                                    EngineUtils.getInstance(context)
                                        .speak(context.getString(R.string.test_voice))
                                    EngineUtils.getInstance(context).initListener =
                                        null
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }
                        // update voice langauge info
                        (descriptor as NormalRowDescriptor).content = getVoiceLanguageName()
                        // The clicked descriptor is cast to NormalRowDescriptor, given content
                        // recomputed from the stored language, and redrawn under this row's id.
                        containerView.updateRow(R.id.ts2_item_voice_language, descriptor)
                    })
            }
        })
        return item
    }

    /**
     * Turns the stored voice language tag into a name in the UI locale. An empty tag gives the
     * default text, and one part such as "en" gives its display language ("English" in an English
     * UI). Two or more parts such as "en-US" give language and country joined by a hyphen
     * ("English-United States"), and parts past the second are ignored.
     */
    protected fun getVoiceLanguageName(): String {
        val language = EngineUtils.getVoiceLanguage(context)
        if (language == "") {
            return context.getString(R.string.default_text)
        }
        // Trailing empty pieces are dropped, so "en-" counts as one part, and a tag made only of
        // hyphens leaves zero parts, in which case the raw tag is returned unchanged.
        val languageArr =
            language.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var languageName = language
        val locale = context.resources.configuration.locale
        if (languageArr.size == 1) {
            languageName = Locale(languageArr[0]).getDisplayLanguage(locale)
        } else if (languageArr.size > 1) {
            val countryLocale = Locale(languageArr[0], languageArr[1])
            languageName =
                "${countryLocale.getDisplayLanguage(locale)}-${countryLocale.getDisplayCountry(locale)}"
        }
        return languageName
    }


    protected fun downloadTtsDataItem(): RowDescriptor {
        val item = NormalRowDescriptor(R.id.ts2_item_download_tts_data)
        item.setIcon(R.drawable.ts2_icon_setting_download_tts_data)
        item.setTitle(R.string.download_tts_data)
        item.setClickListener(object : RowClickListener {
            override fun onRowClick(descriptor: RowDescriptor?) {
                if (!active) {
                    return
                }
                EventLogger.logEvent(context, "Setting-点击下载TTS数据")
                EventRecorder.getInstance().record("Setting-点击下载TTS数据")
                EngineUtils.downloadTtsData(context)
            }
        })
        return item
    }

    protected fun moreTtsEnginesItem(): RowDescriptor {
        val item = NormalRowDescriptor(R.id.ts2_item_more_tts_engines)
        item.setIcon(R.drawable.ts2_icon_setting_more_tts_engines)
        item.setTitle(R.string.more_tts_engine)
        item.setShowArrow(true)
        item.setClickListener(object : RowClickListener {
            override fun onRowClick(descriptor: RowDescriptor?) {
                if (!active) {
                    return
                }
                EventLogger.logEvent(context, "Setting-点击更多TTS引擎")
                EventRecorder.getInstance().record("Setting-点击更多TTS引擎")
                EngineUtils.openMoreTtsEngines(context)
            }
        })
        return item
    }

    protected fun systemTtsSettingsItem(): RowDescriptor {
        val item = NormalRowDescriptor(R.id.ts2_item_system_tts_settings)
        item.setIcon(R.drawable.ts2_icon_setting_tts_settings)
        item.setTitle(R.string.system_tts_settings_desc)
        item.setClickListener(object : RowClickListener {
            override fun onRowClick(descriptor: RowDescriptor?) {
                // Like the test, download and more-engines rows, this handler does nothing once
                // ON_DESTROY has been observed.
                if (!active) {
                    return
                }
                EventLogger.logEvent(context, "Setting-点击系统TTS设置")
                EventRecorder.getInstance().record("Setting-点击系统TTS设置")
                EngineUtils.openSystemTtsSettings(context)
            }
        })
        return item
    }
}
