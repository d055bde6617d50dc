/*
 * Runs the player's back path. A one-action workout is started through LWActionIntroActivity. Back
 * in LWDoActionActivity asks ExitPlanBActivity for a result under REQUEST_EXIT, and the quit
 * page's card returns code 1001. Feeding that code back into the player finishes it. setUp
 * prepares the app context and the music service before any activity is built.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.music.hostMusicService
import unnamed.AppContext

@RunWith(RobolectricTestRunner::class)
class ExitPlanBTest {
    @Before
    fun setUp() {
        AppContext.init(ApplicationProvider.getApplicationContext())
        hostMusicService(ApplicationProvider.getApplicationContext())
    }

    private fun player(): LWDoActionActivity {
        val workout = WorkoutVo()
        workout.workoutId = 5
        workout.day = 2
        // A single action with id and source id 11, 5 s long with 15 s of rest, keeps the player
        // on one short step.
        workout.setActions(listOf(ActionListVo().also {
            it.actionId = 11
            it.srcActionId = 11
            it.name = "Hanging"
            it.time = 5
            it.unit = "s"
            it.rest = 15
        }))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val introIntent = Intent(context, LWActionIntroActivity::class.java).putExtra(LWActionIntroActivity.EXTRA_WORKOUT, workout)
        val intro = Robolectric.buildActivity(LWActionIntroActivity::class.java, introIntent).setup().get()
        // The player is built from the intent that the intro's start button records, so it
        // receives the workout as the intro passes it on.
        intro.findViewById<TextView>(R.id.intro_start).performClick()
        return Robolectric.buildActivity(LWDoActionActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
    }

    @Test
    fun backOpensTheQuitPageAndItsQuitEndsThePlayer() {
        val player = player()
        // Back goes through the dispatcher, as on a device, so the player's registered callback
        // handles it.
        player.onBackPressedDispatcher.onBackPressed()
        // The start is recorded together with its request code, which the result below is
        // delivered against.
        val asked = shadowOf(player).nextStartedActivityForResult
        assertEquals(LWDoActionActivity.REQUEST_EXIT, asked.requestCode)

        val quit = Robolectric.buildActivity(ExitPlanBActivity::class.java, asked.intent).setup().get()
        // The extras' names are hidden (""), so the page reads day 1 of 1: the last-day text.
        assertEquals("Last day", quit.findViewById<TextView>(R.id.cardPrimaryText).text.toString())
        assertEquals(View.VISIBLE, quit.findViewById<View>(R.id.cardSecondPanel).visibility)

        quit.findViewById<View>(R.id.cardLayer).performClick()
        // 1001 is the code that makes the player finish once it is delivered back, as the last
        // lines show.
        assertEquals(1001, shadowOf(quit).resultCode)
        assertTrue(quit.isFinishing)

        // receiveResult hands the player the recorded request and the quit page's code, the way
        // the framework would deliver it.
        shadowOf(player).receiveResult(asked.intent, shadowOf(quit).resultCode, null)
        assertTrue(player.isFinishing)
    }
}
