package renrenex.heightincreaseexercise.tallerexercise.activity.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.main2.PlanFragment
import app.main2.ReminderSettingFragment
import app.main2.TipsFragment
import app.userprofile.report.ReportFragment
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import renrenex.heightincreaseexercise.tallerexercise.R

@RunWith(RobolectricTestRunner::class)
class LWIndexTabsTest {
    // Tab 2 (progress, ReportFragment) is tested below: it stops at a hidden string.
    private val tabs = listOf(
        0 to (R.id.tab_workouts to PlanFragment::class.java),
        1 to (R.id.tab_plans to TipsFragment::class.java),
        3 to (R.id.tab_reminders to ReminderSettingFragment::class.java)
    )

    /** What the Application does first in onCreate. */
    @Before
    fun startApp() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
    }

    private fun shown(activity: LWIndexActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.frame_content)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachTabShowsItsFragment() {
        val activity = Robolectric.buildActivity(LWIndexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        for ((index, tab) in tabs) {
            activity.findViewById<View>(tab.first).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = shown(activity)
            assertTrue("tab $index shows ${fragment?.javaClass?.name}", tab.second.isInstance(fragment))
            assertTrue("tab $index's fragment has its view", fragment!!.view != null)
            screenshot(activity, "lwindex_tab$index")
        }
    }

    /**
     * The progress tab is selected, but ReportFragment's header card reads ReportPrefs, whose store
     * name is a hidden string: with it empty the store refuses to open and the tab stops there.
     */
    @Test
    fun progressTabStopsAtTheHiddenStoreNameOfItsCardTexts() {
        val activity = Robolectric.buildActivity(LWIndexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val error = assertThrows(IllegalStateException::class.java) {
            activity.findViewById<View>(R.id.tab_progress).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("kotprefName is empty，must set it!", error.message)
        assertTrue(shown(activity) is ReportFragment)
    }

    private fun screenshot(activity: LWIndexActivity, name: String) {
        val decor = activity.window.decorView
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        val out = File("target/screenshots/$name.png")
        out.parentFile!!.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
