/*
 * Runs the motivation voice test screen against a local file server that answers every path it has
 * no file for with the same 3000-byte recording. Setup points the downloader at that server and
 * gives the files directory StatFs figures. It also resets the OkDownload state, which tearDown
 * resets again, and writes the primary voice list the screen reads at start. The test reads the
 * rows' titles or names and clicks download once the debounce has passed. It then waits for the
 * progress bar to go and checks the requested paths and the saved bytes for each voice.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity.debug

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import motivation.MotivationVoiceDownloader
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import renrenex.heightincreaseexercise.tallerexercise.R
import testsupport.LocalFileServer
import testsupport.idleUntil
import testsupport.laidOut
import testsupport.resetOkDownload
import unnamed.AppContext
import java.io.File
import java.time.Duration

/** The motivation voice test screen lists the voices of a type and downloads their recordings. */
@RunWith(RobolectricTestRunner::class)
class MotivationVoiceTestActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: LocalFileServer
    /**
     * Each byte is its own index truncated to a byte, so the saved files can be compared byte for
     * byte.
     */
    private val recording = ByteArray(3000) { it.toByte() }

    @Before
    fun setUp() {
        AppContext.init(app)
        server = LocalFileServer()
        // Any request for a path with no file of its own gets this recording.
        server.anyOtherFile = recording
        // The voice server (a setting) is the local one.
        MotivationVoiceDownloader.downloadDomain = server.url
        ShadowStatFs.registerStats(app.filesDir, 1000, 1000, 1000)
        // Clears download state left by other tests before this one starts.
        resetOkDownload()
        // The primary voices' list: two app strings.
        File(app.filesDir, "motivation_voice").apply { mkdirs() }
            .resolve("primary.txt").writeText("app_name\nlabel_debug_mode\n")
    }

    @After
    fun tearDown() {
        server.stop()
        resetOkDownload()
    }

    private fun MotivationVoiceTestActivity.rowTexts(): List<String> {
        // Lays the list out 1920 pixels tall so every row is attached. Each row is read from
        // tv_title or, if it has none, from tv_name.
        val list = laidOut(findViewById<RecyclerView>(R.id.rv_voices), 1920)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            (row.findViewById<TextView>(R.id.tv_title) ?: row.findViewById(R.id.tv_name)).text.toString()
        }
    }

    @Test
    fun listsThePrimaryVoicesAndDownloadsTheirRecordings() {
        val screen = Robolectric.buildActivity(MotivationVoiceTestActivity::class.java).setup().get()
        // Expected rows: the count 2, the two voices' strings, then two rows reading 0.
        assertEquals(
            listOf("2", app.getString(R.string.app_name), app.getString(R.string.label_debug_mode), "0", "0"),
            screen.rowTexts()
        )

        val button = screen.findViewById<View>(R.id.btn_download)
        // The button takes no click in its first half second (the debounce): the clock moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
        // The bar shows as soon as the click is handled, before any file has arrived.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.progress_bar).visibility)
        idleUntil { screen.findViewById<View>(R.id.progress_bar).visibility != View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progress_bar).visibility)
        // The button is enabled again once the downloads end.
        assertTrue(button.isEnabled)
        // distinct() ignores repeated requests for one file. Each voice's name is requested as
        // /primary/<name>.mp3.
        assertEquals(listOf("/primary/app_name.mp3", "/primary/label_debug_mode.mp3"), server.requested.distinct())
        for (name in listOf("app_name", "label_debug_mode")) {
            // Each file is saved under motivation_voice/primary with the server's bytes unchanged.
            assertArrayEquals(recording, File(app.filesDir, "motivation_voice/primary/$name.mp3").readBytes())
        }
    }
}
