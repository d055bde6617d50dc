package renrenex.heightincreaseexercise.tallerexercise.activity.debug

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.liulishuo.okdownload.OkDownload
import com.sun.net.httpserver.HttpServer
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
import unnamed.AppContext
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

/** The motivation voice test screen lists the voices of a type and downloads their recordings. */
@RunWith(RobolectricTestRunner::class)
class MotivationVoiceTestActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: HttpServer
    private val requested = mutableListOf<String>()
    private val recording = ByteArray(3000) { it.toByte() }

    @Before
    fun setUp() {
        AppContext.init(app)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            synchronized(requested) { requested.add(exchange.requestURI.path) }
            exchange.sendResponseHeaders(200, recording.size.toLong())
            exchange.responseBody.use { it.write(recording) }
            exchange.close()
        }
        server.start()
        // The voice server (a setting) is the local one.
        MotivationVoiceDownloader.downloadDomain = "http://127.0.0.1:${server.address.port}"
        ShadowStatFs.registerStats(app.filesDir, 1000, 1000, 1000)
        resetOkDownload()
        // The primary voices' list: two app strings.
        File(app.filesDir, "motivation_voice").apply { mkdirs() }
            .resolve("primary.txt").writeText("app_name\nlabel_debug_mode\n")
    }

    @After
    fun tearDown() {
        server.stop(0)
        resetOkDownload()
    }

    private fun resetOkDownload() =
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)

    private fun MotivationVoiceTestActivity.rowTexts(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv_voices)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            (row.findViewById<TextView>(R.id.tv_title) ?: row.findViewById(R.id.tv_name)).text.toString()
        }
    }

    @Test
    fun listsThePrimaryVoicesAndDownloadsTheirRecordings() {
        val screen = Robolectric.buildActivity(MotivationVoiceTestActivity::class.java).setup().get()
        assertEquals(
            listOf("2", app.getString(R.string.app_name), app.getString(R.string.label_debug_mode), "0", "0"),
            screen.rowTexts()
        )

        val button = screen.findViewById<View>(R.id.btn_download)
        // The button takes no click in its first half second (the debounce): the clock moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.progress_bar).visibility)
        var left = 300
        while (screen.findViewById<View>(R.id.progress_bar).visibility == View.VISIBLE && left-- > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progress_bar).visibility)
        assertTrue(button.isEnabled)
        assertEquals(listOf("/primary/app_name.mp3", "/primary/label_debug_mode.mp3"), requested.distinct())
        for (name in listOf("app_name", "label_debug_mode")) {
            assertArrayEquals(recording, File(app.filesDir, "motivation_voice/primary/$name.mp3").readBytes())
        }
    }
}
