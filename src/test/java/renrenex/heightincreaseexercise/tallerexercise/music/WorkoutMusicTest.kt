/*
 * Drives a workout from the intro screen into the exercise player. It checks that the music
 * service plays the chosen track, pauses and resumes with the exercise's pause button, and stops
 * when the player closes. setUp creates one MusicService and binds it to the app; every test step
 * reaches it through that instance. Robolectric only queues started-service intents, so idle()
 * advances the main looper and then hands queued intents to onStartCommand by hand. chooseTrack()
 * must run before the intro activity is built, so the settings already name the track when the
 * workout starts.
 */
package renrenex.heightincreaseexercise.tallerexercise.music

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.test.core.app.ApplicationProvider
import app.media.music.service.MusicService
import app.media.music.utils.MusicDirectories
import config.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.MusicConfig
import player.PlaybackStateHolder
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.LWActionIntroActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.LWDoActionActivity
import renrenex.heightincreaseexercise.tallerexercise.fragment.DoActionFragment
import unnamed.AppContext
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WorkoutMusicTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var service: MusicService
    /**
     * Counts onStartCommand calls, so each delivered intent gets a fresh id: 1, 2, 3 and so on.
     */
    private var startId = 0

    @Before
    fun setUp() {
        AppContext.init(app)
        // The host runs the music service: binds hand out its binder, started intents reach it.
        service = hostMusicService(app)
    }

    /**
     * Drains the queue in order until nextStartedService returns null, so intents started during
     * an earlier delivery are handled in the same call.
     */
    private fun deliverStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            service.onStartCommand(intent, 0, ++startId)
        }
    }

    /**
     * The order matters. First the clock advances, then the intents started meanwhile are
     * delivered, then whatever those commands posted runs without moving the clock further.
     */
    private fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        deliverStartedServices()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The chosen track: a file in the music folder the media player can open. */
    private fun chooseTrack(): File {
        val track = File(MusicDirectories.getMusicDir(app), "Dynamic Beats.mp3").apply { writeBytes(ByteArray(64)) }
        // Media info of 180 000 ms (three minutes) with a preparation delay of 0, so prepare
        // finishes at once.
        val info = ShadowMediaPlayer.MediaInfo(180_000, 0)
        // Registered both as a file path and as a Uri, so either setDataSource form finds media
        // info for the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.absolutePath), info)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(track.absolutePath)), info)
        // Stores the absolute path, which is later asserted as the service's current item.
        Settings.setLastPlayedId(track.absolutePath)
        MusicConfig.setMusicOn(true)
        return track
    }

    /**
     * A two-action day: "Hanging" timed at 30 with unit "s", and "Squat" at 8 with an empty unit.
     * Each action has 15 of rest.
     */
    private fun day() = WorkoutVo().also { workout ->
        workout.workoutId = 5
        workout.day = 2
        workout.setActions(listOf(action(11, "Hanging", 30, "s"), action(12, "Squat", 8, "")))
    }

    private fun action(id: Int, name: String, time: Int, unit: String) = ActionListVo().also {
        it.actionId = id
        it.srcActionId = id
        it.name = name
        it.time = time
        it.unit = unit
        it.rest = 15
    }

    @Test
    fun theWorkoutPlaysTheChosenTrackAndPausesItWithTheExercise() {
        val track = chooseTrack()
        // The workout reaches the intro screen as an intent extra.
        val intro = Robolectric.buildActivity(LWActionIntroActivity::class.java,
            Intent(app, LWActionIntroActivity::class.java).putExtra(LWActionIntroActivity.EXTRA_WORKOUT, day())).setup().get()
        intro.findViewById<TextView>(R.id.intro_start).performClick()
        // nextStartedActivity is the intent the Start click produced. Building the player from it
        // passes that intent's extras on.
        val controller = Robolectric.buildActivity(LWDoActionActivity::class.java, shadowOf(intro).nextStartedActivity).setup()
        val player = controller.get()

        // The workout opens: the music service plays the chosen track.
        idle(100)
        // Both the service and the shared PlaybackStateHolder must agree that playback is on.
        assertTrue(service.isPlaying())
        assertTrue(PlaybackStateHolder.isPlayingState())
        assertEquals(track.absolutePath, MusicService.currentItem?.data)

        // The exercise starts after the ready countdown; pausing it pauses the music.
        var left = 30
        // Steps one second at a time, at most 30 times (30 s of looper clock), until the ready
        // countdown gives way to DoActionFragment. The next assert fails if it never does.
        while (player.currentPage !is DoActionFragment && left-- > 0) idle(1000)
        assertTrue(player.currentPage is DoActionFragment)
        // The same button toggles between pause and continue.
        player.findViewById<android.view.View>(R.id.view_bg_pause_btn).performClick()
        idle(100)
        assertFalse(service.isPlaying())
        assertTrue(PlaybackStateHolder.isPaused())

        // Continue: the music goes on.
        player.findViewById<android.view.View>(R.id.view_bg_pause_btn).performClick()
        idle(100)
        assertTrue(service.isPlaying())

        // The player closes: the music stops and the service is stopped.
        controller.pause().stop().destroy()
        // Delivers and runs what the teardown started. The real 200 ms sleep then gives work off
        // the main thread time before the checks.
        idle(100)
        Thread.sleep(200)
        assertFalse(service.isPlaying())
        // nextStoppedService is the stop intent for MusicService, checked by class name.
        assertEquals(MusicService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }
}
