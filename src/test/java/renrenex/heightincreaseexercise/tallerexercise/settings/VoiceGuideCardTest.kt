/*
 * Tests the voice card's view holder against a bare AppCompatActivity. setUp inflates the card's
 * binding without a parent, wraps it in VoiceGuideCardViewHolder and binds it. The tests then act
 * on its widgets and read the results through TtsManager and TtsEngine. bind() can be called
 * again, and the second test relies on it reading the current mute state.
 */
package renrenex.heightincreaseexercise.tallerexercise.settings

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.zj.lib.tts.TtsEngine
import com.zj.lib.tts.TtsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.VoiceOptionsActivity
import tm.VoiceGuideBinding
import unnamed.AppContext
import java.time.Duration

/** The voice card of the workout settings: the sound switch, the volume and the voice options. */
@RunWith(RobolectricTestRunner::class)
class VoiceGuideCardTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var binding: VoiceGuideBinding
    private lateinit var card: VoiceGuideCardViewHolder

    @Before
    fun setUp() {
        AppContext.init(ApplicationProvider.getApplicationContext())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // AppCompat widgets need an AppCompat theme on the context they are inflated from, so the
        // theme is set before inflating.
        activity.setTheme(R.style.Theme_AppCompat_Light)
        binding = VoiceGuideBinding.inflate(LayoutInflater.from(activity), null, false)
        card = VoiceGuideCardViewHolder(activity, activity, binding.root)
        card.bind()
    }

    @Test
    fun theSoundSwitchMutesTheVoiceAndTheVolumeIsKept() {
        // The switch starts checked, which means the voice is not muted at the start.
        assertTrue(binding.tmSwTts.isChecked)

        // One click flips the switch to unchecked, which mutes the voice.
        binding.tmSwTts.performClick()

        assertTrue(TtsManager.getInstance(activity).isMuted(activity))

        // Setting progress in code does not call onStopTrackingTouch, and the volume is read
        // there, so the test calls it directly. Progress 40 becomes 0.4.
        binding.voiceSeekBar.progress = 40
        shadowOf(binding.voiceSeekBar).onSeekBarChangeListener.onStopTrackingTouch(binding.voiceSeekBar)
        // The volume is stored even while muted, so muting does not zero it.
        assertEquals(0.4f, TtsEngine.getSpeechVolume())
    }

    @Test
    fun aMuteMadeElsewhereStaysWhenTheCardIsBoundAgain() {
        // The mute is set through TtsManager directly, not through the switch.
        TtsManager.getInstance(activity).toggleMute(activity, true)

        // Rebinding must show the stored mute as unchecked and must not switch it back off.
        card.bind()

        assertFalse(binding.tmSwTts.isChecked)
        assertTrue(TtsManager.getInstance(activity).isMuted(activity))
    }

    @Test
    fun voiceOptionsOpensTheVoiceOptionsScreen() {
        // The row takes a click once the app has run a moment (a debounced click).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.tvVoiceOptions.performClick()

        // The row's click must start exactly VoiceOptionsActivity.
        assertEquals(VoiceOptionsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(binding.rlAiCoachVoiceOptions.isShown)
    }
}
