/*
 * Opens the exercise list activity, taps a row to bring up the exercise detail fragment, and
 * checks the texts, time controls, save path and video page it shows. setUp writes exercise 1's
 * text JSON into its resource folder before any activity starts, so the detail can read it.
 * openDetail builds a WorkoutVo from ActionListVo entries built by action, and lays the list out
 * with laidOut so rows exist. It then taps the chosen row and returns the view of the fragment
 * tagged DialogExerciseInfo. touch sends a down and an up event to reach controls that react to
 * touches.
 */
package exercise

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.res.AttrResource
import androidx.core.content.res.TextResource
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.viewpager.widget.ViewPager
import android.widget.VideoView
import app.resources2.ViewIds
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.WorkoutResourceSetup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import plan.PlanIds
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.LWActionIntroActivity
import result.ExerciseResult
import testsupport.laidOut
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExerciseInfoFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // What the application does at start.
        unnamed.AppContext.init(app)
        // The workout-resource library gets its context, as WorkoutHelperUtils sets it up.
        WorkoutResourceSetup.init(app) {}
        // Exercise 1's texts as a download leaves them: unpacked, then recorded.
        val text = TextResource(1, 1)
        // The folder is created first, because writeText does not create parent directories.
        text.dataDir.mkdirs()
        File(text.dataDir, "text.json").writeText("""{"name":"Bar hang","introduce":"Hang from a bar with straight arms."}""")
        text.q()
    }

    private fun touch(view: View) {
        // Both events share one down time, and the up comes 50 ms later, well under the long-press
        // timeout, so the gesture reads as a tap.
        val t = SystemClock.uptimeMillis()
        // Going through dispatchTouchEvent reaches the view's touch handling, which performClick
        // would bypass.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /** Day 1's list: tap its first exercise, read its detail, add 5 s and save; the list shows the new time. */
    @Test
    fun detailShowsTheExerciseAndSavesItsTimeToTheDayList() {
        val day = ExerciseResult().also { it.setLevel(PlanIds.PLAN_BEFORE_18); it.setDayIndex(0) }
        val intent = android.content.Intent(app, LWActionIntroActivity::class.java)
            .putExtra(LWActionIntroActivity.EXTRA_WORKOUT, day)
        val intro = Robolectric.buildActivity(LWActionIntroActivity::class.java, intent).setup().get()
        val list = intro.findViewById<RecyclerView>(R.id.intro_actions)
        // The list needs a size before it creates rows, otherwise getChildAt(0) finds nothing.
        laidOut(list, 2000)
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val detail = intro.supportFragmentManager.findFragmentByTag("DialogExerciseInfo") as ExerciseInfoFragment
        val view = detail.requireView()
        assertEquals("Bar hang", view.findViewById<TextView>(R.id.viewId2131364041).text.toString())
        assertEquals("Hang from a bar with straight arms.", view.findViewById<TextView>(R.id.He).text.toString())
        // The time reads as minutes and seconds, so 20 seconds shows as 00:20.
        assertEquals("00:20", view.findViewById<TextView>(R.id.viewId2131363994).text.toString())
        assertEquals("1", view.findViewById<TextView>(R.id.viewId2131364003).text.toString())
        assertEquals("/3", view.findViewById<TextView>(R.id.viewId2131364004).text.toString())

        touch(view.findViewById(R.id.viewId2131362896))
        // One tap adds five seconds: 20 becomes 25, shown as 00:25.
        assertEquals("00:25", view.findViewById<TextView>(R.id.viewId2131363994).text.toString())
        val save = view.findViewById<View>(R.id.viewId2131362145)
        assertEquals(View.VISIBLE, save.visibility)
        save.performClick()
        // A second of looper time lets the dismissal and the list refresh run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // A null lookup means the detail fragment was removed after saving.
        assertNull(intro.supportFragmentManager.findFragmentByTag("DialogExerciseInfo"))
        laidOut(list, 2000)
        // The row's amount is intro_seconds formatted with 25, so the list shows the saved value.
        assertEquals(intro.getString(R.string.intro_seconds, 25),
            list.getChildAt(0).findViewById<TextView>(R.id.intro_action_amount).text.toString())
        assertNotNull(intro.workoutVo)
        // The change also lands in the activity's WorkoutVo, in its first action's time.
        assertEquals(25, intro.workoutVo!!.dataList[0].time)
    }

    private fun action(id: Int, time: Int) = ActionListVo().also {
        it.actionId = id
        it.srcActionId = id
        it.time = time
        it.unit = "s"
    }

    /** Opens the day list of [actions] and taps the exercise at [position]; returns the detail's view. */
    private fun openDetail(vararg actions: ActionListVo, position: Int): View {
        val workout = WorkoutVo()
        workout.setActions(actions.toList())
        val intent = android.content.Intent(app, LWActionIntroActivity::class.java)
            .putExtra(LWActionIntroActivity.EXTRA_WORKOUT, workout)
        val intro = Robolectric.buildActivity(LWActionIntroActivity::class.java, intent).setup().get()
        val list = intro.findViewById<RecyclerView>(R.id.intro_actions)
        laidOut(list, 2000)
        list.getChildAt(position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = intro.supportFragmentManager.findFragmentByTag("DialogExerciseInfo") as ExerciseInfoFragment
        return detail.requireView()
    }

    /** An exercise the catalogue has no entry for still opens its detail, without the video tabs. */
    @Test
    fun detailOfAnExerciseMissingFromTheCatalogueOpens() {
        // Position 1 taps the second action, whose id has no catalogue entry; the tab strip stays
        // GONE for it.
        val view = openDetail(action(1, 20), action(987654, 20), position = 1)
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.viewId2131363667).visibility)
    }

    /** An exercise with a video: its video button turns to the video page, which plays it. */
    @Test
    fun videoButtonShowsTheVideoPage() {
        val attr = AttrResource(2, 1)
        attr.dataDir.mkdirs()
        // The video is a file URI under filesDir. Nothing creates the file, since only the page
        // switch and the player view are checked.
        File(attr.dataDir, "attr.json").writeText("""{"unit":"s","video":"${File(app.filesDir, "2.mp4").toURI()}"}""")
        attr.q()
        val view = openDetail(action(2, 20), position = 0)
        val video = view.findViewById<View>(ViewIds.viewId2131363078)
        assertEquals(View.VISIBLE, video.visibility)
        video.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = view.findViewById<ViewPager>(ViewIds.viewId2131364144)
        // The video button turns the pager to page 1.
        assertEquals(1, pager.currentItem)
        val container = view.findViewById<android.view.ViewGroup>(ViewIds.viewId2131362756)
        // The player is put into the container as a VideoView at index 0.
        assertTrue(container.getChildAt(0) is VideoView)
    }
}
