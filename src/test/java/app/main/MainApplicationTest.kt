package app.main

import app.flags.FeatureFlags
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import workoutres.WorkoutResManager

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    @Test
    fun theManifestsApplicationStartsItsEarlyServicesAndStopsAtTheProcessCheck() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        // initEarlyServices ran: the downloader has the app's context, the feature switch is on.
        assertSame(app, OkDownloadProvider.context)
        assertTrue(FeatureFlags.isEnabled())
        // /proc/<pid>/cmdline names the test JVM, not the app's process, so onCreate returned
        // there: the core services (the workout resources among them) were not set up.
        assertFalse(WorkoutResManager.isInitialized())
        assertFalse(MainApplication.initializedState.value)
    }
}
