package exercise

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.res.TextResource
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.f_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
        f_2.c(app) {}
        // Exercise 1's texts as a download leaves them: unpacked, then recorded.
        val text = TextResource(1, 1)
        text.dataDir.mkdirs()
        File(text.dataDir, "text.json").writeText("""{"name":"Bar hang","introduce":"Hang from a bar with straight arms."}""")
        text.q()
    }

    private fun touch(view: View) {
        val t = SystemClock.uptimeMillis()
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
        laidOut(list, 2000)
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val detail = intro.supportFragmentManager.findFragmentByTag("DialogExerciseInfo") as ExerciseInfoFragment
        val view = detail.requireView()
        assertEquals("Bar hang", view.findViewById<TextView>(R.id.viewId2131364041).text.toString())
        assertEquals("Hang from a bar with straight arms.", view.findViewById<TextView>(R.id.He).text.toString())
        assertEquals("00:20", view.findViewById<TextView>(R.id.viewId2131363994).text.toString())
        assertEquals("1", view.findViewById<TextView>(R.id.viewId2131364003).text.toString())
        assertEquals("/3", view.findViewById<TextView>(R.id.viewId2131364004).text.toString())

        touch(view.findViewById(R.id.viewId2131362896))
        assertEquals("00:25", view.findViewById<TextView>(R.id.viewId2131363994).text.toString())
        val save = view.findViewById<View>(R.id.viewId2131362145)
        assertEquals(View.VISIBLE, save.visibility)
        save.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertNull(intro.supportFragmentManager.findFragmentByTag("DialogExerciseInfo"))
        laidOut(list, 2000)
        assertEquals(intro.getString(R.string.intro_seconds, 25),
            list.getChildAt(0).findViewById<TextView>(R.id.intro_action_amount).text.toString())
        assertNotNull(intro.workoutVo)
        assertEquals(25, intro.workoutVo!!.dataList[0].time)
    }
}
