/*
 * Tries to store a finished TdWorkout through WorkoutDao, attaches PlanFragment to a host, and
 * taps the first of the seven day cells in the week. It rebuilds the recorded LWHistoryActivity
 * intent and waits for the history's empty view. dayCells finds the cells by walking the view
 * tree. Both waits use idleUntil, because the list's adapter and the history's data arrive after
 * setup.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.WorkoutDao
import app.main2.PlanFragment
import app.main2.PlanHostActivity
import com.cylalor.thirtydaylib.vo.TdWorkout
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
import testsupport.idleUntil
import testsupport.laidOut

@RunWith(RobolectricTestRunner::class)
class LWHistoryActivityTest {

    /**
     * Collects, depth first, every TextView that has a click listener and whose text parses as an
     * integer, which picks out the day numbers and skips other labels.
     */
    private fun dayCells(view: View, out: MutableList<TextView>) {
        if (view is TextView && view.hasOnClickListeners() && view.text.toString().toIntOrNull() != null) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) dayCells(view.getChildAt(i), out)
    }

    /**
     * A finished workout stored through the app's workout store (WorkoutDao) and the history opened
     * from a day of the Plan tab's week: WorkoutDao's table and column names are hidden (empty), so the
     * store refuses the workout and the history, read through the same store, shows its empty state.
     */
    @Test
    fun historyOpensFromThePlanWeekAndShowsWhatTheWorkoutStoreHolds() {
        val app = RuntimeEnvironment.getApplication()
        unnamed.AppContext.init(app)
        val now = System.currentTimeMillis()
        // The workout ends now and starts 600,000 ms (ten minutes) earlier.
        val workout = TdWorkout(0, 0, 500_000, 100_000, now - 600_000, now, 12, 12, 0, 12, 12, 12, 20.0, 100.0)
        assertFalse(WorkoutDao.saveWorkout(app, workout))

        val host = Robolectric.buildActivity(PlanHostActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PlanFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.planRecyclerView)
        // The plan list's adapter is set some time after commitNow, so the test idles until it
        // exists and only then lays the list out.
        idleUntil { list.adapter != null }
        laidOut(list)
        val cells = mutableListOf<TextView>()
        dayCells(list, cells)
        // Seven cells, one for each day of the week.
        assertEquals(7, cells.size)
        cells[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(host).nextStartedActivity
        assertNotNull(intent)
        assertEquals(LWHistoryActivity::class.java.name, intent.component!!.className)

        val history = Robolectric.buildActivity(LWHistoryActivity::class.java, intent).setup().get()
        val empty = history.findViewById<View>(R.id.historyEmpty)
        // The history fills its list after setup, so the test waits until the empty view is shown.
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(0, history.adapter.itemCount)
    }
}
