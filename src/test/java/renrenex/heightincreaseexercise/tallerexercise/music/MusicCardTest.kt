/*
 * Inflates the music settings card into a bare AppCompat activity and binds it with the stored
 * music config. It then presses and clicks the card's switch. It checks that music is stored as
 * off, that the play button and volume bar are disabled, and that the controller is dimmed to 0.3
 * alpha.
 */
package renrenex.heightincreaseexercise.tallerexercise.music

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import databinding.HeightMusicBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import player.MusicConfig
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.music.viewholder.HeightMusicSettingCardViewHolder
import unnamed.AppContext

/** The workout settings' music card (nothing in the app builds it yet): its switch turns the music off. */
@RunWith(RobolectricTestRunner::class)
class MusicCardTest {

    @Test
    fun switchingMusicOffIsStoredAndGreysTheControls() {
        AppContext.init(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_AppCompat_Light)
        val binding = HeightMusicBinding.inflate(LayoutInflater.from(activity), null, false)
        HeightMusicSettingCardViewHolder(activity, activity, binding.root).bind()
        // Music starts on, so the click below turns it off.
        assertTrue(binding.switchBgm.isChecked)

        // A finger on the switch: the card takes only pressed changes.
        binding.switchBgm.isPressed = true
        binding.switchBgm.performClick()

        // MusicConfig reads the stored value, so this shows the switch change was written through.
        assertFalse(MusicConfig.isMusicOn())
        assertFalse(binding.ivPlay.isEnabled)
        assertFalse(binding.seekBarVolume.isEnabled)
        // assertEquals on boxed floats compares exactly, so the alpha must be exactly 0.3f.
        assertEquals(0.3f, binding.layoutController.alpha)
    }
}
