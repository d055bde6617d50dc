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
import org.robolectric.RuntimeEnvironment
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
        val app = RuntimeEnvironment.getApplication()
        unnamed.AppContext.init(app)
        UpdateManager.init(app, false)
        var answered = false
        var answer: AppUpdateInfo? = null
        UpdateManager.checkForUpdateWith(object : UpdateInfoCallback {
            override fun onUpdateInfo(result: AppUpdateInfo?) {
                answered = true
                answer = result
            }
        })
        for (i in 0 until 50) {
            if (answered) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(answered)
        assertNull(answer)
        assertFalse(AppUpgradeHelper.hasPendingUpdate())
        assertFalse(AppUpgradeHelper.isUpdateAvailable)
    }
}
