package renrenex.heightincreaseexercise.tallerexercise.activity.main

import android.os.Looper
import android.view.View
import android.app.Dialog
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.AppPrefs
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.daystreak.DayStreakActivity

@RunWith(RobolectricTestRunner::class)
class LWIndexActivityTest {

    private fun launch(): LWIndexActivity {
        // What the application does at start (the start-up update prompt reads its store through it).
        unnamed.AppContext.init(org.robolectric.RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(LWIndexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun streakBadgeOpensDayStreak() {
        val activity = launch()
        assertNotNull(activity.supportActionBar)
        val badge = activity.findViewById<View>(R.id.txt_badge).parent as View
        badge.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DayStreakActivity::class.java.name, started.component!!.className)
    }

    private fun titleOf(dialog: Dialog): String =
        dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString()

    @Test
    fun startUpDialogsFollowOneAnother() {
        // The daily dialog was last shown long ago (another test of this JVM may have shown it).
        AppPrefs.setLastDailyDialogTime(0L)
        val activity = launch()
        val looper = shadowOf(Looper.getMainLooper())
        val titles = mutableListOf<String>()
        var dialog = ShadowDialog.getLatestDialog()
        while (dialog != null && dialog.isShowing) {
            titles.add(titleOf(dialog))
            dialog.dismiss()
            looper.idleFor(Duration.ofMillis(500))
            val next = ShadowDialog.getLatestDialog()
            dialog = if (next === dialog) null else next
        }
        // Exact alarms are allowed and notifications are on here, and there is no Play update:
        // the daily dialog, then the start tips of a new install.
        assertEquals(
            listOf(
                activity.getString(R.string.daily_workout_title),
                activity.getString(R.string.start_tips_title)
            ),
            titles
        )
    }
}
