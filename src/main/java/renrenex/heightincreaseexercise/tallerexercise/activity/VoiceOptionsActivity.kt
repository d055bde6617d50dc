package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.setting.SettingsContext
import app.settings2.VoiceSettingsPage
import com.cytevex.widget.setting.view.ContainerView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import renrenex.heightincreaseexercise.tallerexercise.R
import voice.VoicePrefs

/**
 * The voice-options screen: the rows of [VoiceSettingsPage] (test voice, options, TTS engine
 * settings, voice language, check and download voice data). Its options row opens the voice
 * screen ([VoiceActivity]). Above them, the own-voice / default-voice rows ([setStatusBlock]); the
 * rows sit in the own-voice panel, shown while the own voice is on.
 */
class VoiceOptionsActivity : AppCompatActivity(), SettingsContext {

    private lateinit var containerView: ContainerView

    private var voiceStatus: VoiceStatus? = null

    enum class VoiceStatus { AVAILABLE, UNAVAILABLE }

    override fun getContainerView(): ContainerView = containerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.general_voice_options)
        setContentView(R.layout.activity_voice_options)
        containerView = ContainerView(this)
        getCustomVoicePanel(this).addView(containerView)
        val page = VoiceSettingsPage(this)
        lifecycle.addObserver(page)
        containerView.b(page.getSettingItems(), null)
        containerView.d()
        lifecycleScope.launch { setStatusBlock(this@VoiceOptionsActivity, Ref.BooleanRef().apply { element = VoicePrefs.isOwnVoiceEnabled() }) }
    }

    /** The options row: the voice screen with the engine and voice choices. */
    fun showVoiceOptions() {
        VoiceActivity.start(this)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VoiceOptionsActivity::class.java))
        }

        /** From the workout settings' voice card ([fromCard]). */
        @JvmStatic
        fun start(context: Context, fromCard: Boolean) = start(context)

        @JvmStatic
        fun getVoiceStatus(activity: VoiceOptionsActivity): VoiceStatus? = activity.voiceStatus

        @JvmStatic
        fun setVoiceStatus(activity: VoiceOptionsActivity, status: VoiceStatus) {
            activity.voiceStatus = status
        }

        /** The own voice is unavailable: ask the text-to-speech engine to install its voice data. */
        @JvmStatic
        fun showVoiceSetup(activity: VoiceOptionsActivity) {
            try {
                activity.startActivity(Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA))
            } catch (e: ActivityNotFoundException) {
            }
        }

        /** Checks the own-voice or the default-voice row and shows the own-voice panel with it. */
        @JvmStatic
        fun updateOwnVoiceState(activity: VoiceOptionsActivity, enabled: Boolean) {
            getOwnVoiceIcon(activity).setImageResource(getCheckIconRes(activity, enabled))
            getDefaultVoiceIcon(activity).setImageResource(getCheckIconRes(activity, !enabled))
            getCustomVoicePanel(activity).visibility = if (enabled) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun isCustomVoiceOn(activity: VoiceOptionsActivity): Boolean = VoicePrefs.isOwnVoiceEnabled()

        @JvmStatic
        fun getCheckIconRes(activity: VoiceOptionsActivity, checked: Boolean): Int =
            if (checked) R.drawable.checked_icon else R.drawable.unchecked_icon

        @JvmStatic
        fun getOwnVoiceIcon(activity: VoiceOptionsActivity): ImageView = activity.findViewById(R.id.voice_own_icon)

        @JvmStatic
        fun getDefaultVoiceIcon(activity: VoiceOptionsActivity): ImageView = activity.findViewById(R.id.voice_default_icon)

        @JvmStatic
        fun getCustomVoicePanel(activity: VoiceOptionsActivity): ViewGroup = activity.findViewById(R.id.voice_custom_panel)

        @JvmStatic
        fun getLoadingView(activity: VoiceOptionsActivity): View = activity.findViewById(R.id.voice_loading)

        @JvmStatic
        fun getOwnVoiceRow(activity: VoiceOptionsActivity): View = activity.findViewById(R.id.voice_own_row)

        @JvmStatic
        fun getDefaultVoiceRow(activity: VoiceOptionsActivity): View = activity.findViewById(R.id.voice_default_row)
    }
}
