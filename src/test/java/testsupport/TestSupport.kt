package testsupport

import android.os.Looper
import android.view.View
import com.liulishuo.okdownload.OkDownload
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A local download host: serves [files] by path, and [anyOtherFile] for any other path (404 when
 * null); ranged requests (as the downloaders send them) get the asked part and the whole length.
 * Every path asked for is kept in [requested].
 */
class LocalFileServer {
    val files = HashMap<String, ByteArray>()
    var anyOtherFile: ByteArray? = null
    val requested: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            requested.add(exchange.requestURI.path)
            val body = files[exchange.requestURI.path] ?: anyOtherFile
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
    }

    fun stop() = server.stop(0)
}

/** A zip of text entries (name to text). */
fun zipOf(vararg entries: Pair<String, String>): ByteArray {
    val out = ByteArrayOutputStream()
    ZipOutputStream(out).use { zip ->
        entries.forEach { (name, text) ->
            zip.putNextEntry(ZipEntry(name))
            zip.write(text.toByteArray())
            zip.closeEntry()
        }
    }
    return out.toByteArray()
}

/** OkDownload starts afresh on the next test's application (an earlier test may have started it). */
fun resetOkDownload() =
    OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)

/**
 * Runs the main looper (its clock moving [step] a turn) while other threads work, until [done] or
 * [timeoutMs] of real time has passed; then asserts [done].
 */
fun idleUntil(timeoutMs: Long = 60_000, step: Duration = Duration.ofMillis(50), done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(10)
    }
    assertTrue(done())
}

/** Measures and lays out [view] at 1080 px wide and [height] px high, as a screen would. */
fun <T : View> laidOut(view: T, height: Int = 4000): T {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, height)
    return view
}
