/*
 * Checks that exercise animations and voice packs are fetched from a LocalFileServer and unzipped
 * to where their readers look. It also checks that a zip with a wrong CRC is rejected. Before each
 * test the library is initialised and both download hosts are pointed at the server's URL; after
 * it, the server is stopped. Downloads run off the main thread while idleUntil pumps the main
 * looper, since their callbacks are delivered there. Failure cases corrupt a zip with
 * withBadChecksum and then assert that no file, folder or done flag is left.
 */
package download.action

import androidx.core.content.WorkoutResourceConfig
import androidx.core.content.WorkoutResourceSetup
import androidx.core.content.res.ActionResource
import androidx.core.content.res.ResourceTypes
import app.action2.buildActionFrames
import app.archive.AudioPaths
import app.archive.AudioPrefs
import app.audio.AudioDownloader
import app.audio.DownloadCallback
import app.config.AudioHelperConfig
import errors.UnzipException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import result.DownloadResult
import testsupport.LocalFileServer
import testsupport.idleUntil
import testsupport.zipOf
import java.io.File
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class ExerciseDataDownloadTest {
    private lateinit var server: LocalFileServer

    @Before
    fun startServer() {
        server = LocalFileServer()
        // As WorkoutHelperUtils sets the library up, with the download host pointed at this server.
        val app = RuntimeEnvironment.getApplication()
        unnamed.AppContext.init(app)
        // A device with free storage (the downloader checks before it writes).
        ShadowStatFs.registerStats(app.filesDir, 1000, 1000, 1000)
        WorkoutResourceSetup.init(app) { setDebug(true) }
        // Both hosts point at the same server, so each key in server.files is a path on it with a
        // leading slash.
        WorkoutResourceConfig.downloadHost = server.url
        AudioHelperConfig.setAudioDownloadDomain(server.url)
    }

    @After
    fun stopServer() = server.stop()

    /** The zip with its entry's CRC-32 spoilt (in the data descriptor after PK 07 08). */
    private fun withBadChecksum(zip: ByteArray): ByteArray {
        // Finds the first data-descriptor signature. first() throws NoSuchElementException if the
        // zip has none, so zipOf must write descriptors.
        val at = (0 until zip.size - 4).first { zip[it] == 0x50.toByte() && zip[it + 1] == 0x4b.toByte() && zip[it + 2] == 7.toByte() && zip[it + 3] == 8.toByte() }
        // Only the lowest CRC byte is bumped by one, and toByte() wraps it: 0xFF becomes 0x00. The
        // array is changed in place and returned.
        zip[at + 4] = (zip[at + 4] + 1).toByte()
        return zip
    }

    /** Runs the download off the main thread while the main looper delivers OkDownload's callbacks. */
    private fun download(resource: ActionResource): DownloadResult {
        // Running on Dispatchers.IO keeps the test thread free for idleUntil to run the main
        // looper. A blocking call here would never see its callbacks.
        val job = GlobalScope.async(Dispatchers.IO) { downloadResource(resource) }
        idleUntil { job.isCompleted }
        // getCompleted is valid only after completion, which idleUntil ensures; it rethrows if the
        // job failed.
        return job.getCompleted()
    }

    @Test
    fun anActionsAnimationIsDownloadedUnpackedAndPlayedFromThere() {
        val resource = ResourceTypes.createResource(ResourceTypes.PATH, 7, 3, true, false)
        server.files["/" + resource.path] = zipOf("man/frame1.json" to "{\"v\":1}")

        val result = download(resource)

        // The exception is the assertion message, so a failure shows its cause.
        assertTrue("${result.exception}", result.complete)
        val frames = buildActionFrames(7, ResourceTypes.PATH, true)!!
        assertTrue(frames.isFromDownload)
        assertEquals("{\"v\":1}", File(frames.manPath, "man/frame1.json").readText())
        // Downloaded once: it is not fetched again.
        assertFalse(resource.needsDownload(null))
    }

    @Test
    fun aZipWithABadChecksumFailsAndLeavesNothingBehind() {
        val resource = ResourceTypes.createResource(ResourceTypes.PATH, 8, 1, true, false)
        server.files["/" + resource.path] = withBadChecksum(zipOf("man/frame1.json" to "{\"v\":1}"))

        val result = download(resource)

        assertFalse(result.complete)
        assertTrue(result.exception is UnzipException)
        assertFalse(resource.file.exists())
        assertFalse(resource.dataDir.exists())
        // No frames are found for action 8 because nothing was unpacked.
        assertNull(buildActionFrames(8, ResourceTypes.PATH, true))
    }

    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun downloadVoiceData(): Boolean? {
        var outcome: Boolean? = null
        AudioDownloader.downloadAudio("base", object : DownloadCallback {
            override fun onSuccess() { outcome = true }
            override fun onError() { outcome = false }
        }, false, false)
        // outcome stays null until one of the two callbacks fires, so a null return cannot happen
        // once the wait ends.
        idleUntil { outcome != null }
        return outcome
    }

    @Test
    fun theVoiceDataIsDownloadedAndUnpackedWhereThePlayerReadsIt() {
        val app = RuntimeEnvironment.getApplication()
        // The player finds an audio file under the md5 of its name in the voice's version folder.
        server.files["/${app.packageName}/man/${AudioHelperConfig.version}/base.zip"] = zipOf(md5("ready_go") to "RIFF-audio")

        assertEquals(true, downloadVoiceData())

        // The cached file is found under the md5 of ready_go, the same entry name the zip was
        // built with.
        assertEquals("RIFF-audio", AudioPaths.paths.getCachedFile(app, "ready_go", true).readText())
        // The zip itself is removed once unpacked.
        assertFalse(AudioPaths.paths.getZipFile(app, "base", true).exists())
        assertTrue(AudioPrefs.isBaseZipOk(app, false))
    }

    @Test
    fun voiceDataWithABadChecksumReportsAnErrorAndIsNotMarkedDone() {
        val app = RuntimeEnvironment.getApplication()
        server.files["/${app.packageName}/man/${AudioHelperConfig.version}/base.zip"] = withBadChecksum(zipOf(md5("ready_go") to "RIFF-audio"))

        assertEquals(false, downloadVoiceData())

        // On failure the zip is removed too, and the base pack is not marked done.
        assertFalse(AudioPaths.paths.getZipFile(app, "base", true).exists())
        assertFalse(AudioPrefs.isBaseZipOk(app, false))
    }
}
