/*
 * Builds the screen in code: a ContainerView inside a ScrollView, given one GroupDescriptor of
 * three items. Two items open other screens, and the third flips the TTS mute switch.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import app.resource2.StringRes
import com.cytevex.widget.setting.view.ContainerView
import com.cytevex.widget.setting.view.GroupDescriptor
import com.zj.lib.tts.TtsManager
import renrenex.heightincreaseexercise.tallerexercise.R
import settingitem.ClickableItem
import settingitem.ToggleItem

/**
 * The general-settings screen opened from the Settings tab: the workout reminder (the
 * reminder-time screen), the voice options screen, and the sound switch that the workout's voice
 * cues follow (TtsManager's stored mute switch).
 */
class GeneralSettingActivity : AppCompatActivity() {

    /**
     * Set once in onCreate; reading it earlier throws.
     */
    lateinit var containerView: ContainerView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringRes.generalSettings)
        containerView = ContainerView(this)
        val scroll = ScrollView(this)
        scroll.addView(containerView)
        setContentView(scroll)
        containerView.b(listOf(buildGroup()), null)
        containerView.d()
    }

    /**
     * The sound toggle starts checked when TTS is not muted, so it shows the stored mute flag as
     * it was when the group was built; each tap calls toggleMute.
     */
    private fun buildGroup(): GroupDescriptor = GroupDescriptor()
        .a(ClickableItem(R.id.generalReminderItem).title(R.string.general_reminder).onClick { openReminder() })
        .a(ClickableItem(R.id.generalVoiceItem).title(R.string.general_voice_options).onClick { VoiceOptionsActivity.start(this) })
        .a(ToggleItem(R.id.generalSoundItem).checked(!TtsManager.getInstance(this).isMuted(this))
            .title(R.string.general_sound).onClick { TtsManager.getInstance(this).toggleMute(this, true) })

    private fun openReminder() {
        // The flag is set before the screen starts, so it is in place when SettingReminderActivity
        // is created.
        SettingReminderActivity.setFromSettings(true)
        startActivity(Intent(this, SettingReminderActivity::class.java))
    }

    companion object {
        /**
         * JvmStatic lets Java callers write GeneralSettingActivity.launch(activity) without going
         * through Companion.
         */
        @JvmStatic
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, GeneralSettingActivity::class.java))
        }
    }
}
