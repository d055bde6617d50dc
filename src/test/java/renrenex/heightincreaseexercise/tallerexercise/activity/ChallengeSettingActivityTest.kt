/*
 * Opens the challenge-setting screen with the from_notification extra set and checks that it
 * starts at a one-minute duration. It then picks 1 m 30 s on the wheel and taps start. The test
 * expects the player launched as a challenge, the choice stored and the screen finishing.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Intent
import android.widget.TextView
import app.core.WorkoutHelperUtils
import app.fitness.PrefUtil
import cn.qqtheme.framework.widget.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R

/** Challenge mode, opened as the challenge reminder's notification opens it: pick a duration, start. */
@RunWith(RobolectricTestRunner::class)
class ChallengeSettingActivityTest {

    @Test
    fun pickedDurationIsStoredAndThePlayerStartsAsAChallenge() {
        val app = RuntimeEnvironment.getApplication()
        unnamed.AppContext.init(app)
        WorkoutHelperUtils.init(app)
        val intent = Intent(app, ChallengeSettingActivity::class.java).putExtra("from_notification", true)
        val activity = Robolectric.buildActivity(ChallengeSettingActivity::class.java, intent).setup().get()

        assertEquals("Challenge duration 00:01:00", activity.findViewById<TextView>(R.id.challenge_duration_text).text.toString())
        val wheel = activity.findViewById<WheelView>(R.id.challenge_time_wheel_view)
        // The wheel's entries are label strings; the selected index maps back to "1 m", which
        // matches the 00:01:00 heading above.
        assertEquals("1 m", wheel.displayedValues[wheel.getSelectedIndex()])

        // The wheel value is the position of a label, so this line depends on the label text
        // matching exactly.
        wheel.value = wheel.displayedValues.indexOf("1 m 30 s")
        activity.findViewById<TextView>(R.id.start_button).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LWDoActionActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("is_challenge", false))
        // 1 m 30 s is 60 + 30 = 90, so the challenge time is stored in seconds.
        assertEquals(90, PrefUtil.getPlankChallengeTime(activity))
        assertTrue(activity.isFinishing)
    }
}
