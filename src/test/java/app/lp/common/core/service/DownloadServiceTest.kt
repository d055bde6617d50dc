package app.lp.common.core.service

import android.content.Context
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import config.AdKeyResolver
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import util.ConfigFetcher
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    private lateinit var server: HttpServer
    private val icon = byteArrayOf(1, 2, 3, 4)

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val base = "http://127.0.0.1:${server.address.port}"
            val body = when (exchange.requestURI.path) {
                "/config" -> ("{\"version\":2,\"exitad\":\"[{\\\"app_icon\\\":\\\"$base/icon.png\\\"}," +
                    "{\\\"app_icon\\\":\\\"$base/missing.png\\\"}]\"}").toByteArray()
                "/icon.png" -> icon
                else -> null
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        server.start()
        ConfigFetcher.configUrl = "http://127.0.0.1:${server.address.port}/config"
    }

    @After
    fun stopServer() {
        ConfigFetcher.configUrl = ""
        server.stop(0)
    }

    /** A start fetches the promotion config, stores it, downloads the exit-ad icons and keeps only those it has. */
    @Test
    fun startFetchesConfigAndCachesIcons() {
        val context: Context = RuntimeEnvironment.getApplication()
        ShadowStatFs.registerStats(AdKeyResolver.getResourceDir(context), 100_000, 100_000, 100_000)

        Robolectric.buildService(DownloadService::class.java).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !AdKeyResolver.getExitAd(context).contains(context.filesDir.path)) {
            Thread.sleep(50)
        }
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, AdKeyResolver.getConfigVersion(context))
        val exitAds = JSONArray(AdKeyResolver.getExitAd(context))
        assertEquals(1, exitAds.length())
        val local = File(exitAds.getJSONObject(0).getString("app_icon"))
        assertArrayEquals(icon, local.readBytes())
    }
}
