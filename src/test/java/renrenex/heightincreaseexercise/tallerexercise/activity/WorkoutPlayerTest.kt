/*
 * Plays whole workout days through the player activity under Robolectric, advancing the main
 * looper's virtual clock instead of real time. Days reach the player either from a built WorkoutVo
 * handed to the intro screen or from the plan screen's day 1. Each step follows the intent the
 * previous screen recorded with its shadow. The tests then read the player's current fragment and
 * text views as the ready, exercise and rest pages follow one another, and read the TextToSpeech
 * shadow for what is said. Exercise names are served from a local file server, and database writes
 * are watched through a ContentValues shadow that records every Long, Int and Double put.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.widget.TextView
import androidx.core.content.WorkoutResourceConfig
import androidx.core.content.WorkoutResourceSetup
import androidx.core.content.res.TextResource
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.main2.CountdownReminder
import app.stats.ExerciseStats
import app.main2.TtsCountdownHandler
import com.cylalor.thirtydaylib.utils.DateUtil
import com.cylalor.thirtydaylib.utils.SpeakModeUtils
import com.zj.lib.tts.TtsManager
import download.action.downloadResource
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import plan.PlanIds
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.fragment.DoActionFragment
import renrenex.heightincreaseexercise.tallerexercise.fragment.MyReadyFragmentV2
import renrenex.heightincreaseexercise.tallerexercise.fragment.MyRestFragment
import renrenex.heightincreaseexercise.tallerexercise.music.hostMusicService
import testsupport.LocalFileServer
import testsupport.laidOut
import testsupport.zipOf
import unnamed.AppContext

@RunWith(RobolectricTestRunner::class)
class WorkoutPlayerTest {
    @Before
    fun setUp() {
        // Runs before every test: the app context is set up, and the music service is hosted for
        // the application context.
        AppContext.init(ApplicationProvider.getApplicationContext())
        hostMusicService(ApplicationProvider.getApplicationContext())
    }

    /**
     * actionId and srcActionId get the same id. The tests show time read as seconds when unit is
     * "s" (5 shows as 00:05) and as a rep count when unit is empty (8 shows as x8).
     */
    private fun action(id: Int, name: String, time: Int, unit: String, rest: Int) = ActionListVo().also {
        it.actionId = id
        it.srcActionId = id
        it.name = name
        it.time = time
        it.unit = unit
        it.rest = rest
    }

    /** A day of two exercises: 5 s of hanging, then 8 squats. */
    private fun day(): WorkoutVo {
        val workout = WorkoutVo()
        workout.workoutId = 5
        workout.day = 2
        // Both exercises carry 15 s of rest, which the rest page after the first shows as 00:15.
        workout.setActions(listOf(action(11, "Hanging", 5, "s", 15), action(12, "Squat", 8, "", 15)))
        return workout
    }

    /** Opens the day's intro screen and taps Start: the player it starts. */
    private fun startFromIntro(): LWDoActionActivity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val introIntent = Intent(context, LWActionIntroActivity::class.java).putExtra(LWActionIntroActivity.EXTRA_WORKOUT, day())
        val intro = Robolectric.buildActivity(LWActionIntroActivity::class.java, introIntent).setup().get()
        // Start launches nothing itself under Robolectric. The recorded intent is checked and then
        // built into the player.
        intro.findViewById<TextView>(R.id.intro_start).performClick()
        val started = shadowOf(intro).nextStartedActivity
        assertEquals(LWDoActionActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(LWDoActionActivity::class.java, started).setup().get()
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Lets the player's clock run a second at a time until [done], at most a minute. */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 60 one-second steps and then fails on the final assert, so a page that
        // never arrives fails within a simulated minute instead of hanging.
        var left = 60
        while (!done() && left-- > 0) idle(1)
        assertTrue(done())
    }

    private fun LWDoActionActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun playsTheDayFromReadyThroughRestToTheResult() {
        val player = startFromIntro()

        // Ready: counts down from 10 with the first exercise named.
        assertTrue(player.currentPage is MyReadyFragmentV2)
        // The subtitle ends with two spaces, and the comparison must include them.
        assertEquals("Hanging  ", player.text(R.id.ready_tv_sub_title))
        assertEquals("10", player.text(R.id.ready_tv_countdown))
        // Waiting for 6 first shows that the countdown ticks down, not that it jumps straight to
        // the exercise.
        idleUntil { player.text(R.id.ready_tv_countdown) == "6" }
        idleUntil { player.currentPage is DoActionFragment }

        // The timed exercise runs; pause holds its clock, continue runs it on.
        assertEquals("00:05", player.text(R.id.action_tv_progress))
        idleUntil { player.text(R.id.action_tv_progress) == "00:03" }
        player.findViewById<android.view.View>(R.id.view_bg_pause_btn).performClick()
        assertEquals("  CONTINUE", player.text(R.id.tv_action_pause))
        // Five paused seconds must leave the clock at 00:03. Without the pause, the 5 s exercise
        // would have ended by now.
        idle(5)
        assertEquals("00:03", player.text(R.id.action_tv_progress))
        player.findViewById<android.view.View>(R.id.view_bg_pause_btn).performClick()
        assertEquals("  PAUSE", player.text(R.id.tv_action_pause))
        idleUntil { player.currentPage is MyRestFragment }

        // Rest: 15 s counting down; +20 s puts 20 s more on the clock and counts on; skip starts the next exercise.
        assertEquals("00:15", player.text(R.id.countdown_tv))
        idleUntil { player.text(R.id.countdown_tv) == "00:10" }
        // +20 s is tapped at 00:10, and the new value may take a moment to show. The clock
        // therefore moves in 50 ms steps, at most 40 of them (2 s), until 00:30 appears.
        player.findViewById<TextView>(R.id.rest_btn_add).performClick()
        var steps = 40
        while (player.text(R.id.countdown_tv) != "00:30" && steps-- > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals("00:30", player.text(R.id.countdown_tv))
        // addedTime reads 35, which equals the 15 s rest plus the 20 s added.
        assertEquals(35, (player.currentPage as MyRestFragment).addedTime)
        idleUntil { player.text(R.id.countdown_tv) == "00:28" }
        // Skip at 00:28 ends the rest early and brings up the next exercise at once.
        player.findViewById<TextView>(R.id.rest_btn_skip_tv).performClick()

        // The last exercise counts reps: done ends the workout and opens the result page.
        assertTrue(player.currentPage is DoActionFragment)
        assertEquals("x8", player.text(R.id.action_tv_progress))
        // On a counted exercise the pause button acts as done. Since this exercise is the last,
        // the result activity starts and the player finishes.
        player.findViewById<android.view.View>(R.id.view_bg_pause_btn).performClick()
        // RESULT_ACTIVITY holds a class name, compared with the started component's class name.
        assertEquals(LWDoActionActivity.RESULT_ACTIVITY, shadowOf(player).nextStartedActivity.component!!.className)
        assertTrue(player.isFinishing)
    }

    @Test
    fun leavingAsksTheQuitPageAndActsOnItsAnswer() {
        val player = startFromIntro()
        idleUntil { player.currentPage is DoActionFragment }
        // One more second lets the exercise clock move off its start value before it is captured.
        idle(1)
        val shown = player.text(R.id.action_tv_progress)

        // Back opens the quit page and holds the exercise.
        player.onBackPressedDispatcher.onBackPressed()
        // The quit page is started for a result, so the player can act on its answer below.
        val quitPage = shadowOf(player).nextStartedActivityForResult
        assertEquals(LWDoActionActivity.EXIT_ACTIVITY, quitPage.intent.component!!.className)
        idle(3)
        // Three seconds later the shown time is unchanged, which shows the exercise is held while
        // the quit page is up.
        assertEquals(shown, player.text(R.id.action_tv_progress))

        // "Go on" (1002) runs the exercise on; "quit" (1001) ends the player.
        shadowOf(player).receiveResult(quitPage.intent, 1002, null)
        idle(2)
        // The text has changed after two seconds, so the clock runs again after 1002.
        assertTrue(player.text(R.id.action_tv_progress) != shown)
        player.onBackPressedDispatcher.onBackPressed()
        // The second back press starts a new quit page, and its intent is answered with 1001.
        shadowOf(player).receiveResult(shadowOf(player).nextStartedActivityForResult.intent, 1001, null)
        assertTrue(player.isFinishing)
    }

    /** Exercises 1 and 2's texts, downloaded from a local host as the app downloads exercise data. */
    private fun downloadExerciseTexts() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val server = LocalFileServer()
        // Gives the files directory StatFs figures of 1000 for each count, for the download to
        // read.
        ShadowStatFs.registerStats(app.filesDir, 1000, 1000, 1000)
        WorkoutResourceSetup.init(app) { setDebug(true) }
        // Points downloads at the local server, so each resource's path is looked up in
        // server.files.
        WorkoutResourceConfig.downloadHost = server.url
        for ((id, name) in listOf(1 to "Bar hang", 2 to "Squat")) {
            val text = TextResource(id, 1)
            // Each text resource is served as a zip holding text.json with the exercise's name.
            // Ids 1 and 2 are the exercises the plan's day 1 shows later.
            server.files["/" + text.path] = zipOf("text.json" to """{"name":"$name"}""")
            // downloadResource is suspending and runs on the IO dispatcher. The test waits for the
            // Deferred through testsupport.idleUntil, and the result must report complete.
            val job = GlobalScope.async(Dispatchers.IO) { downloadResource(text) }
            testsupport.idleUntil { job.isCompleted }
            assertTrue(job.getCompleted().complete)
        }
        server.stop()
    }

    /**
     * Builds the activity named by from's last started intent, failing if that intent names
     * another class.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The plan screen (started directly: see LWIndexTabsTest's plan stop), its day 1: the day's list; Start: the player. */
    private fun startDayOne(): Pair<LWActionIntroActivity, LWDoActionActivity> {
        val plan = Robolectric.buildActivity(ThirtyDayPlanActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val days = laidOut(plan.findViewById<RecyclerView>(R.id.recyclerView))
        val dayOne = plan.getString(R.string.dayLabel, "1")
        (0 until days.childCount).map { days.getChildAt(it) }.first { it.findViewById<TextView>(R.id.Tf)?.text?.toString() == dayOne }.performClick()
        val intro = next(plan, LWActionIntroActivity::class.java)
        // Lays out the intro's exercise rows, which the downloaded-name test reads from the
        // returned intro.
        laidOut(intro.findViewById<RecyclerView>(R.id.intro_actions))
        intro.findViewById<TextView>(R.id.intro_start).performClick()
        return intro to next(intro, LWDoActionActivity::class.java)
    }

    @Test
    fun aDownloadedExerciseIsNamedOnEveryPageOfTheDay() {
        downloadExerciseTexts()
        // Releases the shared engine so that the day's screens create a new one for the shadow to
        // capture.
        TtsManager.getInstance(ApplicationProvider.getApplicationContext()).release()
        val (intro, player) = startDayOne()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // The intro's first row shows the downloaded name, not a name built into the app.
        assertEquals("Bar hang", intro.findViewById<RecyclerView>(R.id.intro_actions).getChildAt(0)
            .findViewById<TextView>(R.id.intro_action_name).text.toString())

        assertEquals("Bar hang  ", player.text(R.id.ready_tv_sub_title))
        idleUntil { player.currentPage is DoActionFragment }
        assertEquals("Bar hang  ", player.text(R.id.action_tv_name))
        idleUntil { player.currentPage is MyRestFragment }
        // The rest page names the next exercise, also from the downloaded texts.
        assertEquals("Squat  ", player.text(R.id.rest_tv_action_name))
        // The ready, exercise and rest pages say it too.
        assertTrue(tts.spokenTextList.containsAll(listOf("Ready to go Bar hang", "Bar hang, 20 s", "Rest, Next Squat")))
    }

    /**
     * The day's last exercise shows its button's label; when it ends, the result page hands the workout
     * to the workout store with its figures, which the store's hidden table and column names refuse.
     */
    @Test
    @Config(shadows = [RecordingContentValues::class])
    fun theLastExerciseIsLabelledAndTheFinishedDayIsHandedToTheStore() {
        val now = System.currentTimeMillis()
        // Stores today's record with 72.0 as the weight the calorie figure below is worked from.
        ExerciseStats.saveDailyRecord(ApplicationProvider.getApplicationContext(), DateUtil.getDayStart(now), 72.0, 170.0, now)
        val (_, player) = startDayOne()
        // Starts at once instead of waiting out the ready countdown.
        player.findViewById<TextView>(R.id.ready_btn_start).performClick()
        // Twice, one second in and then next: this moves past the first two exercises to the third
        // and last.
        repeat(2) {
            idle(1)
            player.findViewById<TextView>(R.id.action_next).performClick()
        }
        assertTrue(player.currentPage is DoActionFragment)
        assertEquals("Done", player.text(R.id.tv_action_pause))

        // Drops values recorded earlier in the test, so only the writes made when the day finishes
        // remain.
        RecordingContentValues.values.clear()
        // The player finishes on its own once the last exercise's time runs out.
        idleUntil { player.isFinishing }
        val result = next(player, ExerciseResultActivity::class.java)
        // 3 exercises; 20 s + 10 reps x 3 s + 20 s = 70 s; 5 MET x 72 kg x 70 s = 7 kcal.
        assertEquals("01:10", result.findViewById<TextView>(R.id.tv_exercise_time).text.toString())
        // WorkoutDao.saveWorkout's values: date, exercise and rest time, category, plan, day, end, 3 x exercises, kcal.
        val saved = RecordingContentValues.values
        // Finds the saved workout by five puts in a row: 70,000 ms of exercise time, 0L, 0, the
        // plan id and 0L. The date then sits just before this run, and the end five places after
        // its start.
        val at = java.util.Collections.indexOfSubList(saved, listOf(70_000L, 0L, 0, PlanIds.PLAN_BEFORE_18, 0L))
        // End minus date must equal the 70 s of exercise time.
        assertEquals(70_000L, saved[at + 5] as Long - saved[at - 1] as Long)
        assertEquals(listOf(3, 3, 3), saved.subList(at + 6, at + 9))
        // The kcal figure must equal 7 to within 0.01.
        assertEquals(7.0, saved[at + 9] as Double, 0.01)
        // The insert itself fails, which shows only in SQLiteDatabase's log. The checks above are
        // therefore on what was handed over, not on a stored row.
        assertTrue(ShadowLog.getLogsForTag("SQLiteDatabase").any { it.msg.startsWith("Error inserting") })
    }

    /**
     * Starts the day with a fresh voice engine, lets it come up and the ready page run out: the player
     * and what it says from the exercise page on.
     */
    private fun playUntilTheExercise(): Pair<LWDoActionActivity, () -> List<String>> {
        // A released engine makes the player create a new TextToSpeech, which is the shadow
        // instance picked up below.
        TtsManager.getInstance(ApplicationProvider.getApplicationContext()).release()
        val player = startFromIntro()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        idleUntil { player.currentPage is DoActionFragment }
        // Marks how much was said before the exercise page, so the returned function gives only
        // later speech.
        val from = tts.spokenTextList.size
        return player to { tts.spokenTextList.drop(from) }
    }

    /** The exercise page speaks through the handler its controller picks (app.action2.ActionHandler). */
    @Test
    fun theDefaultHandlerCountsDownTheLastThreeSeconds() {
        val (player, said) = playUntilTheExercise()
        // Without a speak mode set, the exercise page's handler is a TtsCountdownHandler.
        assertTrue((player.currentPage as DoActionFragment).actionHandler is TtsCountdownHandler)

        idleUntil { said().contains("1") }

        // Among the digits 1 to 5, only 3, 2 and 1 are said, in that order: the 5 s exercise is
        // counted down over its last three seconds only.
        assertEquals(listOf("3", "2", "1"), said().filter { it in setOf("1", "2", "3", "4", "5") })
    }

    @Test
    fun speakModeTwoAnnouncesTheExerciseThroughTheCountdownReminder() {
        // Mode 2 is set before the player starts, so the exercise page picks CountdownReminder.
        SpeakModeUtils.setMode(ApplicationProvider.getApplicationContext(), 2)
        val (player, said) = playUntilTheExercise()
        assertTrue((player.currentPage as DoActionFragment).actionHandler is CountdownReminder)

        idleUntil { said().contains("Hanging") }

        // Second 1: the length, its unit and the name (BaseTipSpeaker.speakTips).
        val spoken = said()
        // Finds the unit word and checks its neighbours: the length 5 before it and the name after
        // it.
        val at = spoken.indexOf("seconds")
        assertEquals(listOf("5", "seconds", "Hanging"), spoken.subList(at - 1, at + 2))
    }
}

/** Keeps every value the app puts into ContentValues (what a store is asked to write), then puts it. */
@Implements(ContentValues::class)
class RecordingContentValues {
    /**
     * Robolectric injects the ContentValues instance this shadow is attached to.
     */
    @RealObject
    private lateinit var real: ContentValues

    @Implementation
    fun put(key: String?, value: Long?) {
        values.add(value)
        reflector(Puts::class.java, real).put(key, value)
    }

    @Implementation
    fun put(key: String?, value: Int?) {
        values.add(value)
        reflector(Puts::class.java, real).put(key, value)
    }

    @Implementation
    fun put(key: String?, value: Double?) {
        values.add(value)
        reflector(Puts::class.java, real).put(key, value)
    }

    @ForType(ContentValues::class)
    interface Puts {
        @Direct fun put(key: String?, value: Long?)
        @Direct fun put(key: String?, value: Int?)
        @Direct fun put(key: String?, value: Double?)
    }

    companion object {
        /**
         * A single list shared by every instance, synchronized because puts may come from other
         * threads. Tests clear it before the writes they check.
         */
        val values: MutableList<Any?> = java.util.Collections.synchronizedList(mutableListOf())
    }
}
