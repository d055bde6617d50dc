/*
 * Checks the voice settings screen's test and download rows against Robolectric's TextToSpeech
 * shadow. Each speaking test first releases the shared TtsManager so that the click creates a new
 * engine. It then completes that engine's start by calling its recorded OnInitListener by hand.
 * Finally it drains the main looper before reading the last spoken text, so the phrase is checked
 * only after init has reported and queued work has run.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import com.zj.lib.tts.TtsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import renrenex.heightincreaseexercise.tallerexercise.R

@RunWith(RobolectricTestRunner::class)
class VoiceActivityTest {

    @Test
    fun testVoiceRowSpeaksTheTestPhrase() {
        val activity = Robolectric.buildActivity(VoiceActivity::class.java).setup().get()
        // Releases any engine an earlier test left in the singleton, so
        // getLastTextToSpeechInstance below returns the one this click creates.
        TtsManager.getInstance(activity).release()

        activity.findViewById<View>(R.id.ts2_item_test_tts_engine).performClick()
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.test_voice), shadowOf(tts).lastSpokenText)
    }

    @Test
    fun aFailedEngineStartIsRetriedOnTheNextPhrase() {
        val activity = Robolectric.buildActivity(VoiceActivity::class.java).setup().get()
        TtsManager.getInstance(activity).release()

        activity.findViewById<View>(R.id.ts2_item_test_tts_engine).performClick()
        val failed = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // After init reports ERROR, the next click must create a different engine instance, and
        // that instance speaks the phrase once it reports SUCCESS.
        shadowOf(failed).onInitListener.onInit(TextToSpeech.ERROR)
        activity.findViewById<View>(R.id.ts2_item_test_tts_engine).performClick()
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertNotSame(failed, tts)
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.test_voice), shadowOf(tts).lastSpokenText)
    }

    @Test
    fun downloadRowOpensTheSystemVoiceDataInstaller() {
        val activity = Robolectric.buildActivity(VoiceActivity::class.java).setup().get()

        // Only the started intent's action is checked, since no installer runs under Robolectric.
        activity.findViewById<View>(R.id.ts2_item_download_tts_data).performClick()

        assertEquals(
            TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
            shadowOf(activity).nextStartedActivity.action
        )
    }
}
