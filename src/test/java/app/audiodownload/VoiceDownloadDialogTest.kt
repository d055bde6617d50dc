/*
 * Runs DownloadProgressDialog against a local file server. Before each test, the server starts,
 * the audio download domain is pointed at it and the download state is reset. Each test opens the
 * dialog over a fresh activity, then waits for the dialog to close or to show its failure text.
 * One test serves the files and expects full progress with the completion prefs set. The other
 * registers no files and expects the dialog to stay open.
 */
package app.audiodownload

import android.app.Activity
import android.widget.TextView
import androidx.core.content.WorkoutResourceSetup
import app.archive.AudioPrefs
import app.config.AudioHelperConfig
import app.resource2.ResourceIds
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
import org.robolectric.shadows.ShadowStatFs
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.views.DownloadProgressBar
import testsupport.LocalFileServer
import testsupport.idleUntil
import testsupport.resetOkDownload
import testsupport.zipOf

/** The voice download dialog fetches the voice from the download host and reports its progress. */
@RunWith(RobolectricTestRunner::class)
class VoiceDownloadDialogTest {
    private lateinit var server: LocalFileServer

    @Before
    fun startServer() {
        server = LocalFileServer()
        val app = RuntimeEnvironment.getApplication()
        unnamed.AppContext.init(app)
        // Gives the files folder fixed block counts of 1000 in Robolectric's file-system stats.
        ShadowStatFs.registerStats(app.filesDir, 1000, 1000, 1000)
        WorkoutResourceSetup.init(app) { setDebug(true) }
        AudioHelperConfig.setAudioDownloadDomain(server.url)
        // Reset before and after each test so that no download state carries over between tests.
        resetOkDownload()
    }

    @After
    fun stopServer() {
        server.stop()
        resetOkDownload()
    }

    private fun openDialog(): DownloadProgressDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return DownloadProgressDialog(activity, true).also { it.show() }
    }

    @Test
    fun theVoiceIsDownloadedWithItsProgressAndTheDialogCloses() {
        val app = RuntimeEnvironment.getApplication()
        // The base voice zip at /<package>/man/<version>/base.zip holds one entry, ready_go.
        server.files["/${app.packageName}/man/${AudioHelperConfig.version}/base.zip"] = zipOf("ready_go" to "RIFF-audio")
        // Any other file (the exercises' audio).
        server.anyOtherFile = "RIFF-audio".toByteArray()
        val dialog = openDialog()
        val bar = dialog.findViewById<DownloadProgressBar>(ResourceIds.downloadProgressBar)

        // The dialog closing is the sign that the download has ended.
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

        // With no files registered, the dialog is expected to show the failure text instead of
        // closing.
        idleUntil { status.text == dialog.context.getString(R.string.download_failed) }

        assertTrue(dialog.isShowing)
        assertFalse(DownloadPrefs.isCompleted())
    }
}
