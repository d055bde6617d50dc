/*
 * Checks the workout list adapters on a real plan day. WorkoutHeaderAdapter shows the exercise
 * count, and ActionListAdapter shows each exercise's name and time and reports delete clicks.
 * setUp initialises the resource store and writes exercise 3's text file first, so that row has a
 * known name. The items are one header string followed by the day's actions, and MultiTypeAdapter
 * picks the adapter for each item by its class.
 */
package app.workout.list

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.WorkoutResourceSetup
import androidx.core.content.res.TextResource
import androidx.lifecycle.data.vo.ActionListVo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action2.buildWorkoutVo
import com.drakeet.multitype.MultiTypeAdapter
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
import renrenex.heightincreaseexercise.tallerexercise.activity.LWActionIntroActivity
import result.ExerciseResult
import testsupport.laidOut
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WorkoutActionListTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        unnamed.AppContext.init(app)
        // The empty block is the callback passed to init.
        WorkoutResourceSetup.init(app) {}
        // Exercise 3's texts as a download leaves them.
        val text = TextResource(3, 1)
        // mkdirs creates the data directory so writing the file succeeds in a fresh test
        // directory.
        text.dataDir.mkdirs()
        File(text.dataDir, "text.json").writeText("""{"name":"Toe touch","introduce":"Reach for your toes."}""")
        text.q()
    }

    /** A plan day's exercises show under the header with their count; each row has its name and time, and delete reports the row. */
    @Test
    fun theDaysExercisesShowUnderTheirHeader() {
        // Takes the first day (index 0) of the PLAN_BEFORE_18 level.
        val day = LWActionIntroActivity.workoutOf(app, ExerciseResult().also { it.setLevel(PlanIds.PLAN_BEFORE_18); it.setDayIndex(0) })
        // !! makes the test fail at once if the day yields no workout.
        val workout = buildWorkoutVo(day.workoutId, 0, day.dataList)!!
        val deleted = ArrayList<ActionListVo>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = MultiTypeAdapter()
        // The String item is routed to this header adapter by its class.
        adapter.register(String::class.java, WorkoutHeaderAdapter(false, workout, View.OnClickListener { }, null))
        adapter.register(ActionListVo::class.java, ActionListAdapter(activity, workout, true, object : ActionClickListener<ActionListVo> {
            // The adapter reports the delete button through onItemClick, so each report is
            // recorded here.
            override fun onItemClick(data: ActionListVo, position: Int) { deleted.add(data) }
            override fun onItemLongClick(data: ActionListVo, position: Int) = Unit
        }, null))
        adapter.items = listOf<Any>("header") + workout.dataList
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        laidOut(list)

        // The header shows the number of actions in parentheses.
        assertEquals("(${workout.dataList.size})", list.getChildAt(0).findViewById<TextView>(R.id.count).text.toString())
        // Row positions are shifted by one because of the header. If action 3 is not in the day,
        // index is -1 and the lookup fails.
        val index = workout.dataList.indexOfFirst { it.actionId == 3 }
        val action = workout.dataList[index]
        val row = list.getChildAt(index + 1)
        assertEquals("Toe touch", row.findViewById<TextView>(R.id.play_index).text.toString())
        // Seconds show as mm:ss, for example 75 gives "01:15"; any other unit shows as "x" plus
        // the count, for example 12 gives "x12".
        val time = if (action.unit == "s") String.format("%02d:%02d", action.time / 60, action.time % 60) else "x" + action.time
        assertEquals(time, row.findViewById<TextView>(R.id.action_time).text.toString())

        // The delete button takes no click in the first half second (the clock starts near 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.findViewById<View>(R.id.delete).performClick()
        // Exactly one report, carrying the clicked row's action.
        assertEquals(listOf(action), deleted)
    }
}
