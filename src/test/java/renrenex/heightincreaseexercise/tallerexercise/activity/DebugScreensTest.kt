/*
 * Walks the debug entry points. With AdLoader.debugMode on, the settings fragment's version row
 * records a start of DebugActivity, and the test replays that intent into a real DebugActivity.
 * Its rows switch debug mode off and open DebugAdActivity, where a tap on the fifth row stores
 * interstitial_show_pos. A second test opens the exercise tester and compares its rows with
 * ExerciseTesterConfig.workoutVo. AdLoader.debugMode is a shared static flag, so tearDown clears
 * it after each test.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.test.exercisestester.AllExerciseActivity
import androidx.appcompat.test.exercisestester.ExerciseTesterConfig
import androidx.recyclerview.widget.RecyclerView
import app.fitness.AdLoader
import app.fitness.PrefUtil
import app.main2.ReminderSettingFragment
import app.main2.ReminderSettingFragmentTest
import app.resource2.ResourceIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R
import settings.SettingView
import testsupport.idleUntil
import testsupport.laidOut

/**
 * With the debug switch on, Settings' version row opens the debug list (activity/DebugActivity);
 * its rows work: the debug switch turns the switch off, and Ads Switch opens the debug ad screen,
 * where a tap on the interstitial position moves it on and stores it; Show All Exercise List opens
 * the exercise tester with every exercise the app knows, by id.
 */
@RunWith(RobolectricTestRunner::class)
class DebugScreensTest {

    @After
    fun tearDown() {
        // debugMode is global state; resetting it keeps one test's value from reaching later
        // tests.
        AdLoader.debugMode = false
    }

    @Test
    fun versionRowOpensTheDebugListAndItsScreens() {
        val app = RuntimeEnvironment.getApplication()
        common.AppContext.init(app)
        // Turned on before the settings fragment is attached and its version row is clicked.
        AdLoader.debugMode = true
        val host = Robolectric.buildActivity(ReminderSettingFragmentTest.HostActivity::class.java).setup().get()
        val fragment = ReminderSettingFragment()
        // commitNow attaches the fragment at once, and idling the main looper then runs any posted
        // work, so the rows exist before they are looked up.
        host.supportFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        fragment.getContainerView().findViewById<SettingView>(ResourceIds.versionItem).performClick()
        // nextStartedActivity removes the recorded intent from the queue, so a second call would
        // return the next start or null.
        val debugIntent = shadowOf(host).nextStartedActivity
        assertEquals(DebugActivity::class.java.name, debugIntent.component!!.className)

        // Robolectric only records the start, so the recorded intent is replayed into a freshly
        // built DebugActivity.
        val debug = Robolectric.buildActivity(DebugActivity::class.java, debugIntent).setup().get()
        val list = debug.containerView
        assertNotNull(list.findViewById<SettingView>(R.id.btn_explore_mode))
        assertNotNull(list.findViewById<SettingView>(R.id.btn_exercise_page))

        // This click flips the flag that was set true above, so it now reads false.
        list.findViewById<SettingView>(R.id.btn_debug_mode).performClick()
        assertFalse(AdLoader.debugMode)

        list.findViewById<SettingView>(R.id.btn_ad_test).performClick()
        val adIntent = shadowOf(debug).nextStartedActivity
        assertEquals(DebugAdActivity::class.java.name, adIntent.component!!.className)

        val ads = Robolectric.buildActivity(DebugAdActivity::class.java, adIntent).setup().get()
        val rows = ads.findViewById<ListView>(R.id.lv_ads_seting)
        // The ad list has five rows; index 4 is the last one, the interstitial position row.
        assertEquals(5, rows.adapter.count)
        // A single tap moves the stored position from its default 0 to 1.
        shadowOf(rows).performItemClick(4)
        assertEquals(1, PrefUtil.getInt(ads, "interstitial_show_pos", 0))
        // getView with a null convertView builds the row afresh, so it shows the value written by
        // the click.
        val position = rows.adapter.getView(4, null, rows).findViewById<TextView>(android.R.id.text2)
        assertEquals("1", position.text.toString())
    }

    @Test
    fun exerciseListRowOpensTheExerciseTester() {
        val app = RuntimeEnvironment.getApplication()
        common.AppContext.init(app)
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()

        debug.containerView.findViewById<SettingView>(R.id.btn_exercise_page).performClick()
        // The start is not recorded at once after the click, so the test idles until an intent
        // appears; peek leaves the intent in place for the next line to take.
        idleUntil { shadowOf(debug).peekNextStartedActivity() != null }
        val started = shadowOf(debug).nextStartedActivity
        assertEquals(AllExerciseActivity::class.java.name, started.component!!.className)

        val tester = Robolectric.buildActivity(AllExerciseActivity::class.java, started).setup().get()
        val list = tester.findViewById<RecyclerView>(androidx.appcompat.test.R.id.exerciseRecyclerView)
        // The list is laid out so that the RecyclerView has child views before getChildAt(0).
        laidOut(list, 1920)
        // Sorting by id gives the order the first row is expected to follow; workoutVo must
        // already be set here, or the !! throws.
        val exercises = ExerciseTesterConfig.workoutVo!!.exerciseVoMap.values.sortedBy { it.id }
        assertEquals(exercises.size, list.adapter!!.itemCount)
        val firstTitle = list.getChildAt(0).findViewById<TextView>(androidx.appcompat.test.R.id.titleTextView)
        // The title joins id and name with a hyphen, for example id 12 shows as "12-" followed by
        // its name.
        assertEquals("${exercises[0].id}-${exercises[0].name}", firstTitle.text.toString())
    }
}
