package app.main2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fitness.PrefUtil
import base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.SetGoalActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.ThirtyDayPlanActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.TypeIntroActivity
import testsupport.idleUntil
import testsupport.laidOut
import java.util.Calendar

/** A plain host for the tab (the main screen's base, nothing else). */
class PlanHostActivity : BaseActivity()

@RunWith(RobolectricTestRunner::class)
class PlanFragmentTest {

    private fun showPlanTab(): Pair<PlanHostActivity, RecyclerView> {
        // What the application does at start.
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(PlanHostActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PlanFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.planRecyclerView)
        // The list is built after this week's history is read off the main thread.
        val deadline = System.currentTimeMillis() + 5000
        while (list.adapter == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        laidOut(list)
        return host to list
    }

    private fun rowWithText(list: RecyclerView, text: String): View? {
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val title = row.findViewById<TextView>(R.id.plan_item_title) ?: continue
            if (title.text.toString() == text) return row
        }
        return null
    }

    @Test
    fun showsPlansAndOpensThePlanDays() {
        val (host, list) = showPlanTab()
        // A user of the default age group sees the under-18 plan first, then the other plan and "My training".
        val plan = rowWithText(list, host.getString(R.string.planZeroTitle))
        assertNotNull(plan)
        assertNotNull(rowWithText(list, host.getString(R.string.planOneTitle)))
        assertNotNull(rowWithText(list, host.getString(R.string.myTrainingTitle)))
        assertTrue(list.adapter!!.itemCount >= 8)

        // The first tap shows the plan's intro; once it was seen, the tap opens the plan's days.
        plan!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TypeIntroActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        PrefUtil.saveInfoShown(host, 0, true)
        plan.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ThirtyDayPlanActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGoalSetFromTheHeaderShowsThere() {
        val (host, list) = showPlanTab()
        val goal = list.getChildAt(0).findViewById<TextView>(R.id.plan_week_goal)
        assertEquals("Set goal: the week starts on Sunday", goal.text.toString())

        goal.performClick()
        val request = shadowOf(host).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(SetGoalActivity::class.java, request.intent).setup().get()
        val days = screen.findViewById<ViewGroup>(R.id.set_goal_days)
        (0 until days.childCount).map { days.getChildAt(it) as TextView }.first { it.text == "Monday" }.performClick()
        assertEquals(1, shadowOf(screen).resultCode)
        shadowOf(host).receiveResult(request.intent, shadowOf(screen).resultCode, null)

        // The tab reads the week anew; its header names the day and its row begins on a Monday.
        idleUntil {
            laidOut(list)
            list.getChildAt(0).findViewById<TextView>(R.id.plan_week_goal).text.toString() == "Set goal: the week starts on Monday"
        }
        val first = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -((get(Calendar.DAY_OF_WEEK) + 5) % 7)) }
        val row = list.getChildAt(0).findViewById<ViewGroup>(R.id.plan_week_days)
        assertEquals(first.get(Calendar.DAY_OF_MONTH).toString(), (row.getChildAt(0) as TextView).text.toString())
    }
}
