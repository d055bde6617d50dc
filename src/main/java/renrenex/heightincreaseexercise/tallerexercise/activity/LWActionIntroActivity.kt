/*
 * Shows one day's exercises and lets the user adjust them before playing. The incoming extra
 * becomes a WorkoutVo, which a plan day reaches by being rebuilt through workoutOf. Detail saves
 * (onSave) and replacements (onActivityResult) edit rows of that one object in place. The start
 * button hands the same object to LWDoActionActivity, so the player gets the edited list.
 */
package renrenex.heightincreaseexercise.tallerexercise.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.data.vo.ActionListVo
import androidx.lifecycle.data.vo.WorkoutVo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action2.getAllExerciseVos
import exercise.ExerciseInfoFragment
import java.io.Serializable
import model.WorkoutInfo
import plan.PlanIds
import plan.PlanRepository
import renrenex.heightincreaseexercise.tallerexercise.R
import result.ExerciseResult

/** One day's workout: its exercises, each with its time or count; tapping one opens its detail, whose saved count comes back here. */
class LWActionIntroActivity : AppCompatActivity(), ExerciseInfoFragment.SaveListener {
    /**
     * The workout as shown and edited here; every later callback reads and changes this object.
     */
    var workoutVo: WorkoutVo? = null
        private set
    var workout: Serializable? = null
        private set
    var nextDay = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_action_intro)
        this.workout = intent.getSerializableExtra(EXTRA_WORKOUT)
        nextDay = intent.getBooleanExtra(EXTRA_NEXT_DAY, false)
        // A WorkoutVo is used as it is, and a plan day becomes a fresh copy. Anything else, null
        // included, gives an empty workout with no rows.
        val workout = when (val extra = this.workout) {
            is WorkoutVo -> extra
            is ExerciseResult -> workoutOf(this, extra)
            else -> WorkoutVo()
        }
        workoutVo = workout
        // day is zero-based, so day 0 shows as "1" in the title.
        findViewById<TextView>(R.id.intro_title).text = getString(R.string.dayLabel, (workout.day + 1).toString())
        val list = findViewById<RecyclerView>(R.id.intro_actions)
        list.layoutManager = LinearLayoutManager(this)
        // Both callbacks capture the local workout, the same object as workoutVo, so edits made
        // through them show in this list.
        list.adapter = ActionAdapter(workout.dataList, { position -> showExerciseInfo(workout, position) }) { position -> replaceExercise(workout, position) }
        findViewById<View>(R.id.intro_start).setOnClickListener {
            // Only day and id go into WorkoutInfo; the exercise list, edits included, travels as
            // the WorkoutVo.
            val info = WorkoutInfo()
            info.updateDay(workout.day)
            info.updateWorkoutId(workout.workoutId)
            LWDoActionActivity.start(this, info, workout)
        }
    }

    private fun showExerciseInfo(workout: WorkoutVo, position: Int) {
        // The detail gets an ArrayList copy of the list plus the tapped position, and answers
        // through onSave.
        ExerciseInfoFragment.newInstance(ArrayList(workout.dataList), position, false, 1, true)
            .show(supportFragmentManager, android.R.id.content, "DialogExerciseInfo")
    }

    /**
     * Index of the row being replaced, kept for the trip to ReplaceExerciseActivity; it stays -1
     * until the first replace starts.
     */
    private var replacing = -1

    /** Offers the exercises of the same plan in place of the one at [position]. */
    private fun replaceExercise(workout: WorkoutVo, position: Int) {
        val action = workout.dataList.getOrNull(position) ?: return
        replacing = position
        val intent = Intent(this, ReplaceExerciseActivity::class.java)
            .putExtra("curr_action_id", action.actionId)
            .putExtra("curr_action_time", action.time)
            .putExtra("type", PlanIds.planOfWorkout(workout.workoutId))
        // The plan type comes from the workout id, and it goes along with the current exercise's
        // id and time.
        startActivityForResult(intent, REQUEST_REPLACE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed answer to this request that carries data changes anything; a cancel
        // leaves the row as it was.
        if (requestCode != REQUEST_REPLACE || resultCode != RESULT_OK || data == null) return
        // If replacing is still -1 or past the list's end, getOrNull gives null and the answer is
        // dropped.
        val action = workoutVo?.dataList?.getOrNull(replacing) ?: return
        // Each field keeps its old value when its extra is missing; for example, with no
        // curr_action_time the row keeps its time.
        action.actionId = data.getIntExtra("curr_action_id", action.actionId)
        action.time = data.getIntExtra("curr_action_time", action.time)
        action.unit = data.getStringExtra("curr_action_unit") ?: action.unit
        // The name is looked up again for the new id. An id missing from the exercise data leaves
        // the name null, and the row then shows the numbered fallback label.
        action.name = getAllExerciseVos()[action.actionId]?.name
        findViewById<RecyclerView>(R.id.intro_actions).adapter?.notifyItemChanged(replacing)
    }

    /** The detail saved a new time or count for the exercise at [position]. */
    override fun onSave(position: Int, actionId: Int, value: Int) {
        val action = workoutVo?.dataList?.getOrNull(position) ?: return
        // The id check drops a save for a row that has since been replaced by another exercise.
        if (action.actionId != actionId) return
        // value becomes time whatever the unit: seconds for a timed exercise, a count otherwise.
        action.time = value
        findViewById<RecyclerView>(R.id.intro_actions).adapter?.notifyItemChanged(position)
    }

    private class ActionAdapter(
        private val actions: List<ActionListVo>,
        private val onClick: (Int) -> Unit,
        private val onReplace: (Int) -> Unit
    ) : RecyclerView.Adapter<ActionAdapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun getItemCount(): Int = actions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_intro_action, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val action = actions[position]
            val context = holder.itemView.context
            // bindingAdapterPosition is read at click time, so a recycled holder reports the row
            // it shows now.
            holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
            holder.itemView.findViewById<View>(R.id.intro_action_replace).setOnClickListener { onReplace(holder.bindingAdapterPosition) }
            holder.itemView.findViewById<TextView>(R.id.intro_action_name).text =
                action.name ?: context.getString(R.string.intro_exercise, action.actionId)
            // Unit "s" shows time as seconds; any other unit, null included, shows it as a count.
            holder.itemView.findViewById<TextView>(R.id.intro_action_amount).text =
                if (action.unit == "s") context.getString(R.string.intro_seconds, action.time)
                else context.getString(R.string.intro_count, action.time)
        }
    }

    companion object {
        const val EXTRA_WORKOUT = "workout"
        const val EXTRA_NEXT_DAY = "next_day"
        private const val REQUEST_REPLACE = 301

        /** The workout of the day a plan screen picked. */
        @JvmStatic
        fun workoutOf(context: Context, result: ExerciseResult): WorkoutVo {
            // Uses the cached plan days when present, otherwise loads them.
            val days = PlanRepository.cached(result.level) ?: PlanRepository.load(context, result.level)
            val workout = WorkoutVo()
            workout.day = result.dayIndex
            // The id is built from level and day, so PlanIds.planOfWorkout can later recover the
            // plan from it.
            workout.workoutId = PlanIds.dayWorkoutId(result.level, result.dayIndex)
            // A copy: changes made on this screen (count, replacement) stay out of the plan's data.
            // The name is the exercise's own (downloaded data, as the exercise detail reads it).
            val exercises = getAllExerciseVos()
            // A day outside the plan leaves the workout with no exercises, for example dayIndex 30
            // in a 30-day plan.
            if (result.dayIndex in days.indices) workout.setActions(days[result.dayIndex].dayList.map { a ->
                ActionListVo().also {
                    it.actionId = a.actionId; it.srcActionId = a.srcActionId; it.time = a.time
                    it.rest = a.rest; it.unit = a.unit; it.name = exercises[a.actionId]?.name ?: a.name
                }
            })
            return workout
        }

        /** Opens the workout: a WorkoutVo, an ExerciseResult (a plan day), or another workout descriptor. */
        @JvmStatic
        fun start(context: Context, workout: Serializable?, nextDay: Boolean) {
            val intent = Intent(context, LWActionIntroActivity::class.java)
            intent.putExtra(EXTRA_WORKOUT, workout)
            intent.putExtra(EXTRA_NEXT_DAY, nextDay)
            context.startActivity(intent)
        }
    }
}
