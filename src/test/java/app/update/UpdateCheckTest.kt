package app.update

import android.os.Looper
import app.rating.AppUpgradeHelper
import com.google.android.play.core.appupdate.AppUpdateInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Play in-app update check (app-update library) as UpdateManager runs it. Here no Play Store
 * is installed: the library fails the check (install error -9), UpdateManager hands the caller
 * null, and the app sees no update.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    @Test
    fun checkFindsNoUpdate() {
        // No UpdateManager.init here: the Application's start (AppUpgradeHelper.initialize) gives it
        // its context on a background thread; until then a check returns without an answer.
        var answered = false
        var answer: AppUpdateInfo? = null
        val callback = object : UpdateInfoCallback {
            override fun onUpdateInfo(result: AppUpdateInfo?) {
                answered = true
                answer = result
            }
        }
        for (i in 0 until 50) {
            if (answered) break
            UpdateManager.checkForUpdateWith(callback)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(answered)
        assertNull(answer)
        assertFalse(AppUpgradeHelper.hasPendingUpdate())
        assertFalse(AppUpgradeHelper.isUpdateAvailable)
    }
}
