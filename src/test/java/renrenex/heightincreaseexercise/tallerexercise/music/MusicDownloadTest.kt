/*
 * Runs the music settings screen's pack download end to end against a local HTTP server. The
 * server sends a generated zip in slow chunks, honours byte ranges and records each request path.
 * An OkDownload singleton has its connections rewritten to that server, keeping each path. The
 * test polls the progress dialog until it closes, then checks the progress and the single request
 * path. It also checks the unpacked track and the removed archive, the downloaded flag and the
 * listed track.
 */
package renrenex.heightincreaseexercise.tallerexercise.music

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.download.ResourceUrls
import app.media.music.utils.MusicDirectories
import app.media.music.view.MusicDownloadingView
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.connection.DownloadConnection
import com.liulishuo.okdownload.core.connection.DownloadUrlConnection
import com.sun.net.httpserver.HttpServer
import config.Settings
import kotlinx.coroutines.runBlocking
import musicdb.MusicDatabaseHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.music.activity.HeightMusicSettingsActivity
import testsupport.laidOut
import testsupport.resetOkDownload
import unnamed.AppContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URL
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class MusicDownloadTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: HttpServer
    /**
     * Written from the server's handler threads; each add locks the list.
     */
    private val requested = mutableListOf<String>()

    /** The music pack: a zip of one track, large enough to arrive in several parts. */
    private val pack: ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("Success Beats.mp3"))
            // Seeded random bytes barely compress, so the entry keeps its 400,000 bytes and the
            // same pack is built every run.
            zip.write(Random(7).nextBytes(400_000))
            zip.closeEntry()
        }
    }.toByteArray()

    @Before
    fun setUp() {
        AppContext.init(app)
        // Clears music rows a previous test may have stored, so the final list holds only this
        // download's track.
        runBlocking { MusicDatabaseHelper.deleteList(MusicDatabaseHelper.getAll()) }
        // A local resource server (byte ranges, as a file server answers them) sending the pack
        // slowly, in ten parts.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            synchronized(requested) { requested.add(exchange.requestURI.path) }
            try {
                // Matches a header such as bytes=0- or bytes=100-199. With no Range header, range
                // is null and the whole pack goes out with status 200.
                val range = Regex("bytes=(\\d+)-(\\d*)").find(exchange.requestHeaders.getFirst("Range") ?: "")
                val from = range?.groupValues?.get(1)?.toInt() ?: 0
                val to = range?.groupValues?.get(2)?.takeIf { it.isNotEmpty() }?.toInt() ?: (pack.size - 1)
                exchange.responseHeaders.add("Accept-Ranges", "bytes")
                if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${pack.size}")
                exchange.sendResponseHeaders(if (range != null) 206 else 200, (to - from + 1).toLong())
                // Chunk size for about ten writes. For example, a 1,000-byte pack would give
                // 101-byte parts at 0, 101, … 909, and minOf makes the last part 91 bytes.
                val part = pack.size / 10 + 1
                exchange.responseBody.use { body ->
                    for (start in from..to step part) {
                        body.write(pack, start, minOf(part, to + 1 - start))
                        body.flush()
                        // Only multi-byte answers are slowed, so each chunk has time to show as
                        // progress.
                        if (to > from) Thread.sleep(150)
                    }
                }
            } catch (e: Exception) {
                // Any failure while answering just closes the exchange.
                exchange.close()
            }
        }
        server.start()
        // The app's resource domain (a setting the app reads), and OkDownload's connections
        // pointed at the local server, keeping each request's path.
        ResourceUrls.setDomain("music.test")
        // The device has free space (OkDownload checks it before it writes).
        ShadowStatFs.registerStats(app.filesDir, 1_000_000, 1_000_000, 1_000_000)
        val local = DownloadConnection.Factory { url ->
            val path = URL(url).path
            // The multi-argument URI constructor percent-encodes characters such as spaces in the
            // path, and the server decodes them again, so requested holds the readable path.
            DownloadUrlConnection.Factory().create(URI("http", null, "127.0.0.1", server.address.port, path, null, null).toASCIIString())
        }
        resetOkDownload()
        // OkDownload takes a singleton only while none is set, which is why the reset comes just
        // before.
        OkDownload.setSingletonInstance(OkDownload.Builder(app).connectionFactory(local).build())
    }

    @After
    fun tearDown() {
        server.stop(0)
        // The next test class gets OkDownload's own connections again.
        resetOkDownload()
    }

    private fun idle() {
        // Advances the main looper's clock by 50 ms, then sleeps 20 ms of real time so the
        // download and server threads also move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    private fun HeightMusicSettingsActivity.trackNames(): List<String> {
        val list = findViewById<RecyclerView>(R.id.music_list)
        laidOut(list, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    @Test
    fun theMusicPackDownloadsWithItsProgressShownAndItsTrackIsListed() {
        val screen = Robolectric.buildActivity(HeightMusicSettingsActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.music_download).performClick()

        // The download dialog shows the progress until the pack is in and unpacked.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val progressView = dialog.findViewById<MusicDownloadingView>(R.id.music_downloading_view)
        val seen = sortedSetOf<Int>()
        var left = 600
        // At most 600 rounds of at least 70 ms each before the loop gives up with the dialog still
        // showing.
        while (dialog.isShowing && left-- > 0) {
            idle()
            if (dialog.isShowing) seen.add(progressView.getProgress())
        }
        assertFalse("seen $seen, requests $requested, failed view shown: " + (dialog.findViewById<View>(R.id.music_download_fail_view).visibility == View.VISIBLE), dialog.isShowing)
        // A value strictly between 0 and 90 shows that progress appeared along the way, not only
        // at the end.
        assertTrue("progress seen: $seen", seen.any { it in 1..89 })
        assertEquals(100, progressView.getProgress())
        // distinct() allows repeated requests, but all of them must use this one path.
        assertEquals(listOf("/appself/${app.packageName}/Height Increase Exercise"), requested.distinct())

        // The pack was unpacked into the music folder (the archive removed) and its track listed.
        val track = File(MusicDirectories.getMusicDir(app), "Success Beats.mp3")
        assertTrue(track.exists())
        assertEquals(400_000L, track.length())
        assertFalse(File(MusicDirectories.getMusicDir(app), "Height Increase Exercise").exists())
        assertTrue(Settings.musicDownloaded)
        left = 200
        // The list may refresh after the dialog closes, so it is polled for up to 200 more rounds.
        while (screen.trackNames() != listOf("Success Beats.mp3") && left-- > 0) idle()
        assertEquals(listOf("Success Beats.mp3"), screen.trackNames())
    }
}
