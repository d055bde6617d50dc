/*
 * Runs DownloadService against a local file server that serves a promotion config and only one of
 * the two exit-ad icons it names. The config's exitad value is itself a JSON array encoded as a
 * string, listing icon.png and missing.png. After the service stops itself, the stored config
 * version is 2. The stored exit-ad list holds only the entry whose icon downloaded, pointing at a
 * local file with the served bytes.
 */
package app.lp.common.core.service

import android.content.Context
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
import testsupport.LocalFileServer
import testsupport.idleUntil
import util.ConfigFetcher
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    private lateinit var server: LocalFileServer
    private val icon = byteArrayOf(1, 2, 3, 4)

    @Before
    fun startServer() {
        server = LocalFileServer()
        // The escaped quotes make exitad a string whose content is a JSON array, so it is stored
        // as text and parsed again at the end of the test.
        server.files["/config"] = ("{\"version\":2,\"exitad\":\"[{\\\"app_icon\\\":\\\"${server.url}/icon.png\\\"}," +
            "{\\\"app_icon\\\":\\\"${server.url}/missing.png\\\"}]\"}").toByteArray()
        server.files["/icon.png"] = icon
        ConfigFetcher.configUrl = "${server.url}/config"
    }

    @After
    fun stopServer() {
        // configUrl is static, so it is cleared here along with stopping the server, and later
        // tests never point at this server.
        ConfigFetcher.configUrl = ""
        server.stop()
    }

    /** A start fetches the promotion config, stores it, downloads the exit-ad icons and keeps only those it has. */
    @Test
    fun startFetchesConfigAndCachesIcons() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Registers block counts for the resource directory in the StatFs shadow before the
        // service starts.
        ShadowStatFs.registerStats(AdKeyResolver.getResourceDir(context), 100_000, 100_000, 100_000)

        val service = Robolectric.buildService(DownloadService::class.java).create().startCommand(0, 1).get()
        // The service stops itself once its downloads are done.
        idleUntil(10_000) { shadowOf(service).isStoppedBySelf }

        assertEquals(2, AdKeyResolver.getConfigVersion(context))
        val exitAds = JSONArray(AdKeyResolver.getExitAd(context))
        assertEquals(1, exitAds.length())
        val local = File(exitAds.getJSONObject(0).getString("app_icon"))
        assertArrayEquals(icon, local.readBytes())
    }
}
