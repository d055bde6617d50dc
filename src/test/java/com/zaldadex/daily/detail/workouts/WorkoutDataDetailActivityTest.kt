/*
 * Drives the workout statistics screen under Robolectric. It builds the activity, finds the
 * summary and history fragments through the support fragment manager, and waits with idleUntil for
 * each fragment's views to appear before checking them. The summary is checked while the pager is
 * still on its first page. The history fragment and its list are looked up only after the pager
 * moves to page 1. The test ends by drawing the window's decor view into a bitmap and writing it
 * as a PNG under target/screenshots.
 */
package com.zaldadex.daily.detail.workouts

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cytevex.widget.picker.PickerUtils
import com.google.android.material.tabs.TabLayout
import com.zaldadex.daily.R
import com.zaldadex.daily.detail.workouts.calendar.WorkoutCalendarView
import com.zaldadex.workout.dateutils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.idleUntil
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class WorkoutDataDetailActivityTest {

    /**
     * The workout statistics screen (nothing in the built app opens it: started directly) shows its
     * three tabs; the summary shows its empty view under this month's title, because WorkoutDao's
     * hidden table and column names leave the store empty; the history tab's calendar header pages
     * back one month from its previous-month button.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tabsShowEmptySummaryAndHistoryCalendarPagesByMonth() {
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        // setup() takes the activity through create, start and resume in one call, so AppContext
        // has to be initialised before this line.
        val activity = Robolectric.buildActivity(WorkoutDataDetailActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(3, tabs.tabCount)

        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val summary = activity.supportFragmentManager.fragments.filterIsInstance<WorkoutSummaryFragment>().single()
        // The summary fills its views after setup, so the empty view's start button is the sign
        // that it has rendered, and the month title is read only after that.
        idleUntil { summary.rootView.findViewById<View>(R.id.btnStartFirstWorkout) != null }
        val now = System.currentTimeMillis()
        assertEquals(DateUtils.formatMonth(now),
            summary.rootView.findViewById<TextView>(R.id.tvMonthTitle).text.toString())

        pager.currentItem = 1
        // single() fails if no history fragment is attached, or if more than one is.
        val history = activity.supportFragmentManager.fragments.filterIsInstance<WorkoutHistoryFragment>().single()
        val list = history.rootView.findViewById<RecyclerView>(R.id.recyclerView)
        // The calendar, month title and month buttons live inside the list's rows, so the test
        // waits until the adapter is set and at least one child is laid out.
        idleUntil { list.adapter != null && list.childCount > 0 }
        val calendar = list.findViewById<WorkoutCalendarView>(R.id.calendarView)
        assertNotNull(calendar)
        val title = list.findViewById<TextView>(R.id.tvMonthTitle)
        // The button is invisible, yet the performClick below still runs its listener, because
        // performClick does not check visibility.
        assertEquals(View.INVISIBLE, list.findViewById<View>(R.id.btnPreMonth).visibility)
        assertEquals(2, list.adapter!!.itemCount)

        val before = calendar.getCurMonth()
        list.findViewById<View>(R.id.btnPreMonth).performClick()
        // Months run 1 to 12 and wrap: from 1 the expected value is 12, and from 5 it is 4.
        val expected = if (before == 1) 12 else before - 1
        assertEquals(expected, calendar.getCurMonth())
        // Only the prefix is compared, so the title may carry more text after the month name.
        assertEquals(true, title.text.toString().startsWith(PickerUtils.getMonthName(expected, false)))

        // Pending main-looper work is drained so the decor view is drawn with the paged calendar.
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        val out = File("target/screenshots/workout_history.png")
        // Creates target/screenshots if it is absent; FileOutputStream cannot create missing
        // folders.
        out.parentFile.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
