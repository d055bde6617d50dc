package app.audiodownload

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.core.content.f_2
import app.archive.AudioPrefs
import app.config.AudioHelperConfig
import app.resource2.ResourceIds
import com.liulishuo.okdownload.OkDownload
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.views.DownloadProgressBar
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The voice download dialog fetches the voice from the download host and reports its progress. */
@RunWith(RobolectricTestRunner::class)
class VoiceDownloadDialogTest {
    private lateinit var server: HttpServer
    private val files = HashMap<String, ByteArray>()
    /** What the server sends for any other file (the exercises' audio), none when null. */
    private var anyOtherFile: ByteArray? = null

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = files[exchange.requestURI.path] ?: anyOtherFile
            // Ranged requests (as the downloader sends them) get the asked part and the whole length.
            val range = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split("-")
            if (body == null) {
                exchange.sendResponseHeaders(404, -1)
            } else if (range != null) {
                val from = range[0].toInt()
                val to = range.getOrNull(1)?.toIntOrNull() ?: (body.size - 1)
                exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${body.size}")
                exchange.sendResponseHeaders(206, (to - from + 1).toLong())
                exchange.responseBody.use { it.write(body, from, to - from + 1) }
            } else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        unnamed.AppContext.init(app)
        ShadowStatFs.registerStats(app.filesDir, 1000, 1000, 1000)
        f_2.c(app) { D(true) }
        AudioHelperConfig.setAudioDownloadDomain("http://127.0.0.1:${server.address.port}")
        resetOkDownload()
    }

    /** OkDownload starts afresh on this test's application (an earlier test class may have started it). */
    private fun resetOkDownload() =
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)

    @After
    fun stopServer() {
        server.stop(0)
        resetOkDownload()
    }

    private fun zipOf(name: String, text: String): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry(name))
            zip.write(text.toByteArray())
            zip.closeEntry()
        }
        return out.toByteArray()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun openDialog(): DownloadProgressDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return DownloadProgressDialog(activity, true).also { it.show() }
    }

    @Test
    fun theVoiceIsDownloadedWithItsProgressAndTheDialogCloses() {
        val app = RuntimeEnvironment.getApplication()
        files["/${app.packageName}/man/${AudioHelperConfig.version}/base.zip"] = zipOf("ready_go", "RIFF-audio")
        anyOtherFile = "RIFF-audio".toByteArray()
        val dialog = openDialog()
        val bar = dialog.findViewById<DownloadProgressBar>(ResourceIds.downloadProgressBar)

        idleUntil { !dialog.isShowing }

        assertTrue(dialog.finished)
        assertEquals(100, bar.progress)
        assertTrue(DownloadPrefs.isCompleted())
        assertTrue(AudioPrefs.isBaseZipOk(app, false))
    }

    @Test
    fun aFailedDownloadSaysSoAndStaysOpen() {
        val dialog = openDialog()
        val status = dialog.findViewById<TextView>(ResourceIds.statusText)

        idleUntil { status.text == dialog.context.getString(R.string.download_failed) }

        assertTrue(dialog.isShowing)
        assertFalse(DownloadPrefs.isCompleted())
    }
}
