/*
 * Reaches GeneralSettingActivity as a user does, through the settings fragment's general row in a
 * test host activity. The tests then check three rows: voice leads to VoiceOptionsActivity and on
 * to VoiceActivity, the sound toggle mutes TtsManager, and reminder opens SettingReminderActivity
 * with its from-settings flag set. Each started activity is taken from Robolectric's recorded
 * intents and rebuilt from that intent, so the extras arrive as the app set them.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Intent
import android.os.Looper
import app.main2.ReminderSettingFragment
import app.main2.ReminderSettingFragmentTest
import app.resource2.ResourceIds
import com.zj.lib.tts.TtsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R
import settingitem.ToggleItemView
import settings.SettingView

@RunWith(RobolectricTestRunner::class)
class GeneralSettingsTest {

    private lateinit var general: GeneralSettingActivity

    /** Settings tab -> General settings row -> the general-settings screen. */
    @Before
    fun openGeneralSettings() {
        common.AppContext.init(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(ReminderSettingFragmentTest.HostActivity::class.java).setup().get()
        val fragment = ReminderSettingFragment()
        host.supportFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // An assertion in @Before fails every test in this class if the row stops opening this
        // screen.
        fragment.getContainerView().findViewById<SettingView>(ResourceIds.generalSettingsItem).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(GeneralSettingActivity::class.java.name, intent.component!!.className)
        general = Robolectric.buildActivity(GeneralSettingActivity::class.java, intent).setup().get()
    }

    /**
     * Takes the most recent recorded start; because the return type is non-null, it throws at once
     * if nothing was started.
     */
    private fun next(from: android.app.Activity): Intent = shadowOf(from).nextStartedActivity

    @Test
    fun voiceRowOpensVoiceOptionsWhoseOptionsRowOpensTheVoiceScreen() {
        general.containerView.findViewById<SettingView>(R.id.generalVoiceItem).performClick()
        val intent = next(general)
        assertEquals(VoiceOptionsActivity::class.java.name, intent.component!!.className)

        val voice = Robolectric.buildActivity(VoiceOptionsActivity::class.java, intent).setup().get()
        val options = voice.getContainerView().findViewById<SettingView>(ResourceIds.optionsItem)
        assertEquals("Options", options.titleView.text.toString())
        assertEquals("Download", voice.getContainerView().findViewById<SettingView>(ResourceIds.downloadItem).titleView.text.toString())
        options.performClick()
        assertEquals(VoiceActivity::class.java.name, next(voice).component!!.className)
    }

    @Test
    fun soundSwitchStoresTheMuteThatTheVoiceCuesRead() {
        val row = general.containerView.findViewById<ToggleItemView>(R.id.generalSoundItem)
        // Sound starts on and TTS starts unmuted, so the click below is the only change.
        assertTrue(row.switchView.isChecked)
        assertFalse(TtsManager.getInstance(general).isMuted(general))

        // The click goes to the row, not the switch, and the mute is then read back through
        // TtsManager as well as the view.
        row.performClick()

        assertFalse(row.switchView.isChecked)
        assertTrue(TtsManager.getInstance(general).isMuted(general))
    }

    @Test
    fun reminderRowOpensTheReminderScreenFromSettings() {
        general.containerView.findViewById<SettingView>(R.id.generalReminderItem).performClick()
        assertEquals(SettingReminderActivity::class.java.name, next(general).component!!.className)
        // isFromSettings is static state on SettingReminderActivity, set by this click path before
        // that screen is ever built.
        assertTrue(SettingReminderActivity.isFromSettings())
    }
}
