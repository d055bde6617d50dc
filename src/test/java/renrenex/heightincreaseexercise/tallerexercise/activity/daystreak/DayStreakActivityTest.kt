/*
 * Opens the day streak screen through its own start helper, called from a plain Activity. The
 * intent that Activity recorded is then built into DayStreakActivity. The texts are read only
 * after the main looper is drained. The test then follows the continue button to the main screen.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.daystreak

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.main.LWIndexActivity

@RunWith(RobolectricTestRunner::class)
class DayStreakActivityTest {

    @Test
    fun showsTheStreakAndContinuesToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start only records an intent on the caller's shadow, which is read back on the next
        // line.
        DayStreakActivity.start(caller, 0, null)
        val intent: Intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(DayStreakActivity::class.java, intent).setup().get()
        // Drains posted work so the streak texts are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // No workout day recorded yet: a streak of 0 with the first-streak title and a tip shown.
        assertEquals("0", activity.findViewById<TextView>(R.id.tv_days).text.toString())
        assertEquals(app.getString(R.string.streak_first_title), activity.findViewById<TextView>(R.id.days_go_text).text.toString())
        val tips = app.resources.getStringArray(R.array.streak_tips)
        // The tip may be any entry of streak_tips, so only membership is checked.
        assertTrue(activity.findViewById<TextView>(R.id.tips_message).text.toString() in tips)

        // Continue opens the main screen and finishes the streak screen.
        activity.findViewById<TextView>(R.id.continue_text).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LWIndexActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
