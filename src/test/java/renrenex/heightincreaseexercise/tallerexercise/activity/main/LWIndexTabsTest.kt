package renrenex.heightincreaseexercise.tallerexercise.activity.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.fitness.PrefUtil
import app.main2.PlanFragment
import app.main2.ReminderSettingFragment
import app.main2.TipsFragment
import app.userprofile.report.ReportFragment
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import renrenex.heightincreaseexercise.tallerexercise.activity.ThirtyDayPlanActivity
import testsupport.idleUntil
import testsupport.laidOut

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

    /** Back on another tab goes to the first tab; the main screen stays open. */
    @Test
    fun backOnAnotherTabReturnsToTheFirstTab() {
        val activity = Robolectric.buildActivity(LWIndexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tab_reminders).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        assertTrue(shown(activity) is PlanFragment)
    }

    /** A fresh start shows the tips tab: the posts the app ships are read from the tips store. */
    @Test
    fun theTipsTabShowsAtStartWithTheShippedPosts() {
        val activity = Robolectric.buildActivity(LWIndexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.findViewById<View>(R.id.tab_plans)
        assertEquals(View.VISIBLE, tab.visibility)
        tab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The feed: its entries, then the list of the header and the three shipped posts.
        val feed = activity.findViewById<ViewGroup>(R.id.tips_container).getChildAt(0) as ViewGroup
        val list = feed.getChildAt(1) as RecyclerView
        assertEquals(1 + 3, list.adapter!!.itemCount)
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

    /**
     * The plan tab stores the chosen plan (WorkoutUtils.saveCompletedDays, a number) under a hidden key, and
     * the plan screen reads its days' progress (WorkoutUtils.loadProgressMap, text) under a hidden key of the
     * same store: both are "", so the plan screen stops on the number.
     */
    @Test
    fun aPlanOpenedFromThePlanTabStopsAtTheHiddenKeyOfItsProgress() {
        PrefUtil.saveInfoShown(RuntimeEnvironment.getApplication(), 0, true)
        val activity = Robolectric.buildActivity(LWIndexActivity::class.java).setup().get()
        val plans = activity.findViewById<RecyclerView>(R.id.planRecyclerView)
        idleUntil { plans.adapter != null }
        laidOut(plans)
        val title = activity.getString(R.string.planZeroTitle)
        (0 until plans.childCount).map { plans.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.plan_item_title)?.text?.toString() == title }.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ThirtyDayPlanActivity::class.java.name, started.component!!.className)
        assertThrows(ClassCastException::class.java) {
            Robolectric.buildActivity(ThirtyDayPlanActivity::class.java, started).setup()
        }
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
