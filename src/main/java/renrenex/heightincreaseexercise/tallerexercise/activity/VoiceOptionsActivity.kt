package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import app.setting.SettingsContext
import app.settings2.VoiceSettingsPage
import com.cytevex.widget.setting.view.ContainerView
import renrenex.heightincreaseexercise.tallerexercise.R

/**
 * The voice-options screen: the rows of [VoiceSettingsPage] (test voice, options, TTS engine
 * settings, voice language, check and download voice data). Its options row opens the voice
 * screen ([VoiceActivity]).
 */
class VoiceOptionsActivity : AppCompatActivity(), SettingsContext {

    private lateinit var containerView: ContainerView

    override fun getContainerView(): ContainerView = containerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.general_voice_options)
        containerView = ContainerView(this)
        val scroll = ScrollView(this)
        scroll.addView(containerView)
        setContentView(scroll)
        val page = VoiceSettingsPage(this)
        lifecycle.addObserver(page)
        containerView.b(page.getSettingItems(), null)
        containerView.d()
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
    }
}
