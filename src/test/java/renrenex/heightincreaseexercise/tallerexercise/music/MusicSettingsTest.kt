/*
 * Checks that picking a track on the music settings screen is stored and survives reopening the
 * screen. setUp empties the music database so every run starts with no rows. The test then lists
 * two files, picks the older one and checks three results: the row order, the current marker and
 * the stored last-played path. It then rebuilds the activity to check that the same order and
 * marker come back. rows() must lay the list out before reading children, because a RecyclerView
 * has none until it is measured.
 */
package renrenex.heightincreaseexercise.tallerexercise.music

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.media.music.utils.MusicDirectories
import app.music.HeightMusicRepository
import config.Settings
import kotlinx.coroutines.runBlocking
import musicdb.MusicDatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.music.activity.HeightMusicSettingsActivity
import testsupport.idleUntil
import testsupport.laidOut
import unnamed.AppContext
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MusicSettingsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AppContext.init(app)
        // runBlocking waits for the delete to finish, so rows left by an earlier test never reach
        // this test's list.
        runBlocking { MusicDatabaseHelper.deleteList(MusicDatabaseHelper.getAll()) }
    }

    private fun HeightMusicSettingsActivity.rows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.music_list)
        // Without measure and layout, childCount is 0. At 1080 x 1920 px both rows fit, but only
        // rows inside that height are returned.
        laidOut(list, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.name() = findViewById<TextView>(R.id.tv_name).text.toString()
    /**
     * A row is current only when its marker is VISIBLE; GONE and INVISIBLE both read as false.
     */
    private fun View.isCurrent() = findViewById<View>(R.id.view_current).visibility == View.VISIBLE

    @Test
    fun pickedTrackIsStoredInTheMusicDatabaseAndShownAsCurrentAfterReopening() {
        // Two tracks in the music folder, listed in the music database as the app lists them.
        val dir = MusicDirectories.getMusicDir(app)
        // Each file holds only 64 zero bytes. Here only its name and order matter, not playback.
        val sunrise = File(dir, "Bright Sunrise.mp3").apply { writeBytes(ByteArray(64)) }
        val freshDay = File(dir, "Fresh Day.mp3").apply { writeBytes(ByteArray(64)) }
        runBlocking { HeightMusicRepository.insertIntoDatabase(app) }

        val first = Robolectric.buildActivity(HeightMusicSettingsActivity::class.java).setup()
        val screen = first.get()
        // The list can fill after setup() returns, so the main looper runs until both file names
        // are present.
        idleUntil { screen.rows().map { it.name() }.containsAll(listOf(sunrise.name, freshDay.name)) }
        assertEquals("Music: On · volume 50%", screen.findViewById<TextView>(R.id.music_settings_row).text.toString())

        // Nothing chosen yet: the newest track is the current one. The user taps the other,
        // "Bright Sunrise" (after a moment, as a user would).
        assertEquals(listOf(freshDay.name, sunrise.name), screen.rows().map { it.name() })
        // Row 0 is "Fresh Day", per the order asserted just above.
        assertTrue(screen.rows()[0].isCurrent())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.rows()[1].performClick()

        // Stored: it is the workout's track and the newest row of the music database.
        idleUntil { screen.rows().first().name() == sunrise.name }
        assertTrue(screen.rows()[0].isCurrent())
        // The stored last-played id is the file's absolute path, not its display name.
        assertEquals(sunrise.absolutePath, Settings.getLastPlayedId())
        // getAll() lists the newest row first, so the picked track must head it.
        assertEquals(sunrise.absolutePath, runBlocking { MusicDatabaseHelper.getAll() }.first().data)
        // Takes the first screen through its full teardown, so the second instance starts only
        // from what was stored.
        first.pause().stop().destroy()

        // Reopened: the list comes from the database with "Bright Sunrise" on top, marked current.
        val again = Robolectric.buildActivity(HeightMusicSettingsActivity::class.java).setup().get()
        // Waits for exactly two rows, so picking a track must not add a duplicate row.
        idleUntil { again.rows().size == 2 }
        assertEquals(listOf(sunrise.name, freshDay.name), again.rows().map { it.name() })
        // Only the top row may carry the marker: [true, false].
        assertEquals(listOf(true, false), again.rows().map { it.isCurrent() })
    }
}
