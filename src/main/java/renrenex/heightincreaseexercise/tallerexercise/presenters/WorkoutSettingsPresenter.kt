/*
 * Builds one group of TTS and sound setting rows for a settings screen and handles clicks on them.
 * Each row is a NormalRowDescriptor wired to a private handler. The host's ContainerView supplies
 * the context and receives row updates, such as the language subtitle after a language is picked.
 * An active flag, cleared when the observed lifecycle reaches ON_DESTROY, turns four of the
 * handlers into no-ops; the language and select-TTS handlers do not check it.
 * reportSettingsChanges compares stored baselines with the current TTS, mute, sound and language
 * values and logs one event naming what changed.
 */
package renrenex.heightincreaseexercise.tallerexercise.presenters

import android.content.Context
import android.content.DialogInterface
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import analytics.EventLogger

import com.cytevex.widget.setting.view.ContainerView
import com.cytevex.widget.setting.view.GroupDescriptor
import com.zj.lib.tts.TtsConfig
import com.zj.lib.tts.TtsManager

import common.dpToPx
import common.dpToPxFloat
import common.logTag

import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.VoiceOptionsActivity

import java.util.ArrayList
import java.util.Locale

import kotlin.math.roundToInt

import app.resource2.StringDecoder

import prefs.SpUtil

import settingdescriptor.BaseRowDescriptor
import settingdescriptor.SettingHost

import settingrow.NormalRowDescriptor

import tracking.EventTracker

import userprefs.UserPrefs

open class WorkoutSettingsPresenter(host: SettingHost) : LifecycleObserver {

  private val container: ContainerView = host.getContainerView()
  private val context: Context = container.context
  private var active = true

  private var settingsContainer: ContainerView? = null

  /**
   * Baselines read by reportSettingsChanges; within this class they hold only their declared
   * defaults.
   */
  private var initialLanguage = 0
  private var initialTtsEnabled = false
  private var initialVoiceFlag = false
  private var initialSoundOn = false

  // -----------------------------
  // UI dimensions
  // -----------------------------
  private val padding = dpToPx(20).roundToInt()
  /**
   * Row height and side padding in pixels, converted from dp and rounded, then passed to the group
   * in buildSettings.
   */
  private var itemHeight = dpToPxFloat(60f).roundToInt()
  private var sidePadding = dpToPxFloat(18f).roundToInt()

  // -----------------------------
  // Language text
  // -----------------------------
  private fun getLanguageName(): String {
    // An empty value shows the default label. Otherwise the value is split by a decoded pattern
    // with trailing empty parts dropped. One part is shown as a language name and two or more as
    // language plus country, both in the device locale. Zero parts falls back to the raw string.
    var local = TtsManager.getTtsLanguage(context)

    return if (local == "") {
      context.getString(R.string.default_ss)
    } else {
      val split = local.split(Regex(StringDecoder.decode("", "")))
        .dropLastWhile { it.isEmpty() }
        .toTypedArray()

      val loc = context.resources.configuration.locale

      when {
        split.size == 1 -> Locale(split[0]).getDisplayLanguage(loc)
        split.size > 1 -> {
          val l = Locale(split[0], split[1])
          // The language and country names are joined with an empty string, so nothing separates
          // them.
          l.getDisplayLanguage(loc) + "" + l.getDisplayCountry(loc)
        }
        else -> local
      }
    }
  }

  // -----------------------------
  // Settings items
  // -----------------------------
  private fun createLanguageItem() =
    NormalRowDescriptor(R.id.setting_sound_language)
      .setIcon(R.drawable.icon_12)
      .setTitle(R.string.engine_language)
      .setSubtitle(getLanguageName())
      .setDividerVisible(true)
      .setOnClickListener { onLanguageClick(this, it) }

  private fun createDeviceTtsItem() =
    NormalRowDescriptor(R.id.setting_device_tts)
      .setIcon(R.drawable.icon_14)
      .setTitle(R.string.setting_tts)
      .setOnClickListener { onDeviceTtsClick(this, it) }

  private fun createDownloadTtsItem() =
    NormalRowDescriptor(R.id.setting_download_tts)
      .setIcon(R.drawable.icon_09)
      .setTitle(R.string.download_tts)
      .setDividerVisible(true)
      .setOnClickListener { onDownloadTtsClick(this, it) }

  private fun createDownloadMoreItem() =
    NormalRowDescriptor(R.id.setting_download_more_tts)
      .setIcon(R.drawable.icon_13)
      .setTitle(R.string.download_more_tts)
      .setOnClickListener { onDownloadMoreClick(this, it) }

  private fun createSoundTestItem() =
    NormalRowDescriptor(R.id.setting_sound_test)
      .setIcon(R.drawable.icon_10)
      .setTitle(R.string.play_sound_test)
      .setDividerVisible(true)
      .setOnClickListener { onSoundTestClick(this, it) }

  private fun createSelectTtsItem() =
    NormalRowDescriptor(R.id.setting_select_tts)
      .setIcon(R.drawable.icon_06)
      .setTitle(R.string.select_tts)
      .setDividerVisible(true)
      .setOnClickListener { onSelectTtsClick(this, it) }

  // -----------------------------
  // Container factory
  // -----------------------------
  private fun buildSettings(): GroupDescriptor {
    // Rows appear in the order they are added here. settingsContainer is never assigned in this
    // class, so the group is always marked first as well as last.
    return GroupDescriptor()
      .setItemHeight(itemHeight)
      .setSidePadding(sidePadding)
      .addRow(createSoundTestItem())
      .addRow(createSelectTtsItem())
      .addRow(createDownloadTtsItem())
      .addRow(createLanguageItem())
      .addRow(createDownloadMoreItem())
      .addRow(createDeviceTtsItem())
      .setFirstGroup(settingsContainer == null)
      .setLastGroup(true)
  }

  // -----------------------------
  // Lifecycle and settings list
  // -----------------------------
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    active = false
  }

  /**
   * Builds a new list on each call holding one freshly built group, so the language subtitle
   * reflects the setting at call time.
   */
  fun getSettings(): List<GroupDescriptor> =
    ArrayList<GroupDescriptor>().apply {
      add(buildSettings())
    }

  // -----------------------------
  // Analytics report
  // -----------------------------
  fun reportSettingsChanges(
    context: Context,
    isSoundChanged: Boolean
  ) {
    // True when any of three values differs from its baseline: TTS on, the voice flag (taken as
    // not muted), or a sound preference read with a default of true.
    val soundChanged =
      !(initialTtsEnabled == TtsConfig.isTtsOn(context)
          && initialVoiceFlag == !TtsConfig.getInstance()
        .isMuted(context.applicationContext)
          && initialSoundOn ==
          SpUtil.getBoolean(context, StringDecoder.decode("", ""), true))

    var languageChanged = false
    if (initialLanguage != UserPrefs.getLanguageIndex()) {
      languageChanged = true
    }

    // Each detected change adds one decoded token, and the joined tokens become the value of a
    // single logged event; with no changes the joined value is empty.
    val param = ArrayList<String>()
    if (soundChanged) param.add(StringDecoder.decode("", ""))
    if (languageChanged) param.add(StringDecoder.decode("", ""))
    if (isSoundChanged) param.add(StringDecoder.decode("", ""))

    val from = param.joinToString(StringDecoder.decode("", ""))
    EventLogger.logEventWithValue(context, StringDecoder.decode("", ""), from)
  }

  // -----------------------------
  // Click handlers
  // -----------------------------
  private fun onLanguageClick(
    presenter: WorkoutSettingsPresenter,
    item: BaseRowDescriptor
  ) {
    EventLogger.logEvent(presenter.context, StringDecoder.decode("", ""))
    // The dialog callback's dialog and index are passed on but never read; onLanguageSelected
    // reads the language back through getLanguageName instead.
    TtsManager.getInstance(presenter.context)
      .showLanguageDialog(presenter.context) { dialog, which ->
        onLanguageSelected(presenter, item, dialog, which)
      }
  }

  private fun onLanguageSelected(
    presenter: WorkoutSettingsPresenter,
    item: BaseRowDescriptor,
    dialog: DialogInterface?,
    which: Int
  ) {
    // A one-shot init listener: on the next TTS init, resetTtsDefault speaks the default message
    // and then clears the listener. If speak throws, the catch skips the clearing and the listener
    // stays set.
    TtsManager.getInstance(presenter.context)
      .onInitListener = { resetTtsDefault(presenter) }

    (item as NormalRowDescriptor).subtitle = presenter.getLanguageName()
    // The row is found by the same id it was created with, and it is replaced by the descriptor
    // carrying the new subtitle.
    presenter.container.updateRow(R.id.setting_sound_language, item)
  }

  private fun resetTtsDefault(
    presenter: WorkoutSettingsPresenter
  ) {
    try {
      TtsManager.getInstance(presenter.context).speak(
        presenter.context.getString(R.string.def_tts_message)
      )
      TtsManager.getInstance(presenter.context).onInitListener = null
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun onDeviceTtsClick(
    presenter: WorkoutSettingsPresenter,
    item: BaseRowDescriptor
  ) {
    // Returns without doing anything once ON_DESTROY has cleared active; the download,
    // download-more and sound-test handlers use the same guard.
    if (!presenter.active) return
    EventLogger.logEvent(presenter.context, StringDecoder.decode("", ""))
    EventTracker.getInstance().track(StringDecoder.decode("", ""))
    TtsManager.openSystemTtsSettings(presenter.context)
  }

  private fun onDownloadTtsClick(
    presenter: WorkoutSettingsPresenter,
    item: BaseRowDescriptor
  ) {
    if (!presenter.active) return
    EventLogger.logEvent(presenter.context, StringDecoder.decode("", ""))
    EventTracker.getInstance().track(StringDecoder.decode("", ""))
    TtsManager.openTtsDownload(presenter.context)
  }

  private fun onDownloadMoreClick(
    presenter: WorkoutSettingsPresenter,
    item: BaseRowDescriptor
  ) {
    if (!presenter.active) return
    EventLogger.logEvent(presenter.context, StringDecoder.decode("", ""))
    EventTracker.getInstance().track(StringDecoder.decode("", ""))
    try {
      // A failure to open the extra download screen is logged and swallowed, so the click never
      // crashes the screen.
      TtsManager.openMoreTtsDownload(presenter.context)
    } catch (e: Throwable) {
      Log.e(logTag(), StringDecoder.decode("", ""), e)
    }
  }

  private fun onSoundTestClick(
    presenter: WorkoutSettingsPresenter,
    item: BaseRowDescriptor
  ) {
    if (!presenter.active) return
    EventLogger.logEvent(presenter.context, StringDecoder.decode("", ""))
    EventTracker.getInstance().track(StringDecoder.decode("", ""))
    TtsManager.getInstance(presenter.context).speak(
      presenter.context.getString(R.string.def_tts_message)
    )
  }

  private fun onSelectTtsClick(
    presenter: WorkoutSettingsPresenter,
    item: BaseRowDescriptor
  ) {
    // Logs two events and tracks one before opening the dialog. The cast needs the container's
    // context to be a VoiceOptionsActivity and throws ClassCastException otherwise.
    EventLogger.logEvent(presenter.context, StringDecoder.decode("", ""))
    EventLogger.logEvent(presenter.context, StringDecoder.decode("", ""))
    EventTracker.getInstance().track(StringDecoder.decode("", ""))
    (presenter.context as VoiceOptionsActivity).showSelectTtsDialog()
  }
}
