/*
 * Builds a result page for day 0 with one 20-second action and saves it, then replays the recorded
 * next intent into FirstExcitationActivity. The main looper's clock is advanced so the page's
 * timed count can run to its end before the text is read. Finally the page's continue text is
 * tapped and the started activity is checked.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.test.core.app.ApplicationProvider
import model.WorkoutInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.daystreak.DayStreakActivity
import unnamed.AppContext
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirstExcitationTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AppContext.init(context)
    }

    /** The first workout's result is saved: the first-workout page follows, counts to 100, and its continue opens the day streak. */
    @Test
    fun firstWorkoutShowsTheCelebrationThenTheStreak() {
        val workout = WorkoutVo()
        // Day 0 is set both on the WorkoutVo and on the WorkoutInfo extra, which makes this the
        // first workout.
        workout.day = 0
        workout.setActions(listOf(ActionListVo().also { it.actionId = 1; it.time = 20; it.unit = "s" }))
        val intent = Intent().setClassName(context, LWDoActionActivity.RESULT_ACTIVITY)
            .putExtra(LWDoActionActivity.EXTRA_WORKOUT_INFO, WorkoutInfo().also { it.updateDay(0) })
            .putExtra(LWDoActionActivity.EXTRA_WORKOUT_VO, workout)
        val result = Robolectric.buildActivity(ExerciseResultActivity::class.java, intent).setup().get()
        result.findViewById<View>(R.id.btn_save).performClick()
        val next = shadowOf(result).nextStartedActivity
        assertEquals(FirstExcitationActivity::class.java.name, next.component!!.className)

        val page = Robolectric.buildActivity(FirstExcitationActivity::class.java, next).setup().get()
        // idleFor moves the paused looper's clock forward 2 s and runs everything posted within
        // that time, so the count finishes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("100", page.findViewById<TextView>(R.id.detailThirdText).text.toString())

        // The continue action is a click listener on the detailFifthText view.
        page.findViewById<View>(R.id.detailFifthText).performClick()
        assertEquals(DayStreakActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }
}
