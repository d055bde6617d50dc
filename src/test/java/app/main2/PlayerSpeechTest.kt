package app.main2

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.widget.TextView
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.test.core.app.ApplicationProvider
import com.cylalor.thirtydaylib.utils.SpeakModeUtils
import com.zj.lib.tts.TtsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.LWActionIntroActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.LWDoActionActivity
import renrenex.heightincreaseexercise.tallerexercise.fragment.DoActionFragment
import renrenex.heightincreaseexercise.tallerexercise.music.hostMusicService
import unnamed.AppContext
import java.time.Duration

/** The player's page speaks through the handler its controller picks (app.action2.ActionHandler). */
@RunWith(RobolectricTestRunner::class)
class PlayerSpeechTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AppContext.init(ApplicationProvider.getApplicationContext())
        hostMusicService(ApplicationProvider.getApplicationContext())
        TtsManager.getInstance(context).release()
    }

    /** A day of one exercise: 5 s of hanging. */
    private fun day() = WorkoutVo().also { workout ->
        workout.workoutId = 5
        workout.day = 2
        workout.setActions(listOf(ActionListVo().also {
            it.actionId = 11; it.srcActionId = 11; it.name = "Hanging"; it.time = 5; it.unit = "s"; it.rest = 15
        }))
    }

    /** Starts the day from its intro's Start button, lets the engine come up and the ready page run out. */
    private fun playUntilTheExercise(): Pair<LWDoActionActivity, ShadowTextToSpeechView> {
        val introIntent = Intent(context, LWActionIntroActivity::class.java).putExtra(LWActionIntroActivity.EXTRA_WORKOUT, day())
        val intro = Robolectric.buildActivity(LWActionIntroActivity::class.java, introIntent).setup().get()
        intro.findViewById<TextView>(R.id.intro_start).performClick()
        val player = Robolectric.buildActivity(LWDoActionActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        idleUntil { player.currentPage is DoActionFragment }
        val view = ShadowTextToSpeechView(shadowOf(tts).spokenTextList.size) { shadowOf(tts).spokenTextList }
        return player to view
    }

    class ShadowTextToSpeechView(private val from: Int, private val all: () -> List<String>) {
        /** What was said since the exercise page opened. */
        fun said(): List<String> = all().drop(from)
    }

    private fun idleUntil(done: () -> Boolean) {
        var left = 60
        while (!done() && left-- > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(done())
    }

    @Test
    fun theDefaultHandlerCountsDownTheLastThreeSeconds() {
        val (player, tts) = playUntilTheExercise()
        assertTrue((player.currentPage as DoActionFragment).actionHandler is TtsCountdownHandler)

        idleUntil { tts.said().contains("1") }

        assertEquals(listOf("3", "2", "1"), tts.said().filter { it in setOf("1", "2", "3", "4", "5") })
    }

    @Test
    fun speakModeTwoAnnouncesTheExerciseThroughTheCountdownReminder() {
        SpeakModeUtils.setMode(context, 2)
        val (player, tts) = playUntilTheExercise()
        assertTrue((player.currentPage as DoActionFragment).actionHandler is CountdownReminder)

        idleUntil { tts.said().contains("Hanging") }

        // Second 1: the length, its unit and the name (BaseTipSpeaker.speakTips).
        val said = tts.said()
        val at = said.indexOf("seconds")
        assertEquals(listOf("5", "seconds", "Hanging"), said.subList(at - 1, at + 2))
    }
}
