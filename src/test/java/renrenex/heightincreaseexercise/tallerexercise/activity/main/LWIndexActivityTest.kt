package renrenex.heightincreaseexercise.tallerexercise.activity.main

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.daystreak.DayStreakActivity

@RunWith(RobolectricTestRunner::class)
class LWIndexActivityTest {

    private fun launch(): LWIndexActivity {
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
}
