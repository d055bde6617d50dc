/*
 * Follows the replacement of an exercise from a plan day. The intro for PLAN_BEFORE_18 day 1 asks
 * ReplaceExerciseActivity for a result. The picker lists the plan's other exercises, with exercise
 * 3 named from a text.json that setUp writes into TextResource(3, 1).dataDir before any activity
 * is built. The chosen exercise is handed back through receiveResult, after which the intro's
 * workoutVo and its first row show exercise 3.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.res.TextResource
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.WorkoutResourceSetup
import exercise.ExerciseInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import plan.PlanIds
import renrenex.heightincreaseexercise.tallerexercise.R
import result.ExerciseResult
import testsupport.laidOut
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReplaceExerciseTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        unnamed.AppContext.init(app)
        // The workout-resource library gets its context, as WorkoutHelperUtils sets it up.
        WorkoutResourceSetup.init(app) {}
        // Exercise 3's texts as a download leaves them.
        val text = TextResource(3, 1)
        // mkdirs creates the directory first, because writeText does not create missing parent
        // directories.
        text.dataDir.mkdirs()
        File(text.dataDir, "text.json").writeText("""{"name":"Toe touch","introduce":"Reach for your toes."}""")
        text.q()
    }

    /** Day 1's first exercise is replaced by another of its plan; the day's list shows the new one. */
    @Test
    fun replacedExerciseShowsInTheDayList() {
        // Day index 0 is the first day of the plan, shown to users as day 1.
        val day = ExerciseResult().also { it.setLevel(PlanIds.PLAN_BEFORE_18); it.setDayIndex(0) }
        val intro = Robolectric.buildActivity(LWActionIntroActivity::class.java,
            Intent(app, LWActionIntroActivity::class.java).putExtra(LWActionIntroActivity.EXTRA_WORKOUT, day)).setup().get()
        val list = intro.findViewById<RecyclerView>(R.id.intro_actions)
        // The list is laid out so that its first row exists before getChildAt(0).
        laidOut(list, 2000)
        list.getChildAt(0).findViewById<View>(R.id.intro_action_replace).performClick()
        val request = shadowOf(intro).nextStartedActivityForResult
        assertEquals(ReplaceExerciseActivity::class.java.name, request.intent.component!!.className)

        // The plan's other exercises (2 and 3) are offered; exercise 1 itself is not.
        val replace = Robolectric.buildActivity(ReplaceExerciseActivity::class.java, request.intent).setup().get()
        val candidates = replace.findViewById<ListView>(R.id.listview)
        laidOut(candidates, 2000)
        // The adapter items are ActionListVo, and their ids must be exactly 2 then 3, in that
        // order.
        assertEquals(listOf(2, 3), (0 until candidates.adapter.count).map { (candidates.adapter.getItem(it) as androidx.lifecycle.data.vo.ActionListVo).actionId })
        // Child 1 is the second candidate, exercise 3, whose name comes from the text.json written
        // in setUp.
        assertEquals("Toe touch", candidates.getChildAt(1).findViewById<TextView>(R.id.name_text).text.toString())

        // Tapping exercise 3 picks it and shows its detail; Replace returns it.
        candidates.performItemClick(candidates.getChildAt(1), 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The detail is shown as a fragment under the tag DialogExerciseInfo; the cast fails if
        // another fragment type sits under that tag.
        val detail = replace.supportFragmentManager.findFragmentByTag("DialogExerciseInfo") as ExerciseInfoFragment
        assertEquals("Toe touch", detail.requireView().findViewById<TextView>(R.id.viewId2131364041).text.toString())
        replace.findViewById<View>(R.id.replace).performClick()
        val result = shadowOf(replace)
        assertEquals(Activity.RESULT_OK, result.resultCode)

        // The picker's code and result intent are passed back as the framework would deliver them,
        // and the list is laid out again to show the change.
        shadowOf(intro).receiveResult(request.intent, result.resultCode, result.resultIntent)
        laidOut(list, 2000)
        assertEquals(3, intro.workoutVo!!.dataList[0].actionId)
        assertEquals("Toe touch", list.getChildAt(0).findViewById<TextView>(R.id.intro_action_name).text.toString())
        // The amount text must equal the intro_seconds string formatted with 20.
        assertEquals(intro.getString(R.string.intro_seconds, 20),
            list.getChildAt(0).findViewById<TextView>(R.id.intro_action_amount).text.toString())
    }
}
