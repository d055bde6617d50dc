/*
 * Tests the own-voice switch on the voice options screen, reached the way a user reaches it:
 * general settings, a click on its voice row, and the recorded intent built as
 * VoiceOptionsActivity. Before each test the app context is set up and the own voice is turned on,
 * so any off state seen afterwards was written by the screen itself. Whether a TTS engine exists
 * is controlled only through the shadow package manager. With no service for
 * INTENT_ACTION_TTS_SERVICE the status is UNAVAILABLE and the preference is cleared. With one
 * registered, the status is AVAILABLE and the preference stays on until the default row is tapped.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.ComponentName
import android.content.IntentFilter
import android.speech.tts.TextToSpeech
import android.view.View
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
import settings.SettingView
import voice.VoicePrefs

@RunWith(RobolectricTestRunner::class)
class VoiceOptionsOwnVoiceTest {

    @Before
    fun init() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        // Starts every test from the on state, so the tests can tell whether the screen turned it
        // off.
        VoicePrefs.setOwnVoiceEnabled(true)
    }

    /** Settings' voice options row -> the voice options screen, whose status block runs in onCreate. */
    private fun openVoiceOptions(): VoiceOptionsActivity {
        val general = Robolectric.buildActivity(GeneralSettingActivity::class.java).setup().get()
        general.containerView.findViewById<SettingView>(R.id.generalVoiceItem).performClick()
        val intent = shadowOf(general).nextStartedActivity
        return Robolectric.buildActivity(VoiceOptionsActivity::class.java, intent).setup().get()
    }

    private fun panel(activity: VoiceOptionsActivity) = activity.findViewById<View>(R.id.voice_custom_panel)

    @Test
    fun withoutATtsEngineTheOwnVoiceIsTurnedOffAndItsRowAsksForVoiceData() {
        val activity = openVoiceOptions()

        // The loading view is already gone when setup returns, so the status is settled before
        // anything is asserted.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.voice_loading).visibility)
        assertEquals(VoiceOptionsActivity.VoiceStatus.UNAVAILABLE, VoiceOptionsActivity.getVoiceStatus(activity))
        assertFalse(VoicePrefs.isOwnVoiceEnabled())
        assertEquals(View.GONE, panel(activity).visibility)

        // With no engine, the own-voice row leads to the platform's voice data installer instead
        // of enabling the voice.
        activity.findViewById<View>(R.id.voice_own_row).performClick()
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(activity).nextStartedActivity.action)

        // The default voice row starts VoiceOptionsActivity itself again.
        activity.findViewById<View>(R.id.voice_default_row).performClick()
        assertEquals(VoiceOptionsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withATtsEngineTheOwnVoiceStaysOnUntilTheDefaultVoiceRowIsTapped() {
        val app = RuntimeEnvironment.getApplication()
        // A made-up engine component. Only its intent filter for the TTS service action makes the
        // screen see an engine.
        val engine = ComponentName("com.example.tts", "com.example.tts.TtsService")
        shadowOf(app.packageManager).addServiceIfNotPresent(engine)
        shadowOf(app.packageManager).addIntentFilterForService(engine, IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE))
        val activity = openVoiceOptions()

        assertEquals(VoiceOptionsActivity.VoiceStatus.AVAILABLE, VoiceOptionsActivity.getVoiceStatus(activity))
        assertTrue(VoicePrefs.isOwnVoiceEnabled())
        assertEquals(View.VISIBLE, panel(activity).visibility)

        // Choosing the default voice clears the preference and hides the custom panel on the same
        // screen.
        activity.findViewById<View>(R.id.voice_default_row).performClick()

        assertFalse(VoicePrefs.isOwnVoiceEnabled())
        assertEquals(View.GONE, panel(activity).visibility)
    }
}
