/*
 * Walks the custom-plan feature end to end: the Plan tab's My training row, the empty list, the
 * exercise picker that saves a named plan, and the plan's page, where reordering and count edits
 * are written back. It ends with the workout player's intent. Each screen is built from the Intent
 * the previous one started, read off its shadow. A freshly built MyTrainingActivityV2 lists what
 * earlier screens saved, so plans outlive the activity instances.
 */
package app.main2

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.recyclerview.widget.RecyclerView
import com.obrobex.userdefineplan.CPAllExerciseActivity
import com.obrobex.userdefineplan.CPIntroductionActivity
import com.obrobex.userdefineplan.utils.MyTrainingUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import renrenex.heightincreaseexercise.tallerexercise.R
import renrenex.heightincreaseexercise.tallerexercise.activity.LWDoActionActivity
import renrenex.heightincreaseexercise.tallerexercise.activity.MyTrainingActivityV2
import renrenex.heightincreaseexercise.tallerexercise.customplan.findCustomPlan
import testsupport.laidOut

@RunWith(RobolectricTestRunner::class)
class MyTrainingTest {

    /**
     * Searches the view tree depth-first and returns the first EditText, or null if there is none.
     * It is used to reach the count dialog's input from its decor view.
     */
    private fun editTextOf(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) editTextOf(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun createsAPlanEditsItAndStartsItInThePlayer() {
        // The Plan tab's "My training" row opens the screen.
        unnamed.AppContext.init(RuntimeEnvironment.getApplication())
        val tabHost = Robolectric.buildActivity(PlanHostActivity::class.java).setup().get()
        tabHost.supportFragmentManager.beginTransaction().add(android.R.id.content, PlanFragment()).commitNow()
        val planList = tabHost.findViewById<RecyclerView>(R.id.planRecyclerView)
        // The Plan tab sets its adapter only after reading the week's history off the main thread.
        // The loop therefore sleeps real time and drains the main looper until an adapter appears
        // or five seconds pass.
        val deadline = System.currentTimeMillis() + 5000
        while (planList.adapter == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        laidOut(planList)
        val myTraining = tabHost.getString(R.string.myTrainingTitle)
        (0 until planList.childCount).map { planList.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.plan_item_title)?.text?.toString() == myTraining }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val openIntent = shadowOf(tabHost).nextStartedActivity
        assertEquals(MyTrainingActivityV2::class.java.name, openIntent.component!!.className)

        // The controller is kept so this first instance can be taken through pause, stop and
        // destroy before the list is reopened.
        val first = Robolectric.buildActivity(MyTrainingActivityV2::class.java, openIntent).setup()
        val empty = first.get()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.emptyView).visibility)

        // "+" opens the exercise picker; the user ticks two exercises, names the plan and saves.
        empty.findViewById<View>(R.id.addButton).performClick()
        val pickIntent = shadowOf(empty).nextStartedActivity
        assertEquals(CPAllExerciseActivity::class.java.name, pickIntent.component!!.className)
        val picker = Robolectric.buildActivity(CPAllExerciseActivity::class.java, pickIntent).setup().get()
        // The picker's first two rows are CheckBoxes themselves; clicking both selects the two
        // exercises later counted as "2 exercises".
        val exercises = laidOut(picker.findViewById<RecyclerView>(R.id.cp_exercise_list))
        (exercises.getChildAt(0) as CheckBox).performClick()
        (exercises.getChildAt(1) as CheckBox).performClick()
        picker.findViewById<EditText>(R.id.cp_name).setText("Morning")
        picker.findViewById<View>(R.id.cp_save).performClick()
        assertTrue(picker.isFinishing)
        first.pause().stop().destroy()

        // Reopened, My training lists the plan.
        val host = Robolectric.buildActivity(MyTrainingActivityV2::class.java).setup().get()
        assertEquals(View.GONE, host.findViewById<View>(R.id.emptyView).visibility)
        val row = laidOut(host.findViewById<RecyclerView>(R.id.recyclerView)).getChildAt(0)
        assertEquals("Morning", row.findViewById<TextView>(R.id.training_name).text.toString())
        assertEquals("2 exercises", row.findViewById<TextView>(R.id.training_count).text.toString())

        // The plan's page: move the second exercise up, then set its count to 20.
        row.performClick()
        val introIntent = shadowOf(host).nextStartedActivity
        assertEquals(CPIntroductionActivity::class.java.name, introIntent.component!!.className)
        val intro = Robolectric.buildActivity(CPIntroductionActivity::class.java, introIntent).setup().get()
        // The saved plan and its exercise order are read back from storage to give the reference
        // order that the move below should reverse.
        val training = MyTrainingUtils.getMyTrainingList(intro)[0]
        val picked = MyTrainingUtils.getActions(intro, training.trainingActionSpFileName).map { it.actionId }
        val actions = laidOut(intro.findViewById<RecyclerView>(R.id.intro_actions))
        // Long-pressing the second row opens a dialog whose neutral button moves that exercise up;
        // with two exercises this swaps them.
        actions.getChildAt(1).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the swap the moved exercise is row 0. Its long press opens a count dialog, and the
        // positive button stores 20 as that exercise's time.
        laidOut(actions).getChildAt(0).performLongClick()
        val countDialog = ShadowDialog.getLatestDialog() as AlertDialog
        editTextOf(countDialog.window!!.decorView)!!.setText("20")
        countDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val stored = MyTrainingUtils.getActions(intro, training.trainingActionSpFileName)
        // With two exercises, one move up makes the stored order the exact reverse of the picked
        // order, and the count edit lands on the new first item.
        assertEquals(picked.reversed(), stored.map { it.actionId })
        assertEquals(20, stored[0].time)

        // Start runs the plan in the workout player, in the new order.
        intro.findViewById<View>(R.id.intro_start).performClick()
        val playIntent = shadowOf(intro).nextStartedActivity
        assertEquals(LWDoActionActivity::class.java.name, playIntent.component!!.className)
        // The player receives the plan as a serialized WorkoutVo extra, and its dataList keeps the
        // edited order.
        val workout = playIntent.getSerializableExtra(LWDoActionActivity.EXTRA_WORKOUT_VO) as WorkoutVo
        assertEquals(picked.reversed(), workout.dataList.map { it.actionId })
    }

    @Test
    fun deletingTheOnlyPlanBringsBackTheEmptyState() {
        // The plan is saved directly through MyTrainingUtils, so the list opens with one row
        // without going through the picker.
        val action = ActionListVo().apply { actionId = 3; time = 10; unit = "s" }
        MyTrainingUtils.saveTraining(RuntimeEnvironment.getApplication(), "Evening", listOf(action))
        val host = Robolectric.buildActivity(MyTrainingActivityV2::class.java).setup().get()
        val row = laidOut(host.findViewById<RecyclerView>(R.id.recyclerView)).getChildAt(0)
        row.findViewById<View>(R.id.training_menu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the menu's second item to start the delete.
        // The confirmation's positive button then removes the plan.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.emptyView).visibility)
    }

    /** A saved plan is found again by its id, its creation time in milliseconds. */
    @Test
    fun aSavedPlanIsFoundByItsId() {
        val app = RuntimeEnvironment.getApplication()
        val action = ActionListVo().apply { actionId = 3; time = 10; unit = "s" }
        val training = MyTrainingUtils.saveTraining(app, "Evening", listOf(action))
        // Matching action file names show that findCustomPlan returned the very plan saveTraining
        // created, not just any stored plan.
        assertEquals(training.trainingActionSpFileName, findCustomPlan(app, training.creatTime)?.trainingActionSpFileName)
    }
}
