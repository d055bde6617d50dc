/*
 * Builds one settings group of voice and text-to-speech rows and handles clicks on those rows.
 * Each build method creates a SettingItemBuilder row whose click lambda passes the page and the
 * row to an on-click handler. The handlers log analytics and then call TtsManager or the hosting
 * activity. After a new language is picked, the language row is refreshed in place through
 * containerView.updateRow. The active flag is cleared on ON_DESTROY and gates several handlers.
 * notifyChanges compares the stored tracking values with the current TTS and preference state and
 * logs one summary event.
 */
package app.settings2

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cb.Analytics2
import com.cytevex.widget.setting.view.ContainerView
import com.cytevex.widget.setting.view.GroupDescriptor
import com.zj.lib.tts.TtsManager
import com.zj.lib.tts.TtsSettings
import G9.AnalyticsTracker
import id.PxUtils
import renrenex.heightincreaseexercise.tallerexercise.activity.VoiceOptionsActivity
import java.util.Locale
import app.fitness.PrefUtil
import app.ui2.AppLog
import app.ui2.NumberFormatUtils
import app.core.AppSettings2
import app.resource2.DrawableRes
import app.resource2.ResourceIds
import app.resource2.StringDecoder
import app.resource2.StringRes
import U7.SettingItem
import U7.SettingsContext
import W7.SettingItemBuilder

open class VoiceSettingsPage(

    settingsContext: SettingsContext

) : LifecycleObserver {

    /**
     * The container provides the Context used for strings and TTS calls, and it receives updateRow
     * when the language row changes.
     */
    private val containerView: ContainerView = settingsContext.getContainerView()

    private val context: Context =containerView.context

    /**
     * onDestroy sets this to false. After that, the download, TTS, check and voice-switch handlers
     * return early, but the language and options handlers do not check it.
     */
    private var active =true

    /**
     * 60 dp is converted to pixels, and topPaddingPx below does the same with 18 dp. Both values
     * pad the group.
     */
    private var sidePaddingPx: Int = PxUtils.toInt(NumberFormatUtils.dpToPx(60f))

    private var topPaddingPx =  PxUtils.toInt(NumberFormatUtils.dpToPx(18f))

    private var optionsView: ContainerView? = null

    // ==================== Tracking State ====================

    private var wasTtsEnabled = false

    /**
     * notifyChanges compares these snapshot values with the current state. Here "speaker on" means
     * TTS is not muted.
     */
    private var wasSpeakerOn:Boolean=false

    private var wasVoiceOn =false

    private var voiceIndex = 0

    /**
     * An empty code gives the default-language string. One part gives the language name, and two
     * or more parts give language-country using only the first two parts. For example, the parts
     * en and US on an English device give English-United States.
     */
    private fun buildLanguageLabel(): String {

        val shortCode = TtsManager.getLanguageCode(context)

        if (shortCode == ""){

            return  context.getString(StringRes.defaultLanguage)

        }

        // Dropping trailing empty pieces means a code that ends in the separator is counted by its
        // real parts.
        val split = Regex(
            StringDecoder.decode("", "")
        ).split(shortCode!!, 0)
            .dropLastWhile { it.isEmpty() }.toTypedArray()

        val displayCurLangStr: String
        val curLocale = context.resources.configuration.locale

        displayCurLangStr = when {
            split.size == 1 -> Locale(split[0]).getDisplayLanguage(curLocale)
            split.size > 1 -> Locale(split[0], split[1]).let {
                it.getDisplayLanguage(curLocale) + "-" + it.getDisplayCountry(
                    curLocale
                )
            }

            else -> shortCode
        }

        return displayCurLangStr

    }

    private fun buildLanguageItem(): SettingItem {

        return  SettingItemBuilder(ResourceIds.languageItem).setIcon(DrawableRes.icLanguage).setTitle(StringRes.languageTitle).setDetail(buildLanguageLabel()).setShowArrow(true).setOnClick {onLanguageClick(this, it) }

    }

    private  fun onLanguageClick(page: VoiceSettingsPage, item: SettingItem): Unit {
        Analytics2.logEvent(page.context, StringDecoder.decode("", ""))
        TtsManager.getInstance(page.context).showLanguageDialog(page.context)  { dialog, which ->
            onLanguagePicked(page, item, dialog, which)
        }
    }

    private  fun onLanguagePicked(page: VoiceSettingsPage, item: SettingItem, dialog: DialogInterface, which: Int): Unit {
        // This sets a one-shot ready callback, so the test phrase is spoken in the new language
        // once TTS is ready. resetVoiceTest clears the callback afterwards.
        TtsManager.getInstance(page.context).readyCallback = { resetVoiceTest(page) }
        (item as SettingItemBuilder).detail = page.buildLanguageLabel()
        // The cast above throws ClassCastException unless the clicked item is a
        // SettingItemBuilder. updateRow then redraws the row under the same id with the new
        // detail.
        page.containerView.updateRow(ResourceIds.languageItem, item)
    }

    private  fun resetVoiceTest(page: VoiceSettingsPage): Unit {
        try {
            val ttsManager = TtsManager.getInstance(page.context)
            ttsManager.speak(page.context.getString(StringRes.testVoiceText))
            // Clearing the callback stops later ready events from replaying the phrase. If speak
            // throws, this line is skipped and the exception is only printed.
            TtsManager.getInstance(page.context).readyCallback = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildSettingsGroup(): GroupDescriptor {

        // Rows are added in this fixed order. The top divider is added only while optionsView is
        // null.
        return GroupDescriptor().setSidePadding(sidePaddingPx).setTopPadding(topPaddingPx)

            .addRow(buildVoiceSwitchItem())

            .addRow(buildOptionsItem())

            .addRow(buildTtsItem())

            .addRow(buildLanguageItem())

            .addRow(buildCheckItem())

            .addRow(buildDownloadItem())

            .setTopDivider(optionsView == null)

            .setBottomDivider(true)

    }

    private fun buildDownloadItem(): SettingItem {

        return  SettingItemBuilder(ResourceIds.downloadItem).setIcon(DrawableRes.icDownload).setTitle(StringRes.downloadTitle).setOnClick {onDownloadClick(this, it) }
    }

    private   fun onDownloadClick(page: VoiceSettingsPage, item: SettingItem): Unit {
        if (!page.active) {
            return
        }
        Analytics2.logEvent(page.context, StringDecoder.decode("", ""))
        AnalyticsTracker.getInstance().track(StringDecoder.decode("", ""))
        TtsManager.downloadVoiceData(page.context)
    }

    private fun buildTtsItem(): SettingItem {

        return  SettingItemBuilder(ResourceIds.ttsItem).setIcon(DrawableRes.icTts).setTitle(StringRes.ttsTitle).setShowArrow(true).setOnClick {onTtsClick(this, it) }

    }

    private   fun onTtsClick(page: VoiceSettingsPage, item: SettingItem): Unit {
        if (!page.active) {
            return
        }
        Analytics2.logEvent(page.context, StringDecoder.decode("", ""))
        AnalyticsTracker.getInstance().track(StringDecoder.decode("", ""))
        TtsManager.openTtsSettings(page.context)
    }

    private fun buildCheckItem(): SettingItem {

        return  SettingItemBuilder(ResourceIds.checkItem).setIcon(DrawableRes.icCheck).setTitle(StringRes.checkTitle).setOnClick {onCheckClick(this, it) }

    }

    private fun onCheckClick(page: VoiceSettingsPage, item: SettingItem): Unit{
        if (!page.active) {
            return
        }
        Analytics2.logEvent(page.context, StringDecoder.decode("", ""))
        AnalyticsTracker.getInstance().track(StringDecoder.decode("", ""))
        // Any Throwable from the voice-data check is logged and does not propagate out of the
        // click handler.
        try {
            TtsManager.checkVoiceData(page.context)
        } catch (th: Throwable) {
            Log.e(AppLog.tag(), StringDecoder.decode("", ""), th)
        }
    }

    private fun buildVoiceSwitchItem(): SettingItem {

        return  SettingItemBuilder(ResourceIds.voiceSwitchItem).setIcon(DrawableRes.icVoiceSwitch).setTitle(StringRes.voiceSwitchTitle).setShowArrow(true).setOnClick {onVoiceSwitchClick(this, it) }

    }

    private   fun onVoiceSwitchClick(page: VoiceSettingsPage, item: SettingItem): Unit{

        if (!page.active) {
            return
        }
        Analytics2.logEvent(page.context, StringDecoder.decode("", ""))
        AnalyticsTracker.getInstance().track(StringDecoder.decode("", ""))
        TtsManager.getInstance(page.context).speak(page.context.getString(StringRes.testVoiceText))

    }

    private  fun buildOptionsItem(): SettingItem {

        return SettingItemBuilder(ResourceIds.optionsItem).setIcon(DrawableRes.icOptions).setTitle(StringRes.optionsTitle).setShowArrow(true).setOnClick { onOptionsClick(this, it) }

    }

    private  fun onOptionsClick(page: VoiceSettingsPage, item: SettingItem): Unit{
        Analytics2.logEvent(page.context, StringDecoder.decode("", ""))
        Analytics2.logEvent(page.context, StringDecoder.decode("", ""))
        // The context cast on the next line throws unless the page is hosted by a
        // VoiceOptionsActivity.
        AnalyticsTracker.getInstance().track(StringDecoder.decode("", ""))

        (page.context as VoiceOptionsActivity).showVoiceOptions()
    }

    /**
     * This runs only if the page is registered as an observer of a lifecycle. After it runs, the
     * gated handlers ignore clicks.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        active = false
    }

    fun getSettingItems(): List<GroupDescriptor> {

        // Each call builds a new group, so the language detail reflects the code stored at call
        // time.
        return mutableListOf<GroupDescriptor>().apply { this.add(buildSettingsGroup()) }

    }

    fun notifyChanges(context: Context,  keepPlayMode: Boolean): Unit {
        val ttsEnabled = TtsSettings.isEnabled(context)
        // This is true when any of the three stored values differs from the current state:
        // enabled, unmuted, or the preference. The preference defaults to true when unset. For
        // example, if wasTtsEnabled is false and TTS is now enabled, the result is true.
        val settingsChanged = !(wasTtsEnabled == ttsEnabled
                && wasSpeakerOn == !TtsSettings.getInstance().isMuted(context.applicationContext)
                && wasVoiceOn == PrefUtil.getBoolean(context, StringDecoder.decode("", ""), true))
        val differentVoiceLang = voiceIndex != AppSettings2.weightUnit

        // Tags are appended in a fixed order: settings changed, voice index changed, then keep
        // play mode. With all three true, the logged value holds three tags joined by the decoded
        // separator.
        val list = mutableListOf<String>()
        if (settingsChanged) {
            list.add(StringDecoder.decode("", ""))
        }
        if (differentVoiceLang) {
            list.add(StringDecoder.decode("", ""))
        }
        if (keepPlayMode) {
            list.add(StringDecoder.decode("", ""))
        }

        val join =list.joinToString( StringDecoder.decode("", ""))

        // The event is logged even when no tag was added, in which case the joined value is empty.
        Analytics2.logEventWithValue(
            context,
            StringDecoder.decode("", ""),
            join
        )
    }
}
