/*
 * Drives the sleep feature end to end under Robolectric. The list screen, the day screen and the
 * add/edit screen are built in turn, each from the intent the screen before it recorded, and saves
 * land in SleepDataManager. Every test gets a fresh in-memory database, put into
 * SleepDataManager's static database field before the test and taken out after it, so no test sees
 * another's nights. Two plain tests check the SleepSession arithmetic on its own.
 */
package com.cylalor.sleep

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.locale.DateUtils
import app.locale.SleepDataManager
import app.resource2.StringDecoder
import app.sleep.db.SleepDaoMaster
import com.cylalor.sleep.ui.SleepAddActivity
import com.cylalor.sleep.ui.SleepDayActivity
import com.cylalor.sleep.view.bar.PCHorizontalScrollView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.MySleepDayActivity
import sleep.chart.SleepSession
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SleepTest {

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The field is read and written with a null receiver, so it is static, and replacing it swaps
     * the store behind every SleepDataManager call. isAccessible lets the test write it whatever
     * its declared visibility.
     */
    private val databaseField = SleepDataManager::class.java.getDeclaredField("database").apply { isAccessible = true }

    /**
     * SleepDataManager.init opens the database under a hidden name, which is empty here (see
     * hiddenDatabaseNameLeavesSleepStorageOff). The other tests give it an in-memory database built
     * by the app's own SleepDaoMaster, as init would.
     */
    @Before
    fun openDatabase() {
        // A null name makes SQLiteOpenHelper open an in-memory database, so each test starts empty
        // and leaves nothing on disk.
        val db = SleepDaoMaster.SleepDevOpenHelper(context, null).writableDatabase
        databaseField.set(null, SleepDaoMaster(db).newSession())
    }

    @After
    fun closeDatabase() {
        // Setting null here means the next @Before always installs a new database.
        databaseField.set(null, null)
    }

    /**
     * Today's day number, the key that getSleepItemsByDay and the getAllSleepDays ids are compared
     * against.
     */
    private fun today() = DateUtils.toDayNumberFromMillis(DateUtils.startOfToday())

    private fun saveOn(intent: Intent) {
        // setup() runs create, start and resume, so the form is filled from the intent before save
        // is clicked.
        val add = Robolectric.buildActivity(SleepAddActivity::class.java, intent).setup().get()
        add.findViewById<View>(sleep.R.id.save).performClick()
        // Save finishes the screen even when nothing is stored (see
        // startMovedPastTheEndIsNotSaved), so callers check the store themselves.
        assertTrue(add.isFinishing)
    }

    @Test
    fun addTwoNightsShowsThemOnTheSleepScreen() {
        var screen = Robolectric.buildActivity(MySleepDayActivity::class.java).setup().get()
        // With the empty database from openDatabase, the screen shows its empty state.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty_layout).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.data_layout).visibility)

        screen.findViewById<View>(R.id.day_button).performClick()
        // Robolectric records startActivity instead of launching anything. nextStartedActivity
        // hands back that intent, so the day screen is built from exactly what the list screen
        // sent.
        val dayIntent = shadowOf(screen).nextStartedActivity
        val day = Robolectric.buildActivity(SleepDayActivity::class.java, dayIntent).setup().get()
        day.findViewById<View>(R.id.add_sleep).performClick()
        saveOn(shadowOf(day).nextStartedActivity)           // tonight, the default 22:00 + 8 h

        // Millis for the start of yesterday, passed as the add screen's date extra so this night
        // is filed one day earlier.
        val yesterday = DateUtils.addDays(DateUtils.startOfToday(), -1)
        saveOn(Intent(context, SleepAddActivity::class.java)
            .putExtra(StringDecoder.decode("", ""), yesterday))   // the screen's (hidden) date key

        assertEquals(2L, SleepDataManager.getSleepItemCount())
        val tonight = SleepDataManager.getSleepItemsByDay(today()).single()
        // The night listed under today carries yesterday's day number as its date. It starts at
        // 22:00 the evening before and runs 480 minutes to 06:00 today.
        assertEquals(DateUtils.toDayNumberFromMillis(DateUtils.addDays(DateUtils.startOfToday(), -1)), tonight.date)
        // startTime holds hours and minutes in one number (2200 for 22:00), and duration is in
        // minutes (480 is 8 h).
        assertEquals(2200L, tonight.startTime)
        assertEquals(480, tonight.duration)
        assertEquals(1, SleepDataManager.getSleepItemsByDay(DateUtils.toDayNumberFromMillis(yesterday)).size)

        // the nights the chart reads (getMonthlySleepDurations maps each day to its total)
        val days = SleepDataManager.getAllSleepDays()
        // Days come back newest first: today, then yesterday.
        assertEquals(listOf(today(), DateUtils.toDayNumberFromMillis(yesterday)), days.map { it.id })
        // Each day's total is the sum of its nights, here one 480-minute night each.
        assertEquals(listOf(480, 480), days.map { it.totalDuration })

        // A new instance is built because the first one chose between the empty and data layouts
        // at setup, before any night existed.
        screen = Robolectric.buildActivity(MySleepDayActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.data_layout).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.empty_layout).visibility)
    }

    @Test
    fun editOpensTheNightFromTheDayScreenAndSavesItInPlace() {
        // Saving with a bare intent stores one default night under today.
        saveOn(Intent(context, SleepAddActivity::class.java))
        val stored = SleepDataManager.getSleepItemsByDay(today()).single()

        // Built after the save, so its list holds the stored night.
        val day = Robolectric.buildActivity(SleepDayActivity::class.java).setup().get()
        val list = day.findViewById<android.view.ViewGroup>(sleep.R.id.day_list)
        list.getChildAt(0).performClick()
        val editIntent = shadowOf(day).nextStartedActivity
        // The editor is opened by the row's database id. The -1 default makes a missing extra fail
        // the check.
        assertEquals(stored.id, editIntent.getLongExtra(SleepAddActivity.EXTRA_ID, -1))

        val edit = Robolectric.buildActivity(SleepAddActivity::class.java, editIntent).setup().get()
        // The editor loads the stored 480 minutes and formats them as 8 h 0 min.
        assertEquals("8 h 0 min", edit.findViewById<TextView>(sleep.R.id.duration).text.toString())
        // In edit mode the options menu offers delete.
        assertTrue(shadowOf(edit).optionsMenu.findItem(sleep.R.id.action_delete) != null)
        edit.findViewById<View>(sleep.R.id.save).performClick()

        val after = SleepDataManager.getSleepItemsByDay(today()).single()
        // Same id, and still one row for today: saving an opened night updates it instead of
        // inserting a copy.
        assertEquals(stored.id, after.id)
        assertEquals(480, after.duration)
    }

    @Test
    fun startMovedPastTheEndIsNotSaved() {
        val add = Robolectric.buildActivity(SleepAddActivity::class.java,
            Intent(context, SleepAddActivity::class.java)).setup().get()
        // This top ruler sets the start time.
        val top = add.findViewById<PCHorizontalScrollView>(sleep.R.id.top_scroll)
        // The scroll is wrapped in a down event and an up event, as a finger drag would be, so
        // whatever the view does at the end of a touch also runs.
        top.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        top.scrollTo(top.getChildAt(0).width, 0)                 // start: noon today, after the 06:00 end
        top.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Runs what the main looper has queued for the next 500 ms, so the duration label reflects
        // the new start before it is read.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)

        // A start after the end gives a zero duration.
        assertEquals("0 h 0 min", add.findViewById<TextView>(sleep.R.id.duration).text.toString())
        add.findViewById<View>(sleep.R.id.save).performClick()
        assertTrue(add.isFinishing)
        // The empty store shows that save skipped the zero-length night.
        assertEquals(0L, SleepDataManager.getSleepItemCount())
    }

    @Test
    fun spanCrossingMidnightEndsOnTheNextDay() {
        // Worked example: a night starting at 22:30 and lasting 450 minutes (7 h 30 min) ends at
        // 06:00. That is past midnight, so the end date is the day after the start date.
        val night = SleepSession(20261217L, 20261216L, 2230L, 450)
        assertEquals(20261217L, night.calcEndDate())
        assertEquals(600L, night.calcEndTime())
        // 450 minutes is 27,000,000 ms between the start millis and the end millis.
        assertEquals(450L * 60_000L, night.calcEndMillis() - night.calcStartMillis())
    }

    @Test
    fun mergingASingleNightKeepsIt() {
        val night = SleepSession(20261217L, 20261216L, 2230L, 450)
        // A list with one night has nothing to merge with, so an equal session comes back.
        assertEquals(listOf(night), SleepSession.mergeSessions(mutableListOf(night)))
    }

    @Test
    fun hiddenDatabaseNameLeavesSleepStorageOff() {
        // Removes the database that openDatabase installed, so init starts from nothing.
        databaseField.set(null, null)
        SleepDataManager.init(context)
        // With no database, save does nothing and no exception reaches the test.
        SleepDataManager.saveSleepItem(SleepSession(today(), today(), 100L, 60))
        assertEquals(0L, SleepDataManager.getSleepItemCount())
        // init left the field null, so storage stays off.
        assertEquals(null, databaseField.get(null))
    }
}
