package app.userprofile.report

import android.os.Looper
import base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ReportHostActivity : BaseActivity()

@RunWith(RobolectricTestRunner::class)
class ReportFragmentTest {

    @Before
    fun startApp() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
    }

    /**
     * The report's header card reads ReportPrefs, whose store name is a hidden string: with it
     * empty, KotStoreModel refuses to open the store, and the tab stops in initViews (bindHeader).
     */
    @Test
    fun reportTabStopsAtTheHiddenStoreNameOfItsCardTexts() {
        val activity = Robolectric.buildActivity(ReportHostActivity::class.java).setup().get()
        val error = assertThrows(IllegalStateException::class.java) {
            activity.supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ReportFragment()).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("kotprefName is empty，must set it!", error.message)
    }
}
