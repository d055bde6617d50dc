/*
 * Drives the thirty-day plan screen from app start to one day's workout intro. The activity is
 * built, the main looper is drained so posted list work finishes, and the list is laid out so its
 * rows exist as children. rowWithTitle then finds rows by the text in their R.id.Tf view. A click
 * on day 2's row is followed into LWActionIntroActivity by building that activity from the intent
 * the shadow recorded.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R
import testsupport.laidOut

@RunWith(RobolectricTestRunner::class)
class ThirtyDayPlanActivityTest {

    /**
     * Scans only the children the RecyclerView has attached, so it returns null for a row outside
     * the laid-out window. Rows with no R.id.Tf view are passed over through the safe calls.
     */
    private fun rowWithTitle(list: RecyclerView, text: String): View? {
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (row.findViewById<TextView>(R.id.Tf)?.text?.toString() == text) return row
        }
        return null
    }

    @Test
    fun listsThePlanDaysByWeekAndOpensADay() {
        // What the application does at start.
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ThirtyDayPlanActivity::class.java).setup().get()
        // Runs the main-looper tasks posted during setup. The list contents are read only after
        // this.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        laidOut(list)

        // 30 days from plan/before_18, each week headed by its row: 5 week rows + 30 days.
        assertEquals(35, list.adapter!!.itemCount)
        // The heading row built from textWithValue with "1" must be among the laid-out rows.
        assertNotNull(rowWithTitle(list, activity.getString(R.string.textWithValue, "1")))
        // The header reads 0 of 30, so no plan day counts as done in a fresh test application.
        assertEquals(activity.getString(R.string.plan_header_progress, 0, 30),
            activity.findViewById<TextView>(R.id.plan_header_progress).text.toString())

        rowWithTitle(list, activity.getString(R.string.dayLabel, "2"))!!.performClick()
        // The click launches nothing under Robolectric: the shadow only records the intent, which
        // is built into the intro screen below.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LWActionIntroActivity::class.java.name, started.component!!.className)

        // The day's workout lists that day's three exercises with their time or count.
        val intro = Robolectric.buildActivity(LWActionIntroActivity::class.java, started).setup().get()
        val actions = intro.findViewById<RecyclerView>(R.id.intro_actions)
        laidOut(actions)
        assertEquals(3, actions.adapter!!.itemCount)
        // The first exercise is timed and the second counted, and each is formatted with its own
        // string (20 seconds, then 10 reps).
        assertEquals(intro.getString(R.string.intro_seconds, 20),
            actions.getChildAt(0).findViewById<TextView>(R.id.intro_action_amount).text.toString())
        assertEquals(intro.getString(R.string.intro_count, 10),
            actions.getChildAt(1).findViewById<TextView>(R.id.intro_action_amount).text.toString())
    }
}
